/*
 * Tests the order screens against the test backend. OrderActivity holds one OrderFragment per
 * status, found through its "status" argument: -1 is the all tab, and 0 to 4 are the unpaid,
 * awaiting shipment, shipped, completed and cancelled tabs that the ids checks show. ids joins the
 * ids in an adapter, so checking a list's content is one string compare. Tests press a row's tv_1
 * or tv_4 and then check both the tab lists and the backend orders rows, including the
 * order_status of each goods line. The detail tests go from OrderInfoActivity to
 * AfterSaleActivity, pick an image through its chooser dialog and check the refunds row.
 */
package com.lorrito.huatuan.core.ui.me.order;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldadapter.me.OrderAdapter;
import com.lorrito.huatuan.core.oldadapter.me.OrderGoods2Adapter;
import com.lorrito.huatuan.core.oldadapter.me.OrderGoodsAdapter;
import com.lorrito.huatuan.core.oldadapter.me.UploadImgAdapter;
import com.lorrito.huatuan.core.oldbean.me.order.OrderBean;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders: the status tabs, the actions on an order, the order detail and the after-sale request.
 * User 13800000001 has twelve orders (13800000002 one, unpaid); newest first: 9 (待付款), 6 (-2), 7 (-3), 4 (待发货), 10 and 2 (已发货),
 * 1 (待付款), 5 (已取消), 3, 8 and 11 (已完成), 12 (已取消).
 */
@Config(qualifiers = "w360dp-h4000dp")
public class OrderTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs in and opens my orders on a tab (the position that the 我的 tab's shortcuts pass). */
    private OrderActivity open(int position) {
        // The default buyer is 13800000001, the user with twelve orders.
        return open("13800000001", position);
    }

    private OrderActivity open(String phone, int position) {
        signIn(phone);
        return launch(new Intent(app, OrderActivity.class).putExtra("position", position));
    }

    private static OrderFragment tab(OrderActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only OrderFragment instances are checked. Each must carry arguments with a "status"
            // int, since getArguments() is used without a null check.
            if (f instanceof OrderFragment && f.getArguments().getInt("status") == status) {
                return (OrderFragment) f;
            }
        }
        // Fails with the missing status in the message if no tab has that status.
        throw new AssertionError("no tab " + status);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.list_content);
    }

    private static OrderAdapter orders(OrderFragment tab) {
        return (OrderAdapter) list(tab.getView()).getAdapter();
    }

    private static String ids(OrderFragment tab) {
        StringBuilder ids = new StringBuilder();
        for (OrderBean order : orders(tab).getData()) {
            // Adds a comma before every id except the first, so orders 9 then 1 give "9,1" and an
            // empty list gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(order.getOrder_id());
        }
        return ids.toString();
    }

    /** The laid-out row at that position. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates holders only in a layout pass, so the test waits for the holder
        // before reading its view.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Idles with a condition that never holds, so the work that follows the click gets to run
        // before the test goes on.
        idleUntil(() -> false, 0);
    }

    private static JsonObject order(String id) {
        return Backend.find("orders", "order_id", id);
    }

    private static String lineStatus(String orderId, String goodsId) {
        // Scans the goods array of the order for the line whose goods_id matches, and fails the
        // test if there is none.
        for (JsonElement line : order(orderId).getAsJsonArray("goods")) {
            if (goodsId.equals(Backend.str(line.getAsJsonObject(), "goods_id"))) {
                return Backend.str(line.getAsJsonObject(), "order_status");
            }
        }
        throw new AssertionError("no line " + goodsId);
    }

    /** The screen that a click on this shortcut of the 我的 tab starts. */
    private Intent shortcut(Activity main, int id) {
        // Drains the application's started-activity list, so the call after the click returns only
        // what that click starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // forget the screens started so far
        }
        click(main, id);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachTabListsMyOrdersOfItsStatusPageByPage() {
        signIn("13800000001");
        SPUtils.noUserInstance().put("FIST_IN", false);
        Activity main = launch(new Intent(app, MainActivity.class));
        click(main, R.id.tv_tab_me);
        // tv_order2 passes position 2 and tv_order3 passes position 3. tv_order1 passes 1, which
        // becomes the pager's current item.
        assertEquals(2, shortcut(main, R.id.tv_order2).getIntExtra("position", 0));
        assertEquals(3, shortcut(main, R.id.tv_order3).getIntExtra("position", 0));
        OrderActivity activity = launch(shortcut(main, R.id.tv_order1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        OrderFragment unpaid = tab(activity, 0);
        // The unpaid tab holds orders 9 and 1, newest first, as in the class comment.
        await(() -> "9,1".equals(ids(unpaid)));
        View row = row(list(unpaid.getView()), 0);
        assertEquals("华团自营", text(row, R.id.tv_shop_name));
        assertEquals("H20240605009", text(row, R.id.tv_order_no));
        assertEquals("等待付款", text(row, R.id.tv_order_status));
        assertEquals("￥29.00", text(row, R.id.tv_sfk));
        assertNotNull(findText(row, "香薰蜡烛"));
        // A row with one goods line uses OrderGoodsAdapter. Order 6, with two lines, uses
        // OrderGoods2Adapter with 2 items.
        assertTrue(list(row).getAdapter() instanceof OrderGoodsAdapter);

        await(() -> "4".equals(ids(tab(activity, 1))));
        await(() -> "10,2".equals(ids(tab(activity, 2))));
        await(() -> "3,8,11".equals(ids(tab(activity, 3))));
        await(() -> "5,12".equals(ids(tab(activity, 4))));

        OrderFragment all = tab(activity, -1);
        // The first page holds 10 of the twelve orders. A load-more appends 11 and 12 after 8, and
        // a second load-more adds nothing, so 12 stay. Refresh brings back the first ten.
        await(() -> "9,6,7,4,10,2,1,5,3,8".equals(ids(all)));
        View several = row(list(all.getView()), 1);
        assertTrue(list(several).getAdapter() instanceof OrderGoods2Adapter);
        assertEquals(2, list(several).getAdapter().getItemCount());
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refrensh);
        refresh.autoLoadMore();
        await(() -> ids(all).endsWith(",8,11,12"));
        refresh.autoLoadMore();
        idleUntil(() -> false, 300);
        assertEquals(12, orders(all).getData().size());
        refresh.autoRefresh();
        await(() -> "9,6,7,4,10,2,1,5,3,8".equals(ids(all)));
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelled() {
        OrderActivity activity = open(1);
        OrderFragment unpaid = tab(activity, 0);
        await(() -> "9,1".equals(ids(unpaid)));
        View row = row(list(unpaid.getView()), 0);
        // On an unpaid row, tv_1 is the cancel button.
        assertEquals("取消订单", text(row, R.id.tv_1));
        tap(row, R.id.tv_1);
        await(() -> "1".equals(ids(unpaid)));
        await(() -> "9,5,12".equals(ids(tab(activity, 4))));
        assertEquals("4", Backend.str(order("9"), "order_status"));
        assertEquals("-1", lineStatus("9", "6"));
    }

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaid() {
        OrderActivity activity = open("13800000002", 1);
        OrderFragment unpaid = tab(activity, 0);
        // User 13800000002 has only order 13, which is unpaid.
        await(() -> "13".equals(ids(unpaid)));
        View row = row(list(unpaid.getView()), 0);
        assertEquals("去付款", text(row, R.id.tv_4));
        tap(row, R.id.tv_4);
        clickInDialog("支付宝支付");
        // Each digit of the password is pressed as a button in the payment dialog.
        for (char key : "654321".toCharArray()) {
            clickInDialog(String.valueOf(key));
        }
        awaitToast("支付失败：本机无法使用支付宝支付");
        // The failed payment keeps status "0", leaves the order in the unpaid tab and keeps the
        // screen open.
        assertEquals("0", Backend.str(order("13"), "order_status"));
        assertFalse(activity.isFinishing());
        assertEquals("13", ids(unpaid));
    }

    @Test
    public void confirmingReceiptCompletesAShippedOrder() {
        OrderActivity activity = open(3);
        OrderFragment shipped = tab(activity, 2);
        await(() -> "10,2".equals(ids(shipped)));
        View row = row(list(shipped.getView()), 0);
        assertEquals("确认收货", text(row, R.id.tv_4));
        tap(row, R.id.tv_4);
        await(() -> "2".equals(ids(shipped)));
        await(() -> "10,3,8,11".equals(ids(tab(activity, 3))));
        assertEquals("3", Backend.str(order("10"), "order_status"));
        assertEquals("3", lineStatus("10", "1"));
    }

    @Test
    public void deletingAFinishedOrderRemovesItFromEveryTab() {
        OrderActivity activity = open(4);
        OrderFragment finished = tab(activity, 3);
        await(() -> "3,8,11".equals(ids(finished)));
        View row = row(list(finished.getView()), 0);
        assertEquals("删除订单", text(row, R.id.tv_4));
        tap(row, R.id.tv_4);
        await(() -> "8,11".equals(ids(finished)));
        // Deleting order 3 also takes it out of the all tab, so that tab's first ten now end with
        // 8 and 11.
        await(() -> "9,6,7,4,10,2,1,5,8,11".equals(ids(tab(activity, -1))));
    }

    @Test
    public void eachStatusOffersItsOwnActions() {
        OrderActivity activity = open(0);
        OrderFragment all = tab(activity, -1);
        await(() -> orders(all).getData().size() == 10);
        RecyclerView list = list(all.getView());
        // Holds the tv_4 text of each row in the all tab, in the order 9,6,7,4,10,2,1,5,3,8. null
        // means the bottom bar is hidden, which is order 4, awaiting shipment. tv_1 shows only
        // where tv_4 is 去付款.
        String[] expected = {"去付款", "查看详情", "查看详情", null, "确认收货", "确认收货", "去付款", "删除订单", "删除订单", "删除订单"};
        for (int i = 0; i < expected.length; i++) {
            View row = row(list, i);
            assertEquals(expected[i] == null ? View.GONE : View.VISIBLE, row.findViewById(R.id.rl_bottom).getVisibility());
            if (expected[i] != null) {
                assertEquals(expected[i], text(row, R.id.tv_4));
            }
            assertEquals("去付款".equals(expected[i]) ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_1).getVisibility());
        }
        // Order 6 at position 1 is partly shipped. Its 查看详情 opens OrderInfoActivity with order_id
        // 6.
        assertEquals("部分商品已发货", text(row(list, 1), R.id.tv_order_status));
        tap(row(list, 1), R.id.tv_4);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("order_id"));
        // a tap on the goods also opens the order
        tap(row(list(row(list, 3)), 0), R.id.ly_1);
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("order_id"));
    }

    private OrderInfoActivity detail(String orderId) {
        return launch(new Intent(app, OrderInfoActivity.class).putExtra("order_id", orderId));
    }

    @Test
    public void theDetailShowsTheShopAndConfirmsOneGoodsLine() {
        signIn("13800000001");
        OrderInfoActivity activity = detail("7");
        RecyclerView shops = activity.findViewById(R.id.list_content);
        View shop = row(shops, 0);
        assertEquals("华团自营", text(shop, R.id.tv_shop_name));
        View received = row(list(shop), 0);
        View shipped = row(list(shop), 1);
        assertEquals("快充数据线", text(received, R.id.tv_goods_name));
        assertEquals("x1", text(received, R.id.tv_goods_num));
        assertEquals("申请售后", text(received, R.id.tv_1));
        assertEquals("查看物流", text(shipped, R.id.tv_1));
        assertEquals("确认收货", text(shipped, R.id.tv_2));

        tap(shop, R.id.rl_phone);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row dials the shop's number with ACTION_DIAL and a tel: Uri, so no call
        // permission is involved.
        assertEquals("tel:4008001234", dial.getDataString());

        // Confirming the last shipped line makes the whole order "3". The line then offers 申请售后
        // like the other line.
        tap(shipped, R.id.tv_2);
        await(() -> "3".equals(Backend.str(order("7"), "order_status")));
        await(() -> "申请售后".equals(text(row(list(row(shops, 0)), 1), R.id.tv_1)));
        assertEquals("3", lineStatus("7", "2"));

        tap(row(list(row(shops, 0)), 0), R.id.tv_1);
        Intent afterSale = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaleActivity.class.getName(), afterSale.getComponent().getClassName());
        assertEquals("4", afterSale.getStringExtra("goods_id"));
        assertEquals("7", afterSale.getStringExtra("order_id"));
    }

    /** Picks this file through the chooser of the after-sale screen (as the gallery would hand it over). */
    private static void pickImage(AfterSaleActivity activity, File file) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.iv_upload);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the chooser must be the album entry. Clicking it starts a pick for result,
        // which is answered with the file Uri as the gallery would.
        assertEquals("从相册选择", items.getItemAtPosition(1));
        items.performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File image(byte[] content) throws IOException {
        // Writes the given bytes to a temporary .jpg. An empty array gives an empty file, which
        // the failing-upload test uses.
        File file = File.createTempFile("after", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    @Test
    public void anAfterSaleRequestNeedsAReasonAndIsRecordedOnTheLine() throws IOException {
        signIn("13800000001");
        OrderInfoActivity detail = detail("3");
        RecyclerView shops = detail.findViewById(R.id.list_content);
        tap(row(list(row(shops, 0)), 0), R.id.tv_1);
        AfterSaleActivity activity = launch(shadowOf(detail).getNextStartedActivity());

        // Submitting before a reason is entered only shows a toast.
        click(activity, R.id.tv_submit);
        awaitToast("请输入退款原因");
        // The three-byte file uploads and adds one image. The URL of that image must match the
        // first entry of images in the refunds row.
        pickImage(activity, image(new byte[]{1, 2, 3}));
        awaitToast("上传成功！");
        UploadImgAdapter images = (UploadImgAdapter) ((RecyclerView) activity.findViewById(R.id.list_img)).getAdapter();
        assertEquals(1, images.getData().size());
        ((TextView) activity.findViewById(R.id.et_suggest)).setText("尺寸不对");
        click(activity, R.id.tv_submit);
        await(() -> findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        clickInDialog("确定");
        assertTrue(activity.isFinishing());

        // Reads the first row of refunds, which holds order 3, goods 4, the reason and the
        // uploaded image URLs.
        JsonObject refund = Backend.list("refunds").get(0).getAsJsonObject();
        assertEquals("3", Backend.str(refund, "order_id"));
        assertEquals("4", Backend.str(refund, "goods_id"));
        assertEquals("尺寸不对", Backend.str(refund, "refund_reason"));
        JsonArray urls = refund.getAsJsonArray("images");
        assertEquals(images.getData().get(0).getImg(), urls.get(0).getAsString());
        // the detail reloads: the line is in after-sale and offers no more buttons
        await(() -> row(list(row(shops, 0)), 0).findViewById(R.id.tv_1).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedUploadShowsTheServersMessageAndAddsNoImage() throws IOException {
        signIn("13800000001");
        AfterSaleActivity activity = launch(new Intent(app, AfterSaleActivity.class).putExtra("goods_id", "4").putExtra("order_id", "3"));
        // The empty file makes the server answer 请选择要上传的图片. No image is added and no refund is
        // recorded for goods 4.
        pickImage(activity, image(new byte[0]));
        awaitToast("请选择要上传的图片");
        assertEquals(0, ((UploadImgAdapter) ((RecyclerView) activity.findViewById(R.id.list_img)).getAdapter()).getData().size());
        assertNull(Backend.find("refunds", "goods_id", "4"));
    }
}
