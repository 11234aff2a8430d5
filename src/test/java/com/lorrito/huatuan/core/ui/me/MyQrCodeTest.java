/*
 * Drives the my-QR-code screen under Robolectric against the test backend, and the users row of
 * user 1 decides which path the screen takes. If ewm_pay_status is unset, the screen starts the
 * fee screen for a result with request code 1 and type "2". The test then lets an Alipay payment
 * fail, hands a cancelled result back, and checks that the screen closes while the status stays
 * empty. If the status is "1", the screen finishes and starts CreatQrCodeActivity with the bill
 * page address for user 1.
 */
package com.lorrito.huatuan.core.ui.me;

import android.app.Activity;
import android.content.Intent;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.me.collect.CreatQrCodeActivity;
import com.lorrito.huatuan.core.ui.me.collect.OpenQrCodeActivity;
import com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static com.lorrito.huatuan.core.ui.shopcenter.ApplyMoneyTest.typeOnKeypad;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.row;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.tap;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My QR code: opened through the user-code fee (OpenQrCodeActivity, type "2"), shown once opened.
 */
public class MyQrCodeTest extends AppTest {

    private MyQrCodeActivity openMine() {
        // Builds an explicit intent from the Robolectric application. Each test signs in first, so
        // the screen reads the right user.
        return ShopCenterTest.openIntent(new Intent(RuntimeEnvironment.getApplication(), MyQrCodeActivity.class));
    }

    @Test
    public void anUnopenedCodeAsksForTheFeeAndStaysUnopenedWhenThePaymentFails() {
        signIn("13800000001");
        MyQrCodeActivity mine = openMine();
        // A one-element array lets the lambda given to await store the intent it finds, because a
        // captured local variable cannot be assigned inside a lambda.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        await(() -> {
            // getNextStartedActivityForResult removes each intent it returns. Intents with other
            // request codes are therefore dropped while polling, and only the one with request
            // code 1 is kept.
            ShadowActivity.IntentForResult next = shadowOf(mine).getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1) {
                found[0] = next;
            }
            return found[0] != null;
        });
        ShadowActivity.IntentForResult asked = found[0];
        assertEquals("2", asked.intent.getStringExtra("type"));
        OpenQrCodeActivity pay = launch(asked.intent);
        // The fee screen shows 19.90 only after the fee has loaded, so the taps wait for it.
        await(() -> "19.90".equals(text(pay, R.id.tv_pay_money)));
        tap(pay, R.id.btn_alipay);
        assertTrue(pay.findViewById(R.id.btn_alipay).isSelected());
        tap(pay, R.id.tv_submit);
        // Enters the six-digit password through the keypad helper from ApplyMoneyTest. The payment
        // then fails because Alipay cannot run on the test device, and the fee screen stays open.
        typeOnKeypad("654321");
        awaitToast("支付失败：本机无法使用支付宝支付");
        assertFalse(pay.isFinishing());
        // Hands back a cancelled result, as the closed fee screen would. With no paid status, the
        // QR screen then finishes itself.
        shadowOf(mine).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertTrue(mine.isFinishing());
        // After the failed payment, ewm_pay_status is still empty in the backend row, so the code
        // counts as unopened.
        assertEquals("", Backend.str(row("users", "id", "1"), "ewm_pay_status"));
    }

    @Test
    public void anOpenedCodeIsShown() {
        // Marks the code of user 1 as opened before signing in, so the screen skips the fee and
        // goes straight to showing the code.
        row("users", "id", "1").addProperty("ewm_pay_status", "1");
        signIn("13800000001");
        MyQrCodeActivity mine = openMine();
        await(mine::isFinishing);
        Intent shown = shadowOf(mine).getNextStartedActivity();
        assertEquals(CreatQrCodeActivity.class.getName(), shown.getComponent().getClassName());
        // The address is Backend.HOST plus the bill page, with shop_id 0 and user_id 1, the
        // signed-in user.
        assertEquals(Backend.HOST + "/M/Shop/bill.html?name=huatuan&shop_id=0&user_id=1", shown.getStringExtra("url"));
    }
}
