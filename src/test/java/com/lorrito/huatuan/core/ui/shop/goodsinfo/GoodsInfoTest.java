/*
 * Checks the goods page GoodsInfo2Activity for seeded goods 1, 2 and 3. It covers what the page
 * shows, the spec dialog, and what the cart, favourite, buy, share, call and shop buttons write to
 * Backend or start. open drains the queued intents, launches the page and waits until the name is
 * filled and the buy button has a listener. Tests that need a user therefore sign in before open.
 * cart and favourite read Backend's carts and favorites tables, dialog returns the view of the
 * latest Robolectric dialog, and started waits for the page's next started intent.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.ui.buy.PlaceOrderActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;
import com.lorrito.huatuan.core.ui.shop.ShopCarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsInfoTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Opens the goods page and waits until the goods tab and the page's buttons have their detail. */
    private static GoodsInfo2Activity open(String goodsId) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens that signing in opened
        }
        GoodsInfo2Activity page = launch(new Intent(RuntimeEnvironment.getApplication(), GoodsInfo2Activity.class)
                .putExtra("goodsId", goodsId));
        await(() -> text(page, R.id.tv_goods_name).length() > 0 && page.findViewById(R.id.tv_buy_goods).hasOnClickListeners());
        return page;
    }

    private static View tab(GoodsInfo2Activity page, Class<?> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requires the latest dialog to still be showing, so a lookup made after the dialog has
        // closed fails here instead of reading stale views.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static Intent started(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The number of the user's cart line of that goods and spec, or null. */
    private static String cart(String goodsId, String specId) {
        for (JsonElement e : Backend.findAll("carts", "goods_id", goodsId)) {
            // A line counts only if both the goods and the spec id match. Callers pass "" for
            // goods without specs, as with goods 2. The first matching line's quantity is
            // returned.
            if (specId.equals(Backend.str(e.getAsJsonObject(), "goods_spec_id"))) {
                return Backend.str(e.getAsJsonObject(), "goods_num");
            }
        }
        return null;
    }

    private static boolean favourite(String goodsId) {
        for (JsonElement e : Backend.findAll("favorites", "fav_id", goodsId)) {
            // A favorites row counts only with type 1. Rows with the same fav_id and another type
            // are ignored.
            if ("1".equals(Backend.str(e.getAsJsonObject(), "type"))) {
                return true;
            }
        }
        return false;
    }

    private static void touch(View view, int action, float y) {
        // Builds a single-point event at x 100 with zero times and meta state. A drag in these
        // tests is a DOWN at y 300 followed by a MOVE at y 100.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    @Test
    public void detailShowsTheGoodsItsShopAndTheTabs() {
        GoodsInfo2Activity page = open("1");
        assertEquals("39.90", text(page, R.id.tv_price));
        TextView market = page.findViewById(R.id.tv_danmai_price);
        assertEquals("￥59.00", market.getText().toString());
        // The market price must be drawn struck through, which the test checks through the paint
        // flag bit.
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("已售86", text(page, R.id.tv_has_sale));
        assertEquals("包邮", text(page, R.id.tv_youfei));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_gg).getVisibility());
        assertEquals("张记小吃", text(page, R.id.tv_shop_name));
        assertEquals("1", text(page, R.id.tv_fans_num));
        assertEquals("2", text(page, R.id.tv_goods_num));
        assertEquals("161", text(page, R.id.tv_sales));

        WebView content = tab(page, GoodsDetailFragment.class).findViewById(R.id.web_view);
        // The detail tab loads the goods content by id into its WebView, and only the end of the
        // URL is compared.
        assertTrue(shadowOf(content).getLastLoadedUrl().endsWith("/M/Goods/content?id=1"));
        RecyclerView reviews = tab(page, GoodsEvaluateFragment.class).findViewById(R.id.list_content);
        await(() -> reviews.getAdapter().getItemCount() == 2);

        // scrolled to the bottom, pulling up opens the graphic detail with the back-to-top button
        page.findViewById(R.id.sv_goods_info).scrollTo(0, 100000);
        View slide = page.findViewById(R.id.sv_switch);
        // DOWN at 300 then MOVE to 100 is an upward pull of 200 on sv_switch. It shows the
        // back-to-top button, shows tv_title1 and hides the tabs.
        touch(slide, MotionEvent.ACTION_DOWN, 300);
        touch(slide, MotionEvent.ACTION_MOVE, 100);
        assertTrue(((FloatingActionButton) page.findViewById(R.id.fab_up_slide)).isOrWillBeShown());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_title1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.psts_tabs).getVisibility());
        // The back-to-top button undoes the switch, so the tabs and the goods scroll view are
        // visible again.
        click(page, R.id.fab_up_slide);
        assertEquals(View.VISIBLE, page.findViewById(R.id.psts_tabs).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sv_goods_info).getVisibility());
    }

    @Test
    public void beforeTheDetailArrivesItsButtonsWait() {
        // Backend is stopped before launch, so each click in the loop below must start no screen.
        Backend.stop();
        GoodsInfo2Activity page = launch(new Intent(RuntimeEnvironment.getApplication(), GoodsInfo2Activity.class).putExtra("goodsId", "1"));
        for (int id : new int[]{R.id.ly_gg, R.id.btn_add_1, R.id.btn_desc, R.id.tv_kefu, R.id.tv_shop, R.id.ly_share}) {
            click(page, id);
        }
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void postageAndTheSpecRowFollowTheGoods() {
        GoodsInfo2Activity pan = open("3");
        // Goods 3 charges 10.00 postage. Goods 2 is postage-free and has no spec row, so ly_gg is
        // gone.
        assertEquals("邮费10.00", text(pan, R.id.tv_youfei));
        GoodsInfo2Activity nuts = open("2");
        assertEquals("包邮", text(nuts, R.id.tv_youfei));
        assertEquals(View.GONE, nuts.findViewById(R.id.ly_gg).getVisibility());
    }

    @Test
    public void quantityChangesNotBelowOneAndTheSpecDialogFollows() {
        GoodsInfo2Activity page = open("1");
        click(page, R.id.btn_desc);
        // Less at quantity 1 leaves 1, and two adds then make 3.
        assertEquals("1", text(page, R.id.tv_num_1));
        click(page, R.id.btn_add_1);
        click(page, R.id.btn_add_1);
        assertEquals("3", text(page, R.id.tv_num_1));
        click(page, R.id.ly_gg);
        // The spec dialog opens with the page's 3, and its less button writes 2 back to the page,
        // so the page and the dialog share one quantity.
        assertEquals("3", text(dialog(), R.id.tv_num));
        dialog().findViewById(R.id.btn_less).performClick();
        assertEquals("2", text(page, R.id.tv_num_1));
    }

    @Test
    public void eachSpecCombinationHasItsPriceAndTheChosenOneGoesToTheCart() {
        signIn("13800000001");
        GoodsInfo2Activity page = open("1");
        click(page, R.id.tv_add_shop_car);
        clickInDialog("加入购物车");
        // Adding before a spec is chosen is refused with a toast, and the dialog stays open.
        awaitToast("请选择规格");
        clickInDialog("香辣");
        clickInDialog("1kg");
        // The price follows the whole combination: 香辣 with 1kg is 75.90 with stock 50, and 原味 with
        // 1kg is 69.90. The page's spec label changes with each pick.
        await(() -> text(dialog(), R.id.tv_price).equals("￥75.90"));
        assertEquals("库存50", text(dialog(), R.id.tv_store));
        assertEquals("口味:香辣 规格:1kg", text(page, R.id.tv_gg));
        clickInDialog("原味");
        await(() -> text(dialog(), R.id.tv_price).equals("￥69.90"));
        assertEquals("口味:原味 规格:1kg", text(page, R.id.tv_gg));
        clickInDialog("加入购物车");
        awaitToast("加入成功");
        // The chosen 原味 1kg line is stored as spec 2 of goods 1, at quantity 1.
        assertEquals("1", cart("1", "2"));
    }

    @Test
    public void addingTheSameGoodsAgainAddsToItsLine() {
        signIn("13800000001");
        GoodsInfo2Activity page = open("2");
        // Goods 2 already sits in cart 1 at quantity 1. One add makes the chosen quantity 2, and
        // adding merges into that line, 1 + 2 = 3, so the store still has two lines.
        click(page, R.id.btn_add_1);
        click(page, R.id.tv_add_shop_car);
        awaitToast("加入成功");
        assertEquals("3", cart("2", ""));
        assertEquals(2, Backend.list("carts").size());
    }

    @Test
    public void signedOutNothingIsStoredAndTheLoginOpens() {
        GoodsInfo2Activity page = open("1");
        click(page, R.id.ly_collect);
        // Signed out, the favourite tap opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
        click(page, R.id.tv_add_shop_car);
        clickInDialog("原味");
        clickInDialog("1kg");
        // The spec dialog still works locally, but adding to the cart opens the login screen
        // instead of storing a line.
        await(() -> text(dialog(), R.id.tv_price).equals("￥69.90"));
        clickInDialog("加入购物车");
        assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
        assertNull(cart("1", "2"));
        assertEquals(2, Backend.list("carts").size());
        // Neither table gains a row beyond its two seeded ones.
        assertEquals(2, Backend.list("favorites").size());
    }

    @Test
    public void buyNowPricesTheChosenLineAndOpensPlaceOrder() {
        signIn("13800000001");
        GoodsInfo2Activity page = open("3");
        click(page, R.id.btn_add_1);
        click(page, R.id.tv_buy_goods);
        clickInDialog("30cm");
        // Goods 3 at quantity 2 with the 30cm spec, priced 149.00, becomes the order line.
        await(() -> text(dialog(), R.id.tv_price).equals("￥149.00"));
        clickInDialog("立即购买");
        Intent next = started(page);
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        BuyInfoResultBean info = (BuyInfoResultBean) next.getSerializableExtra("data");
        assertEquals("平台自营", info.getGoods().get(0).getShop_name());
        assertEquals("尺寸:30cm", info.getGoods().get(0).getGoods().get(0).getSpec_name());
        assertEquals("2", info.getGoods().get(0).getGoods().get(0).getGoods_num());
        // 2 × 149.00 = 298.00, plus goods 3's 10.00 postage, gives 308.00.
        assertEquals("308.00", info.getTotal_price());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() {
        signIn("13800000001");
        GoodsInfo2Activity page = open("1");
        ImageView heart = page.findViewById(R.id.iv_collect);
        TextView label = page.findViewById(R.id.tv_collect);
        assertFalse(heart.isSelected());
        click(page, R.id.ly_collect);
        // The heart becomes selected only after the favourite is stored. The label then takes
        // textColor3.
        await(heart::isSelected);
        assertEquals(page.getResources().getColor(R.color.textColor3), label.getCurrentTextColor());
        assertTrue(favourite("1"));

        GoodsInfo2Activity again = open("1");
        ImageView heart2 = again.findViewById(R.id.iv_collect);
        // A fresh page for goods 1 reads the stored favourite and starts selected. Tapping it
        // removes the row and turns the label back to textColor5.
        assertTrue(heart2.isSelected());
        click(again, R.id.ly_collect);
        await(() -> !heart2.isSelected());
        assertEquals(again.getResources().getColor(R.color.textColor5), ((TextView) again.findViewById(R.id.tv_collect)).getCurrentTextColor());
        assertFalse(favourite("1"));
    }

    @Test
    public void shareFailsHereAndCallingDialsTheShop() {
        GoodsInfo2Activity page = open("1");
        click(page, R.id.ly_share);
        // Sharing ends in the failure toast here.
        awaitToast("分享失败");
        click(page, R.id.tv_kefu);
        Intent dial = started(page);
        // The tv_kefu and iv_kefu views both dial the shop's number with ACTION_DIAL.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        click(page, R.id.iv_kefu);
        assertEquals("tel:13800000003", started(page).getDataString());
    }

    @Test
    public void shopAndCartButtonsOpenTheirPagesButPlatformGoodsHaveNoShop() {
        GoodsInfo2Activity page = open("1");
        click(page, R.id.tv_shop);
        Intent shop = started(page);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        // Goods 1 belongs to shop 1, so the shop page gets that shop's id and name.
        assertEquals("1", shop.getStringExtra("shop_id"));
        assertEquals("张记小吃", shop.getStringExtra("shop_name"));
        click(page, R.id.iv_shop_car);
        assertEquals(ShopCarActivity.class.getName(), started(page).getComponent().getClassName());

        GoodsInfo2Activity nuts = open("2");
        click(nuts, R.id.tv_shop);
        // Goods 2 has no shop page, so the button only toasts and nothing is started.
        awaitToast("平台自营，不能查看店铺");
        assertNull(shadowOf(nuts).peekNextStartedActivity());
    }
}
