package com.lorrito.huatuan.core.ui.buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.ui.me.address.AddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlaceOrderTest extends AppTest {

    /** What Orderout/getBuyInfo answers for goods 1 (spec 1) ×2 and cart line 1 (goods 2). */
    static BuyInfoResultBean buyInfo(boolean withAddress) {
        String address = withAddress ? "\"address\":{\"address_id\":\"1\",\"consignee\":\"刘先生\",\"phone\":\"13800000001\","
                + "\"province_name\":\"广东省\",\"city_name\":\"深圳市\",\"district_name\":\"南山区\",\"address\":\"科技园南路18号301\",\"is_default\":\"1\"}," : "";
        return new Gson().fromJson("{" + address + "\"total_price\":\"168.80\",\"goods\":["
                + "{\"shop_id\":\"1\",\"shop_name\":\"张记小吃\",\"goods\":[{\"cart_id\":\"\",\"goods_id\":\"1\",\"goods_spec_id\":\"1\","
                + "\"goods_name\":\"潮汕牛肉丸\",\"spec_name\":\"口味:原味 规格:500g\",\"goods_price\":\"39.90\",\"goods_num\":\"2\"}]},"
                + "{\"shop_id\":\"0\",\"shop_name\":\"华团自营\",\"goods\":[{\"cart_id\":\"1\",\"goods_id\":\"2\",\"goods_spec_id\":\"\","
                + "\"goods_name\":\"坚果礼盒\",\"spec_name\":\"\",\"goods_price\":\"89.00\",\"goods_num\":\"1\"}]}]}", BuyInfoResultBean.class);
    }

    static PlaceOrderActivity placeOrder(boolean withAddress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class);
        intent.putExtra("data", buyInfo(withAddress));
        return launch(intent);
    }

    /** Opens the address list that the screen asked for, taps the address shown with that name and hands the result back. */
    static void pickAddress(Activity from, String name) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        AddressActivity list = launch(asked.intent);
        await(() -> findText(list.findViewById(R.id.list_content), name) != null);
        View row = (View) findText(list.findViewById(R.id.list_content), name).getParent().getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());
        row.performClick();
        assertTrue(list.isFinishing());
        shadowOf(from).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void addressListShowsTheUsersAddressesAndAPickReturnsOne() {
        signIn("13800000001");
        PlaceOrderActivity order = placeOrder(false);
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_no_address).getVisibility());
        click(order, R.id.ly_address);
        pickAddress(order, "刘先生");
        assertEquals(View.GONE, order.findViewById(R.id.tv_no_address).getVisibility());
        assertEquals("广东省深圳市南山区科技园南路18号301", ((TextView) order.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() {
        signIn("13800000001");
        PlaceOrderActivity order = placeOrder(false);
        int orders = Backend.list("orders").size();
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
        for (String text : new String[]{"张记小吃", "潮汕牛肉丸", "口味:原味 规格:500g", "×2", "华团自营", "坚果礼盒", "￥89.00/件"}) {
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
        assertEquals("口味:原味 规格:500g", made.getAsJsonArray("goods").get(0).getAsJsonObject().get("goods_spec_price_name").getAsString());
        assertNull(Backend.find("carts", "id", "1"));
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
        Backend.find("users", "id", "1").addProperty("pay_password", "654321");
        PlaceOrderActivity order = placeOrder(true);
        click(order, R.id.tv_submit);
        await(() -> inDialog(way));
        clickInDialog(way);
        typePassword(password);
        return order;
    }

    @Test
    public void payingByAlipayHereLeavesTheOrderUnpaid() {
        PlaceOrderActivity order = orderAndPay("支付宝支付", "654321");
        awaitToast("支付失败：本机无法使用支付宝支付");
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
        assertTrue(inDialog("微信支付"));
        assertEquals(orders, Backend.list("orders").size());
    }

    @Test
    public void payingByWechatWithoutTheWechatAppIsRefused() {
        orderAndPay("微信支付", "654321");
        awaitToast("未安装微信，无法使用微信支付");
        assertEquals("wxpay", Backend.list("pay_orders").get(0).getAsJsonObject().get("pay_type").getAsString());
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        orderAndPay("支付宝支付", "111111");
        awaitToast("支付密码错误");
        assertEquals(0, Backend.list("pay_orders").size());
    }

    @Test
    public void aPaidAnswerEndsThePayment() {
        PayTask.resultStatus = "9000";
        try {
            PlaceOrderActivity order = orderAndPay("支付宝支付", "654321");
            awaitToast("支付成功");
            assertTrue(order.isFinishing());
        } finally {
            PayTask.resultStatus = "4000";
        }
    }
}
