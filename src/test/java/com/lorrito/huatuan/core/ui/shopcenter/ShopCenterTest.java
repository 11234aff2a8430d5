package com.lorrito.huatuan.core.ui.shopcenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.shopcenter.order.OrderShopActivity;
import com.lorrito.huatuan.core.ui.shopcenter.order.ShopQueueOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop centre's screens, driven as the shop owner (13800000003, shop 1) does.
 */
public class ShopCenterTest extends AppTest {

    static <T extends Activity> T open(Class<T> cls, String key, String value) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value));
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list_content);
    }

    static int rows(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks after the double-click guard (PerfectClickListener) has passed. */
    static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, id);
    }

    static JsonObject row(String list, String key, String value) {
        return Backend.find(list, key, value);
    }

    @Test
    public void incomeAndWithdrawalRecordsListTheShopsRecords() {
        signIn("13800000003");
        MoneyDetailActivity income = open(MoneyDetailActivity.class, "", "");
        await(() -> rows(income) == 1);
        assertTrue(findText(list(income), "买单收入") != null);
        TxDetailActivity withdrawals = open(TxDetailActivity.class, "", "");
        await(() -> rows(withdrawals) == 1);
        assertTrue(findText(list(withdrawals), "-500.00") != null);
    }

    @Test
    public void shopOrdersPageByCursorUntilMinusOneAndRefreshStartsOver() {
        for (int i = 0; i < 11; i++) {
            JsonObject order = row("orders", "order_id", "1").deepCopy();
            order.addProperty("order_id", String.valueOf(100 + i));
            Backend.list("orders").add(order);
        }
        signIn("13800000003");
        OrderShopActivity orders = open(OrderShopActivity.class, "shop_id", "1");
        await(() -> rows(orders) == 10);
        SmartRefreshLayout refresh = orders.findViewById(R.id.refrensh);
        refresh.autoLoadMore();
        await(() -> rows(orders) == 12);
        assertFalse("the end (-1) stops load-more", refresh.autoLoadMore());
        refresh.autoRefresh();
        await(() -> rows(orders) == 10);
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(orders) == 12);
    }

    @Test
    public void cancellingAWaitingCustomerReloadsTheQueueWithoutIt() {
        signIn("13800000003");
        ShopQueueOrderActivity queue = open(ShopQueueOrderActivity.class, "shop_id", "1");
        await(() -> "1".equals(text(queue, R.id.tv_pdzrs)) && rows(queue) == 1);
        assertEquals("150.00", text(queue, R.id.tv_dpsy));
        list(queue).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search).performClick();
        await(() -> findTextInDialog("取消成功"));
        clickInDialog("确定");
        await(() -> rows(queue) == 0);
        assertEquals(5, row("queue_orders", "order_id", "1").get("status").getAsInt());
    }

    static boolean findTextInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void spendingRangeNeedsBothValuesAndIsStored() {
        signIn("13800000003");
        SetConsumptionActivity range = open(SetConsumptionActivity.class, "shop_id", "1");
        await(() -> "5000".equals(text(range, R.id.et_kssl)) && "10".equals(text(range, R.id.et_kss2)));
        ((TextView) range.findViewById(R.id.et_kss2)).setText("");
        click(range, R.id.tv_scan);
        awaitToast("请输入最低消费金额");
        ((TextView) range.findViewById(R.id.et_kssl)).setText("800");
        ((TextView) range.findViewById(R.id.et_kss2)).setText("20");
        tap(range, R.id.tv_scan);
        await(range::isFinishing);
        assertEquals("800", Backend.str(row("shops", "id", "1"), "shop_pay_max"));
        assertEquals("20", Backend.str(row("shops", "id", "1"), "shop_pay_min"));
    }

    @Test
    public void conversionRefusesAnEmptyAmountAndMovesTheAmount() {
        signIn("13800000003");
        ConversionActivity conversion = open(ConversionActivity.class, "shop_id", "1");
        click(conversion, R.id.btn_submit);
        awaitToast("请输入要转换的交易积分");
        ((TextView) conversion.findViewById(R.id.et_money)).setText("100");
        tap(conversion, R.id.btn_submit);
        await(() -> findTextInDialog("转换成功"));
        clickInDialog("确定");
        assertTrue(conversion.isFinishing());
        assertEquals("760.00", Backend.str(row("users", "id", "3"), "money"));
        assertEquals("2400.00", Backend.str(row("shops", "id", "1"), "shop_money"));
    }
}
