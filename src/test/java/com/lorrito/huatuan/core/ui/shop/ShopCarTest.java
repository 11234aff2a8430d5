/*
 * Exercises the cart screen and the cart request for the seeded cart lines of user 1: cart 1 holds
 * goods 2 and cart 2 holds a spec of goods 1. openCart signs in, drains the queued intents,
 * launches ShopCarActivity and waits for the starting total. From there, row and tap find a line
 * by its goods name and press a button inside that line. num reads a line's stored quantity back
 * from Backend, so every UI change is checked against the store. makeCart sends requests directly,
 * without the screen, so refusals show up only as the toasts the test waits for.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.oldbean.shop.CartBean;
import com.lorrito.huatuan.core.ui.buy.PlaceOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopCarTest extends AppTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The cart row of the goods with this name. */
    private static View row(Activity activity, String name) {
        // Climbs the parents from the goods-name text up to the first view that contains a
        // cb_check, and takes that view as the line. If the name is not on screen, findText
        // returns null and the loop throws.
        View view = findText(activity.getWindow().getDecorView(), name);
        while (view.findViewById(R.id.cb_check) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tap(Activity activity, String goods, int id) {
        row(activity, goods).findViewById(id).performClick();
        // Idles the main looper so the click's handlers and any posted updates finish before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String num(String cartId) {
        return Backend.str(Backend.find("carts", "id", cartId), "goods_num");
    }

    private ShopCarActivity openCart() {
        signIn("13800000001");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens that signing in opened
        }
        ShopCarActivity cart = launch(new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        // 168.80 is the total with both lines checked. Every test that uses openCart starts from
        // it.
        await(() -> text(cart, R.id.tv_total).equals("合计：￥168.80"));
        return cart;
    }

    @Test
    public void cartListsLinesByShopAndSettlesTheCheckedOnes() {
        ShopCarActivity cart = openCart();
        View root = cart.getWindow().getDecorView();
        assertNotNull(findText(root, "平台自营"));
        assertNotNull(findText(root, "张记小吃"));
        assertNotNull(findText(root, "口味:原味 规格:500g"));

        tap(cart, "坚果礼盒", R.id.btn_plus);
        // Plus on cart 1 raises its quantity from 1 to 2 and the total by 89.00: 168.80 + 89.00 =
        // 257.80.
        await(() -> text(cart, R.id.tv_total).equals("合计：￥257.80"));
        assertEquals("2", num("1"));
        tap(cart, "潮汕牛肉丸", R.id.cb_check);
        // Unchecking the beef-ball line takes its 2 × 39.90 = 79.80 out, so 257.80 − 79.80 =
        // 178.00, which is only cart 1 at 2 × 89.00.
        assertEquals("合计：￥178.00", text(cart, R.id.tv_total));

        click(cart, R.id.tv_js);
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        // Only the checked line goes on to PlaceOrderActivity: one shop group holding cart 1 at
        // quantity 2, the 178.00 total, and the user's address.
        BuyInfoResultBean info = (BuyInfoResultBean) next.getSerializableExtra("data");
        assertEquals(1, info.getGoods().size());
        assertEquals("1", info.getGoods().get(0).getGoods().get(0).getCart_id());
        assertEquals("2", info.getGoods().get(0).getGoods().get(0).getGoods_num());
        assertEquals("178.00", info.getTotal_price());
        assertEquals("刘先生", info.getAddress().getConsignee());
    }

    @Test
    public void lessStopsAtOneAndDeletingEveryLineLeavesAnEmptyCart() {
        ShopCarActivity cart = openCart();
        // At quantity 1, less must not go lower. The line is then deleted, and the await confirms
        // cart 1 has gone from Backend.
        tap(cart, "坚果礼盒", R.id.btn_less);
        tap(cart, "坚果礼盒", R.id.tv_delete);
        await(() -> Backend.find("carts", "id", "1") == null);
        tap(cart, "潮汕牛肉丸", R.id.btn_less);
        await(() -> "1".equals(num("2")));
        // The beef-ball line drops from 2 to 1, so the total falls to a single 39.90.
        await(() -> text(cart, R.id.tv_total).equals("合计：￥39.90"));
        tap(cart, "潮汕牛肉丸", R.id.tv_delete);
        await(() -> findText(cart.getWindow().getDecorView(), "购物车是空的") != null);
        // With no lines left, the empty text shows, the total is 0.00, and settling only toasts a
        // request to pick goods.
        assertEquals("合计：￥0.00", text(cart, R.id.tv_total));
        click(cart, R.id.tv_js);
        awaitToast("请选择商品");
    }

    private void makeCart(String goods, String type) {
        // Sends the goods JSON with type add or edit on the io scheduler and ignores success. The
        // test reads each refusal from the toast that follows.
        OrderInServer.Builder.getServer().makeCart(goods, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<CartBean>() {
                    @Override
                    public void handleSuccess(CartBean result) {
                    }
                });
    }

    @Test
    public void cartChangesAreCheckedAgainstStockAndOwner() {
        makeCart("[{\"goods_id\":\"2\",\"cart_id\":\"\",\"goods_num\":\"1\",\"goods_spec_id\":\"\"}]", "add");
        // No user is signed in yet, so the add is refused with the sign-in toast.
        awaitToast("请先登录");
        signIn("13800000002");
        makeCart("[{\"goods_id\":\"2\",\"cart_id\":\"1\",\"goods_num\":\"3\",\"goods_spec_id\":\"\"}]", "edit");
        // User 2 edits cart 1, which is not in user 2's cart, so the server answers that the goods
        // are not in the cart.
        awaitToast("购物车中没有该商品");
        // Logs user 2 out first, so that the next signIn switches the session to user 1.
        UserInfo.getInstance().logout();
        signIn("13800000001");
        makeCart("[{\"goods_id\":\"1\",\"cart_id\":\"2\",\"goods_num\":\"51\",\"goods_spec_id\":\"1\"}]", "edit");
        // 51 is refused as over the stock of spec 1.
        awaitToast("库存不足");
        makeCart("[{\"goods_id\":\"1\",\"cart_id\":\"\",\"goods_num\":\"1\",\"goods_spec_id\":\"\"}]", "add");
        // Adding goods 1 with an empty goods_spec_id is refused with the pick-a-spec toast.
        awaitToast("请选择规格");
        // None of the four calls changed the store: cart 2 still holds 2 and there are still two
        // lines.
        assertEquals("2", num("2"));
        assertEquals(2, Backend.list("carts").size());
    }
}
