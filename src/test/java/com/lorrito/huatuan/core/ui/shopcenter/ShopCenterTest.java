/*
 * Tests the shop centre's screens against the in-process Backend data while signed in as the shop
 * owner, and holds the static helpers that ApplyMoneyTest imports. Each test signs in, opens one
 * screen through openIntent, and waits for its request to fill the views or the list. It then
 * drives input with tap, type and pick and checks both the toasts or dialogs and the Backend
 * records that changed. The dialog helpers read only the latest dialog from ShadowDialog, and only
 * while it is showing. Some tests first edit Backend records, such as orders or ewm_pay_status,
 * before signing in.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.me.MeFragment;
import com.lorrito.huatuan.core.ui.me.collect.CreatQrCodeActivity;
import com.lorrito.huatuan.core.ui.me.collect.OpenQrCodeActivity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.shopcenter.order.OrderShopActivity;
import com.lorrito.huatuan.core.ui.shopcenter.order.ShopQueueOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop centre's screens, driven as the shop owner (13800000003, shop 1) does.
 */
public class ShopCenterTest extends AppTest {

    public static <T extends Activity> T open(Class<T> cls, String key, String value) {
        // Passes a single string extra. Tests that need none pass an empty key and value.
        return openIntent(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value));
    }

    /** Launches the screen after dropping the starts recorded so far (signing in starts the main screen). */
    public static <T extends Activity> T openIntent(Intent intent) {
        Intent started;
        // getNextStartedActivity hands back recorded starts oldest first. Left in place, an
        // earlier start, such as the main screen after signIn, would be read instead of the one a
        // test expects.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null);
        return launch(intent);
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list_content);
    }

    public static int rows(Activity activity) {
        // Counts adapter items rather than laid-out children, so rows that are off screen still
        // count.
        return list(activity).getAdapter().getItemCount();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks after the double-click guard (PerfectClickListener) has passed. */
    public static void tap(Activity activity, int id) {
        // Idling a second of looper time also runs any tasks posted within that time before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, id);
    }

    public static JsonObject row(String list, String key, String value) {
        // Returns the Backend record from the named list whose key matches value.
        return Backend.find(list, key, value);
    }

    @Test
    public void incomeAndWithdrawalRecordsListTheShopsRecords() throws Exception {
        signIn("13800000003");
        MoneyDetailActivity income = open(MoneyDetailActivity.class, "", "");
        await(() -> rows(income) == 1);
        assertTrue(findText(list(income), "买单收入") != null);
        refreshDropsRow(income.getWindow().getDecorView(), "买单收入");
        TxDetailActivity withdrawals = open(TxDetailActivity.class, "", "");
        await(() -> rows(withdrawals) == 1);
        assertTrue(findText(list(withdrawals), "-500.00") != null);
        refreshDropsRow(withdrawals.getWindow().getDecorView(), "-500.00");
    }

    @Test
    public void shopOrdersPageByCursorUntilMinusOneAndRefreshStartsOver() throws Exception {
        // Tops shop 1 up to twelve orders by copying order 1 under new ids of 100+i. deepCopy
        // keeps the copy's other fields, shop_id among them. Starting from one order, i runs from
        // 1 to 11 and adds ids 101 to 111.
        for (int i = Backend.findAll("orders", "shop_id", "1").size(); i < 12; i++) {
            JsonObject order = row("orders", "order_id", "1").deepCopy();
            order.addProperty("order_id", String.valueOf(100 + i));
            Backend.list("orders").add(order);
        }
        signIn("13800000003");
        OrderShopActivity orders = open(OrderShopActivity.class, "shop_id", "1");
        // The first page holds ten orders; load-more fetches the remaining two.
        await(() -> rows(orders) == 10);
        SmartRefreshLayout refresh = orders.findViewById(R.id.refrensh);
        refresh.autoLoadMore();
        await(() -> rows(orders) == 12);
        assertFalse("the end (-1) stops load-more", refresh.autoLoadMore());
        // Refresh resets the cursor: the list drops back to the first ten, and load-more is
        // accepted again and reaches twelve.
        refresh.autoRefresh();
        await(() -> rows(orders) == 10);
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(orders) == 12);
        refreshDropsRow(orders.getWindow().getDecorView(), Backend.str(row("orders", "order_id", "1"), "order_no"));
    }

    @Test
    public void refreshingTheQueueDropsItsRows() throws Exception {
        signIn("13800000003");
        ShopQueueOrderActivity queue = open(ShopQueueOrderActivity.class, "shop_id", "1");
        await(() -> rows(queue) == 1);
        refreshDropsRow(queue.getWindow().getDecorView(), "排队中");
    }

    @Test
    public void cancellingAWaitingCustomerReloadsTheQueueWithoutIt() {
        signIn("13800000003");
        ShopQueueOrderActivity queue = open(ShopQueueOrderActivity.class, "shop_id", "1");
        // Both the header count and the list must show the single waiting order before the cancel.
        await(() -> "1".equals(text(queue, R.id.tv_pdzrs)) && rows(queue) == 1);
        assertEquals("150.00", text(queue, R.id.tv_dpsy));
        // The cancel control in the first row carries the id tv_search.
        list(queue).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search).performClick();
        await(() -> findTextInDialog("取消成功"));
        clickInDialog("确定");
        // After confirmation the queue reloads empty, and the stored status of order 1 becomes 5.
        await(() -> rows(queue) == 0);
        assertEquals(5, row("queue_orders", "order_id", "1").get("status").getAsInt());
    }

    public static boolean findTextInDialog(String text) {
        // Only the most recently created dialog is checked, and only while it is showing, so text
        // left in a dismissed dialog does not count.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void spendingRangeNeedsBothValuesAndIsStored() {
        signIn("13800000003");
        SetConsumptionActivity range = open(SetConsumptionActivity.class, "shop_id", "1");
        // Waits until the stored bounds have loaded into both fields, so that a late load cannot
        // overwrite the edits that follow.
        await(() -> "5000".equals(text(range, R.id.et_kssl)) && "10".equals(text(range, R.id.et_kss2)));
        ((TextView) range.findViewById(R.id.et_kss2)).setText("");
        // Clearing the second field brings up the minimum-amount toast.
        click(range, R.id.tv_scan);
        awaitToast("请输入最低消费金额");
        ((TextView) range.findViewById(R.id.et_kssl)).setText("800");
        ((TextView) range.findViewById(R.id.et_kss2)).setText("20");
        tap(range, R.id.tv_scan);
        await(range::isFinishing);
        // et_kssl is stored as shop_pay_max and et_kss2 as shop_pay_min.
        assertEquals("800", Backend.str(row("shops", "id", "1"), "shop_pay_max"));
        assertEquals("20", Backend.str(row("shops", "id", "1"), "shop_pay_min"));
    }

    @Test
    public void conversionRefusesAnEmptyAmountAndMovesTheAmount() {
        signIn("13800000003");
        ConversionActivity conversion = open(ConversionActivity.class, "shop_id", "1");
        // Submitting an empty amount brings up the enter-amount toast.
        click(conversion, R.id.btn_submit);
        awaitToast("请输入要转换的交易积分");
        ((TextView) conversion.findViewById(R.id.et_money)).setText("100");
        tap(conversion, R.id.btn_submit);
        await(() -> findTextInDialog("转换成功"));
        clickInDialog("确定");
        assertTrue(conversion.isFinishing());
        // Both ends of the conversion of 100 are checked: user 3's money and shop 1's shop_money.
        assertEquals("760.00", Backend.str(row("users", "id", "3"), "money"));
        assertEquals("2400.00", Backend.str(row("shops", "id", "1"), "shop_money"));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Picks a picture for the view as a user does: the chooser, the gallery's answer, the crop, the upload. */
    static void pickImage(Activity activity, int id) throws Exception {
        // Storage and camera permissions are granted up front so that the picker goes on without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File picture = new File(activity.getCacheDir(), "picked.jpg");
        // Three bytes are enough, since only the file's existence and uri are used.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        pick(activity, id, "从相册选择");
        // The gallery request is answered by hand with RESULT_OK and the file's uri.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Idling runs the steps posted after the result. The helper then waits until the latest
        // dialog has closed, which marks the end of the upload.
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list of the dialog on top (a picker or a chooser), or null. */
    static ListView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Handles both the framework AlertDialog and the support AlertDialog; any other kind of
        // dialog gives null.
        return dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getListView()
                : dialog instanceof AlertDialog ? ((AlertDialog) dialog).getListView() : null;
    }

    /** Taps the row showing this text in the list of the dialog on top, once it is there. */
    static void chooseInDialog(String item) {
        // Waits for the item as well as the list, so a list that shows before its items arrive is
        // not clicked early.
        await(() -> dialogList() != null && position(item) >= 0);
        // performItemClick receives the position twice, as the position and as the row id.
        dialogList().performItemClick(dialogList(), position(item), position(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int position(String item) {
        // Compares String.valueOf of each adapter item with the text, so items must render as that
        // text. Returns -1 when the item is absent. Callers reach this only after dialogList() is
        // non-null, because the && in chooseInDialog's wait guards it.
        for (int i = 0; i < dialogList().getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(dialogList().getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    static void pick(Activity activity, int id, String item) {
        tap(activity, id);
        chooseInDialog(item);
    }

    @Test
    public void applyingForAShopChecksTheFieldsUploadsThePicturesAndAwaitsReview() throws Exception {
        // The applicant is user 1, a plain user account, not the shop owner.
        signIn("13800000001");
        ApplyShopActivity apply = open(ApplyShopActivity.class, "", "");
        // An empty form stops at the shop-name check first.
        tap(apply, R.id.tv_submit);
        awaitToast("请输入店铺名称");
        type(apply, R.id.et_shop_name, "小林花店");
        type(apply, R.id.et_lxr, "林小姐");
        type(apply, R.id.et_phone, "13800000001");
        pick(apply, R.id.tv_province, "广东省");
        pick(apply, R.id.tv_city, "深圳市");
        pick(apply, R.id.tv_county, "福田区");
        type(apply, R.id.tv_sel_address_xx, "福华路1号");
        pick(apply, R.id.tv_sel_industry, "鲜花礼品");
        pick(apply, R.id.tv_sel_fu_bl, "让利10%");
        type(apply, R.id.et_shop_zgxfje, "1000");
        type(apply, R.id.et_shop_zdxfje, "10");
        type(apply, R.id.et_sfzhm, "440304199001011234");
        type(apply, R.id.et_yhkh, "6222000000001111");
        type(apply, R.id.et_khhmc, "工商银行福田支行");
        tap(apply, R.id.tv_submit);
        // With every text field and picker filled, the next missing item is the business-licence
        // picture.
        awaitToast("请上传营业执照");
        // The four pictures go through the full pickImage flow in the form's order.
        for (int id : new int[]{R.id.tv_sel_yyzz, R.id.tv_sel_sfz_zm, R.id.tv_sfz_fm, R.id.tv_bank_img}) {
            pickImage(apply, id);
        }
        tap(apply, R.id.tv_submit);
        await(() -> findTextInDialog("提交成功"));
        clickInDialog("确定");
        assertTrue(apply.isFinishing());
        // Success sets user 1's is_shop to 3 and stores the chosen district code and industry id,
        // with the bank picture under the host's /Uploads/ path.
        assertEquals("3", Backend.str(row("users", "id", "1"), "is_shop"));
        JsonObject shop = row("shops", "user_id", "1");
        assertEquals("440304", Backend.str(shop, "district"));
        assertEquals("3", Backend.str(shop, "industry_id"));
        assertTrue(Backend.str(shop, "bank_img").startsWith(Backend.HOST + "/Uploads/"));
        // Back on the 我的 tab, 商家 now says the application is under review.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // commitNow adds MeFragment at once, so its view exists before the tap. The wait on shop
        // status lets its user-info load finish first.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        await(() -> "3".equals(UserInfo.getInstance().getShopStatus()));
        me.getView().findViewById(R.id.tv_shop_center).performClick();
        awaitToast("您的商家权限正在审核中，请耐心等待");
    }

    @Test
    public void dashboardShowsTheShopAndOpensEachEntry() throws Exception {
        signIn("13800000003");
        ShopCenterActivity centre = open(ShopCenterActivity.class, "shop_id", "1");
        await(() -> "张记小吃".equals(text(centre, R.id.tv_dpmc)));
        assertEquals("2300.00", text(centre, R.id.tv_dpsy));
        assertEquals("南山区科技园南路18号", text(centre, R.id.tv_des));
        assertEquals("0.00", text(centre, R.id.tv_month_money));
        assertEquals("0", text(centre, R.id.tv_month_order_num));
        // Each pair is an entry view and the screen it must start; the last three all open the web
        // screen.
        Object[][] entries = {{R.id.tv_order, OrderShopActivity.class}, {R.id.tv_shop_center, ShopCenterInfoActivity.class},
                {R.id.tv_pdmx, ShopQueueOrderActivity.class}, {R.id.tv_txmx, TxDetailActivity.class},
                {R.id.rl_money_info, MoneyDetailActivity.class}, {R.id.tv_szzkbl, SetDiscountActivity.class},
                {R.id.tv_szxffd, SetConsumptionActivity.class}, {R.id.tv_edzh, ConversionActivity.class},
                {R.id.ly_tx, WebToolsActivity.class}, {R.id.tv_pass, WebToolsActivity.class}, {R.id.tv_shop_kaihu, WebToolsActivity.class}};
        for (Object[] entry : entries) {
            tap(centre, (Integer) entry[0]);
            // Each start is consumed as it is read, so an entry that starts nothing gives a null
            // intent at that step.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        }
        // The receipt code is open: it shows the bill address that the scanner reads.
        tap(centre, R.id.tv_ewm);
        Intent code = shadowOf(centre).getNextStartedActivity();
        CreatQrCodeActivity qr = launch(code);
        // The QR bitmap's pixels are read back and decoded by readQr, so the test checks the
        // encoded url itself, not just that an image exists.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String read = readQr(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The code encodes the bill page for shop 1 and user 3, and the same url is passed to the
        // screen as its extra.
        assertEquals(Backend.HOST + "/M/Shop/bill.html?name=huatuan&shop_id=1&user_id=3", read);
        assertEquals(read, code.getStringExtra("url"));
        // The rest of the tabs: the shop's assets and withdrawals.
        assertTrue(findText(centre.findViewById(R.id.viewPager), "买单收入") != null);
    }

    @Test
    public void theReceiptCodeWaitsForTheShopsDetail() {
        signIn("13800000003");
        // With the Backend stopped the shop detail never arrives, so the tap starts nothing. A
        // result delivered afterwards with request code 1 must be handled without throwing.
        Backend.stop();
        ShopCenterActivity centre = open(ShopCenterActivity.class, "shop_id", "1");
        tap(centre, R.id.tv_ewm);
        assertNull(shadowOf(centre).getNextStartedActivity());
        shadowOf(centre).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("type", "1"));
    }

    @Test
    public void anUnopenedReceiptCodeOpensThePaymentForAResult() {
        // Shop 1's ewm_pay_status is set to 0 before signing in, so the receipt code is still
        // unopened.
        row("shops", "id", "1").addProperty("ewm_pay_status", "0");
        signIn("13800000003");
        ShopCenterActivity centre = open(ShopCenterActivity.class, "shop_id", "1");
        await(() -> "张记小吃".equals(text(centre, R.id.tv_dpmc)));
        tap(centre, R.id.tv_ewm);
        // The first tap asks OpenQrCodeActivity for a result with type 1. Answering RESULT_OK with
        // type 1 opens the code, so the second tap goes straight to CreatQrCodeActivity.
        ShadowActivity.IntentForResult open = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(OpenQrCodeActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals("1", open.intent.getStringExtra("type"));
        shadowOf(centre).receiveResult(open.intent, Activity.RESULT_OK, new Intent().putExtra("type", "1"));
        tap(centre, R.id.tv_ewm);
        assertEquals(CreatQrCodeActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopProfileIsShownEditedAndSaved() {
        signIn("13800000003");
        ShopCenterInfoActivity info = open(ShopCenterInfoActivity.class, "shop_id", "1");
        // Waits for the loaded profile so that the edits land on top of it rather than under a
        // later load.
        await(() -> "张记小吃".equals(text(info, R.id.et_shop_name)));
        assertEquals("广东省", text(info, R.id.tv_p));
        assertEquals("餐饮美食", text(info, R.id.btn_sel_hangye));
        assertEquals("让利10%", text(info, R.id.btn_sel_fwfbl));
        // A blank name is refused before anything is saved.
        type(info, R.id.et_shop_name, "");
        tap(info, R.id.btn_submit);
        awaitToast("请输入店铺名称");
        type(info, R.id.et_shop_name, "张记潮汕小吃");
        pick(info, R.id.tv_p, "浙江省");
        pick(info, R.id.tv_s, "杭州市");
        pick(info, R.id.tv_x, "西湖区");
        pick(info, R.id.btn_sel_hangye, "休闲娱乐");
        tap(info, R.id.btn_submit);
        await(() -> findTextInDialog("保存成功"));
        // The pickers store codes: district 330106 and industry 4. The phone was never edited and
        // keeps its stored value.
        JsonObject shop = row("shops", "id", "1");
        assertEquals("张记潮汕小吃", Backend.str(shop, "shop_name"));
        assertEquals("330106", Backend.str(shop, "district"));
        assertEquals("4", Backend.str(shop, "industry_id"));
        assertEquals("13800000003", Backend.str(shop, "phone"));
    }

    @Test
    public void discountRatioOffersTheFeeTiersAndIsStored() {
        signIn("13800000003");
        SetDiscountActivity discount = open(SetDiscountActivity.class, "shop_id", "1");
        // The fee tiers come in a request of their own: its loading dialog closes when they are in.
        await(() -> "让利10%".equals(text(discount, R.id.tv_zkbi))
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The same view opens the tier picker and, on a second tap, saves and closes. Choosing a
        // tier changes only the label until that tap, after which shop_fee_id is 3.
        pick(discount, R.id.tv_scan, "让利20%");
        assertEquals("让利20%", text(discount, R.id.tv_zkbi));
        tap(discount, R.id.tv_scan);
        await(discount::isFinishing);
        assertEquals("3", Backend.str(row("shops", "id", "1"), "shop_fee_id"));
    }
}
