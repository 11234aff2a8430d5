/*
 * Drives the order path end to end for user 1: placeOrder opens the cart, settles it and launches
 * the order screen the cart started, and pickAddress answers an address request by hand. Tests
 * check what the order screen shows, and the orders, pay_orders and carts lists the backend holds
 * after submitting. They also drive the pay dialog, where a way is picked and the pay password is
 * typed on the keypad. PayTask.resultStatus is a shared static value, set by one test and put back
 * in finally to the value the others run with.
 */
package com.lorrito.huatuan.core.ui.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.me.address.AddressActivity;
import com.lorrito.huatuan.core.ui.shop.ShopCarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaceOrderTest extends AppTest {

    /**
     * The signed-in user 1 settles the cart (goods 2 ×1, goods 1 in spec 1 ×2), which opens the order screen; without an
     * address when the user has none.
     */
    static PlaceOrderActivity placeOrder(boolean withAddress) {
        if (!withAddress) {
            // Drops the first row of the backend's address list, leaving user 1 without an
            // address.
            Backend.list("addresses").remove(0);
        }
        ShopCarActivity cart = launch(new Intent(RuntimeEnvironment.getApplication(), ShopCarActivity.class));
        // Waits for the cart to load: one line at 89.00 plus two at 39.90 gives 168.80.
        await(() -> "合计：￥168.80".contentEquals(((TextView) cart.findViewById(R.id.tv_total)).getText()));
        // Empties the queue, so the next intent read afterwards is the order screen's.
        while (shadowOf(cart).getNextStartedActivity() != null) {
            // screens started before (the main screen after signing in)
        }
        click(cart, R.id.tv_js);
        // peek leaves the intent queued for the get on the next line.
        await(() -> shadowOf(cart).peekNextStartedActivity() != null);
        return launch(shadowOf(cart).getNextStartedActivity());
    }

    /** Opens the address list that the screen asked for, checks the default tags, taps the address of that name. */
    static void pickAddress(Activity from, String name) {
        // Robolectric does not deliver the list's result to the order screen by itself, so it is
        // read from the list's shadow and handed back with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddressActivity list = launch(asked.intent);
        View rows = list.findViewById(R.id.list_content);
        await(() -> findText(rows, name) != null);
        // Two getParent calls climb from the name text to the clickable row view, which relies on
        // the row layout's nesting.
        View liu = (View) findText(rows, "刘先生").getParent().getParent();
        assertEquals(View.VISIBLE, liu.findViewById(R.id.tv_default).getVisibility());
        View picked = (View) findText(rows, name).getParent().getParent();
        // Only the default row shows the tag: true for the default address itself, false for any
        // other.
        assertEquals(picked == liu, picked.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        picked.performClick();
        assertTrue(list.isFinishing());
        shadowOf(from).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void tappingTheAddressPicksAnotherOneForTheOrder() {
        signIn("13800000001");
        // A deep copy keeps the seeded address unchanged; the copy becomes address 2, not default,
        // with its own region codes and street.
        JsonObject second = Backend.find("addresses", "id", "1").deepCopy();
        second.addProperty("id", "2");
        second.addProperty("consignee", "王女士");
        second.addProperty("province", "330000");
        second.addProperty("city", "330100");
        second.addProperty("district", "330106");
        second.addProperty("address", "文三路9号");
        second.addProperty("is_default", "0");
        Backend.list("addresses").add(second);
        PlaceOrderActivity order = placeOrder(true);
        assertEquals("刘先生", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        click(order, R.id.ly_address);
        pickAddress(order, "王女士");
        // The order screen now shows the picked address, built from its region codes and street.
        assertEquals("浙江省杭州市西湖区文三路9号", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());
        // The new order is appended, so its index is the old size.
        int orders = Backend.list("orders").size();
        click(order, R.id.tv_submit);
        await(() -> Backend.list("orders").size() == orders + 1);
        assertEquals("2", Backend.list("orders").get(orders).getAsJsonObject().get("address_id").getAsString());
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() {
        signIn("13800000001");
        PlaceOrderActivity order = placeOrder(false);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_no_address).getVisibility());
        int orders = Backend.list("orders").size();
        // Without an address, submitting toasts, opens the address list for a result and stores no
        // order.
        click(order, R.id.tv_submit);
        awaitToast("请选择收货地址");
        assertEquals(AddressActivity.class.getName(), shadowOf(order).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(orders, Backend.list("orders").size());
    }

    @Test
    public void placingAnOrderStoresItUnpaidAndTakesTheLinesOutOfTheCart() {
        signIn("13800000001");
        PlaceOrderActivity order = placeOrder(true);
        View list = order.findViewById(R.id.list_content);
        for (String text : new String[]{"张记小吃", "潮汕牛肉丸", "口味:原味 规格:500g", "×2", "平台自营", "坚果礼盒", "￥89.00/件"}) {
            assertNotNull(text, findText(list, text));
        }
        assertEquals("￥168.80", ((TextView) order.findViewById(R.id.tv_total_price)).getText().toString());
        assertEquals("刘先生", ((TextView) order.findViewById(R.id.tv_name)).getText().toString());
        int orders = Backend.list("orders").size();
        click(order, R.id.tv_submit);
        await(() -> Backend.list("orders").size() == orders + 1);
        JsonObject made = Backend.list("orders").get(orders).getAsJsonObject();
        assertEquals("0", made.get("order_status").getAsString());
        assertEquals("168.80", made.get("total_commodity_price").getAsString());
        // Goods index 1 is the line bought in a spec, and its spec text is stored with the order.
        assertEquals("口味:原味 规格:500g", made.getAsJsonArray("goods").get(1).getAsJsonObject().get("goods_spec_price_name").getAsString());
        // Placing the order empties user 1's cart.
        assertEquals(0, Backend.findAll("carts", "user_id", "1").size());
        // the pay step follows
        await(() -> inDialog("支付宝支付"));
    }

    public static boolean inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Types the pay password on the keypad. */
    public static void typePassword(String password) {
        for (char c : password.toCharArray()) {
            clickInDialog(String.valueOf(c));
        }
    }

    /** User 1 (pay password 654321) places the order and pays it that way with that password. */
    private PlaceOrderActivity orderAndPay(String way, String password) {
        signIn("13800000001");
        // Sets user 1's pay password in the backend data, after signing in.
        Backend.find("users", "id", "1").addProperty("pay_password", "654321");
        PlaceOrderActivity order = placeOrder(true);
        click(order, R.id.tv_submit);
        await(() -> inDialog(way));
        clickInDialog(way);
        // Each digit is one keypad key, found by its text in the latest dialog.
        typePassword(password);
        return order;
    }

    @Test
    public void payingByAlipayHereLeavesTheOrderUnpaid() {
        PlaceOrderActivity order = orderAndPay("支付宝支付", "654321");
        awaitToast("支付失败：本机无法使用支付宝支付");
        // The pay request is stored as alipay for 168.80, yet the newest order stays at status 0
        // and the screen stays open.
        JsonObject pay = Backend.list("pay_orders").get(0).getAsJsonObject();
        assertEquals("alipay", pay.get("pay_type").getAsString());
        assertEquals("168.80", pay.get("money").getAsString());
        int orders = Backend.list("orders").size();
        assertEquals("0", Backend.list("orders").get(orders - 1).getAsJsonObject().get("order_status").getAsString());
        assertFalse(order.isFinishing());
        // the order stays and can be paid again
        assertEquals("去付款", ((TextView) order.findViewById(R.id.tv_submit)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(order, R.id.tv_submit);
        // Paying again opens the pay dialog at once and adds no second order.
        assertTrue(inDialog("微信支付"));
        assertEquals(orders, Backend.list("orders").size());
    }

    @Test
    public void payingByWechatWithoutTheWechatAppIsRefused() {
        orderAndPay("微信支付", "654321");
        awaitToast("未安装微信，无法使用微信支付");
        // A pay request is stored with type wxpay even though paying is refused.
        assertEquals("wxpay", Backend.list("pay_orders").get(0).getAsJsonObject().get("pay_type").getAsString());
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        orderAndPay("支付宝支付", "111111");
        awaitToast("支付密码错误");
        // A wrong password stores no pay request.
        assertEquals(0, Backend.list("pay_orders").size());
    }

    @Test
    public void aPaidAnswerEndsThePayment() {
        // Set for this test only; finally puts back 4000, so the other tests keep getting the
        // answer they expect.
        PayTask.resultStatus = "9000";
        try {
            PlaceOrderActivity order = orderAndPay("支付宝支付", "654321");
            awaitToast("支付成功");
            // A paid answer closes the order screen.
            assertTrue(order.isFinishing());
        } finally {
            PayTask.resultStatus = "4000";
        }
    }
}
