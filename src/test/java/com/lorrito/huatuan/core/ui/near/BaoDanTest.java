/*
 * Drives the bill screen for shop 1 under Robolectric and checks what a submit leaves behind: the
 * toast shown, the next started activity and the rows in Backend's pay_orders. Each test builds
 * the screen with bill and an amount. A test that needs a signed-in user calls signInUser before
 * bill. It then picks a pay way with choose and calls submit, which clicks submit and types the
 * password. Without a signed-in user, submit opens LoginActivity instead, so these steps have to
 * run in that order.
 */
package com.lorrito.huatuan.core.ui.near;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BasePayActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

import backend.Backend;

import static com.lorrito.huatuan.core.ui.buy.PlaceOrderTest.inDialog;
import static com.lorrito.huatuan.core.ui.buy.PlaceOrderTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaoDanTest extends AppTest {

    /** The bill screen as the scanner opens it for shop 1 (owner user 3), with that amount typed in. */
    private static BaoDanActivity bill(String amount) {
        BaoDanActivity bill = launch(new Intent(RuntimeEnvironment.getApplication(), BaoDanActivity.class)
                .putExtra("shop_user_id", "3").putExtra("shop_id", "1").putExtra("type", "1"));
        ((TextView) bill.findViewById(R.id.et_money)).setText(amount);
        return bill;
    }

    /** Signs user 1 in and forgets the screens started on the way. */
    private static void signInUser() {
        signIn("13800000001");
        // Each call pops one queued intent, so the empty loop drains them all. Later
        // getNextStartedActivity checks then only see what the bill screen starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the main screen after signing in
        }
    }

    private static void choose(BaoDanActivity bill, String way) {
        click(bill, R.id.btn_sel_pay_way);
        // Opens the pay-way dialog and taps the entry with that label. The assert below makes a
        // mislabelled choice fail here rather than later in submit.
        clickInDialog(way);
        assertEquals(way, ((TextView) bill.findViewById(R.id.btn_sel_pay_way)).getText().toString());
    }

    private static void submit(BaoDanActivity bill) {
        click(bill, R.id.btn_submit);
        // Reuses PlaceOrderTest's helper to fill the password dialog that the submit click is
        // expected to raise.
        typePassword("123456");
    }

    @Test
    public void payingABillStoresItForTheShopAndStaysUnpaid() {
        signInUser();
        BaoDanActivity bill = bill("58");
        choose(bill, "支付宝支付");
        submit(bill);
        // With PayTask.resultStatus at 4000, the payment answer is a failure. The order must still
        // be stored, unpaid, and the screen stays open so the user can retry.
        awaitToast("支付失败：本机无法使用支付宝支付");
        JsonObject pay = Backend.list("pay_orders").get(0).getAsJsonObject();
        assertEquals("maidan", pay.get("kind").getAsString());
        assertEquals("1", pay.get("shop_id").getAsString());
        // The amount typed as 58 is stored with two decimals, as 58.00.
        assertEquals("58.00", pay.get("money").getAsString());
        assertEquals("0", pay.get("paid").getAsString());
        assertFalse(bill.isFinishing());
    }

    @Test
    public void anEmptyAmountIsAskedForAndASignedOutUserSignsInFirst() {
        BaoDanActivity bill = bill("");
        click(bill, R.id.btn_submit);
        awaitToast("请输入消费金额");
        // The empty-amount toast must come without any screen starting, not even the login screen.
        assertNull(shadowOf(bill).getNextStartedActivity());
        ((TextView) bill.findViewById(R.id.et_money)).setText("58");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(bill, R.id.btn_submit);
        // Once an amount is present, a signed-out submit goes to LoginActivity before any pay
        // step.
        assertEquals(LoginActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAPayMethodTheChoiceOpens() {
        signInUser();
        BaoDanActivity bill = bill("58");
        submit(bill);
        // Submitting with no pay way chosen reopens the pay-way dialog instead of creating an
        // order, so pay_orders stays empty.
        assertTrue(inDialog("微信支付"));
        assertEquals(0, Backend.list("pay_orders").size());
    }

    @Test
    public void anAmountOutsideTheShopsLimitsIsRefused() {
        signInUser();
        // 5 falls below the 10–5000 range named in the toast, so submitting writes no pay_orders
        // row.
        BaoDanActivity bill = bill("5");
        choose(bill, "微信支付");
        submit(bill);
        awaitToast("单笔消费金额需在10-5000元之间");
        assertEquals(0, Backend.list("pay_orders").size());
    }

    @Test
    public void anotherPayCodeIsPaidOnTheBillPage() throws Exception {
        signInUser();
        BaoDanActivity bill = bill("58");
        // setPayCode is not reachable from the test, so reflection sets the code yue directly.
        // This code is paid through a WebToolsActivity page rather than through PayTask.
        Method setPayCode = BasePayActivity.class.getDeclaredMethod("setPayCode", String.class);
        setPayCode.setAccessible(true);
        setPayCode.invoke(bill, "yue");
        submit(bill);
        await(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent page = shadowOf(bill).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        String orderNo = Backend.list("pay_orders").get(0).getAsJsonObject().get("order_no").getAsString();
        // The page URL carries signed-in user 1, shop 1, the new order_no, the pay code, and the
        // amount as typed: 58, not the stored 58.00.
        assertEquals("https://www.shop.example/M/Shop/bill_code.html?user_id=1&shop_id=1&order_no=" + orderNo
                + "&paytype=yue&money=58&is_mobile=1", page.getStringExtra("url"));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void aPaidAnswerShowsThePaymentResultPage() {
        // A 9000 resultStatus makes PayTask answer with success. The finally block puts back 4000,
        // so tests that run later still see the failure path.
        PayTask.resultStatus = "9000";
        try {
            signInUser();
            BaoDanActivity bill = bill("58");
            choose(bill, "支付宝支付");
            submit(bill);
            await(() -> shadowOf(bill).peekNextStartedActivity() != null);
            String orderNo = Backend.list("pay_orders").get(0).getAsJsonObject().get("order_no").getAsString();
            // On success the screen opens the result page for the stored order_no and then
            // finishes.
            assertEquals("https://www.shop.example/M/Scan/prize_state?order_no=" + orderNo,
                    shadowOf(bill).getNextStartedActivity().getStringExtra("url"));
            assertTrue(bill.isFinishing());
        } finally {
            PayTask.resultStatus = "4000";
        }
    }
}
