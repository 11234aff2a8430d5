/*
 * Covers withdrawal from two entry points: ApplyMoneyActivity launched directly with type 2 and a
 * balance for a shop, and TxActivity started from the wallet for a user. The shop test walks the
 * flow in order. It picks a bank card through BankCardsActivity for a result, triggers each amount
 * check, then enters the pay password on the dialog keypad, first wrong and then right, and checks
 * the Backend balance and account log. The tap, type, text, row and list helpers come from
 * ShopCenterTest.
 */
package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.me.bankcards.BankCardsActivity;
import com.lorrito.huatuan.core.ui.me.tx.TxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.findTextInDialog;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.list;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.row;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.rows;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.tap;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.text;
import static com.lorrito.huatuan.core.ui.shopcenter.ShopCenterTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawal (ApplyMoneyActivity) for a shop (type 2) and for a user (TxActivity, type 1), with the bank card chosen.
 */
public class ApplyMoneyTest extends AppTest {

    public static void typeOnKeypad(String password) {
        // Enters the password one character at a time by clicking the dialog key labelled with
        // that character, so "654321" makes six clicks in that order.
        for (char c : password.toCharArray()) {
            clickInDialog(String.valueOf(c));
        }
    }

    @Test
    public void shopWithdrawalChoosesACardChecksTheAmountAndThePayPassword() {
        signIn("13800000003");
        // openIntent first drains the starts recorded while signing in. The money extra of 2300.00
        // is the balance that the amount checks compare against.
        ApplyMoneyActivity apply = ShopCenterTest.openIntent(new Intent(RuntimeEnvironment.getApplication(), ApplyMoneyActivity.class)
                .putExtra("type", 2).putExtra("money", "2300.00"));
        await(() -> text(apply, R.id.tv_txsm).startsWith("商家提现"));
        // btn_tx_ll is hidden for a shop (type 2); the user withdrawal below shows it.
        assertEquals(View.GONE, apply.findViewById(R.id.btn_tx_ll).getVisibility());
        // No card yet: the card list opens for a result, and a tap on a card returns it.
        tap(apply, R.id.btn_submit);
        // With no card chosen, submit starts the card list for a result. The recorded intent is
        // then launched as a real activity.
        ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
        BankCardsActivity cards = launch(asked.intent);
        await(() -> rows(cards) == 1);
        assertTrue(findText(list(cards), "招商银行") != null);
        list(cards).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(cards.isFinishing());
        // Robolectric does not route the result back by itself, so the card screen's result code
        // and intent are passed to the withdrawal screen by hand.
        shadowOf(apply).receiveResult(asked.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("6214000000005678", text(apply, R.id.btn_sel_bank_card));

        // The amount checks run in order: an empty field gives the enter-amount toast, 3000
        // exceeds the 2300.00 balance, and a lone "." counts as no amount.
        tap(apply, R.id.btn_submit);
        awaitToast("请输入提现金额");
        type(apply, R.id.et_tx_jin_e, "3000");
        tap(apply, R.id.btn_submit);
        awaitToast("余额不足");
        type(apply, R.id.et_tx_jin_e, ".");
        tap(apply, R.id.btn_submit);
        awaitToast("请输入提现金额");
        tap(apply, R.id.btn_tx_all);
        // The withdraw-all button copies the full balance into the amount field.
        assertEquals("2300.00", text(apply, R.id.et_tx_jin_e));
        type(apply, R.id.et_tx_jin_e, "500");
        tap(apply, R.id.btn_submit);
        typeOnKeypad("111111");
        await(() -> findTextInDialog("支付密码错误"));
        // A wrong password leaves shop 1's shop_money untouched.
        assertEquals("2300.00", Backend.str(row("shops", "id", "1"), "shop_money"));
        // The right password withdraws 500, so the balance goes from 2300.00 to 1800.00. The last
        // entry in account_log records -500.00.
        typeOnKeypad("654321");
        await(() -> findTextInDialog("提现成功！"));
        clickInDialog("确定");
        assertTrue(apply.isFinishing());
        assertEquals("1800.00", Backend.str(row("shops", "id", "1"), "shop_money"));
        assertEquals("-500.00", Backend.str(Backend.list("account_log").get(Backend.list("account_log").size() - 1).getAsJsonObject(), "amount"));
    }

    @Test
    public void theWalletOpensTheUsersWithdrawal() {
        signIn("13800000001");
        // A plain Activity is the caller, so that the intent built by TxActivity.start can be
        // captured and launched.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        TxActivity.start(me, "120.50");
        TxActivity tx = launch(shadowOf(me).getNextStartedActivity());
        // For a user the heading differs, the available amount comes from the extra passed to
        // start, and btn_tx_ll is shown; tapping it opens a page over https.
        await(() -> text(tx, R.id.tv_txsm).startsWith("用户提现"));
        assertEquals("可提现额度120.50元", text(tx, R.id.tv_ktxed));
        assertEquals(View.VISIBLE, tx.findViewById(R.id.btn_tx_ll).getVisibility());
        tap(tx, R.id.btn_tx_ll);
        assertTrue(shadowOf(tx).getNextStartedActivity().getStringExtra("url").startsWith("https://"));
    }
}
