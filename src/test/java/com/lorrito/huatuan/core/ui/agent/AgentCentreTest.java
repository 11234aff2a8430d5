/*
 * Signs in as seeded users, edits the backend's data lists directly to set up or check state, then
 * launches agent screens under Robolectric and asserts on their views and on the rows the backend
 * stored. Helpers wrap the common steps: tap waits out the double-click guard before clicking,
 * tapRow lays a list out so its rows exist before clicking one, and addIncome appends account
 * records to the backend's list. A started screen is only queued on the starting activity's
 * shadow, so tests read it with getNextStartedActivity and launch it themselves. Lifecycle
 * controllers are used where a screen must be left and shown again.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.lorrito.huatuan.core.ui.shopcenter.ApplyMoneyActivity;
import com.lorrito.huatuan.utils.SPUtils;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent centre, driven through its screens as the agent uses them. */
public class AgentCentreTest extends AppTest {

    private static <T extends Activity> T open(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * The tests call addProperty on the returned row and then expect screens and later answers to
     * show that change.
     */
    private static JsonObject row(String list, String key, String value) {
        return Backend.find(list, key, value);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks a button guarded against double clicks (PerfectClickListener), a moment after the last click. */
    private static void tap(Activity activity, int id) {
        // Moves the main looper's clock 600 ms on, so the listener sees enough time since the
        // previous click; a tap right after another would be dropped by the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(activity, id);
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of the screen (the one of the page shown, in a pager). */
    private static RecyclerView list(View root) {
        return root.findViewById(R.id.list_content);
    }

    private static int rows(View root) {
        return list(root).getAdapter().getItemCount();
    }

    /** Taps row `position` of the list and answers the screen that it starts. */
    private static Intent tapRow(Activity activity, int position) {
        RecyclerView list = list(activity.getWindow().getDecorView());
        // The list binds rows only during layout, so a fixed 1080 by 1920 pass binds the rows that
        // fit; findViewHolderForAdapterPosition returns null for a position beyond them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is read once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Adds account records of the agent (user 2) from shop 1, made `ago` seconds back. */
    private static void addIncome(int count, long ago) {
        for (int i = 0; i < count; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Backend.nextId("account_log", "id"));
            for (String[] kv : new String[][]{{"user_id", "2"}, {"utype", "3"}, {"type", "3"}, {"deal_type", "3"}, {"shop_id", "1"}}) {
                row.addProperty(kv[0], kv[1]);
            }
            row.addProperty("amount", "1.00");
            row.addProperty("remark", "分润" + i);
            // Example: addIncome(10, 40 * 24 * 3600) adds ten records of 1.00, remarks ending in 0
            // to 9, all forty days old.
            row.addProperty("cre_time", -ago);
            Backend.list("account_log").add(row);
        }
    }

    /** Waits for a dialog showing this text. */
    private static void awaitDialog(String text) {
        // getLatestDialog is null before any dialog has shown, and a dismissed dialog stays the
        // latest, so both checks come before the text search.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    // ---- apply ----

    @Test
    public void applyingNeedsANameAndPutsTheUserUnderReview() {
        signIn("13800000001");
        ApplyAgentActivity apply = open(ApplyAgentActivity.class);
        assertEquals("13800000001", ((TextView) apply.findViewById(R.id.tv_phone)).getText().toString());

        // With the name empty, the toast is already there without waiting, and the user's is_agent
        // is still 0.
        click(apply, R.id.btn_submit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Backend.str(row("users", "id", "1"), "is_agent"));

        type(apply, R.id.et_name, "刘申请");
        click(apply, R.id.btn_submit);
        awaitDialog("提交完成");
        // Submitting sets is_agent to 3 and stores an agents row with the typed name; the refused
        // centre tap at the end ties 3 to the review state.
        assertEquals("3", Backend.str(row("users", "id", "1"), "is_agent"));
        assertEquals("刘申请", Backend.str(row("agents", "user_id", "1"), "realname"));
        clickInDialog("确定");
        assertTrue(apply.isFinishing());

        // Clears the first-start flag so MainActivity does not send the user to the guide.
        SPUtils.noUserInstance().put("FIST_IN", false);
        MainActivity main = launch(intent(MainActivity.class));
        click(main, R.id.tv_tab_me);
        // Waits for the signed-in user's agent status to read 3; tapping sooner would test the
        // status from before applying.
        await(() -> "3".equals(UserInfo.getInstance().getAgentStatus()));
        click(main, R.id.tv_agent_center);
        awaitToast("您的服务商权限正在审核中，请耐心等待");
    }

    @Test
    public void theAgreementOpensItsPage() {
        signIn("13800000001");
        ApplyAgentActivity apply = open(ApplyAgentActivity.class);
        click(apply, R.id.tv_xieyi);
        Intent page = shadowOf(apply).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("服务商协议", page.getStringExtra("title"));
    }

    // ---- the centre ----

    @Test
    public void theCentreShowsTheAgentAndReloadsOnReturn() {
        signIn("13800000002");
        // Built through a controller rather than launch, so the test can pause, stop, restart and
        // resume the same activity.
        ActivityController<AgentCenterActivity> controller = Robolectric.buildActivity(AgentCenterActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        await(() -> "李建国".equals(text(root, R.id.tv_dpmc)));
        assertEquals("1500.00", text(root, R.id.tv_dpsy));
        assertEquals("13800000002", text(root, R.id.tv_des));
        assertEquals("+12.50", text(root, R.id.tv_jrsy));

        // The balance is changed in the backend while the screen is stopped; seeing 900.00 after
        // resume proves the screen loads again on return.
        controller.pause().stop();
        row("agents", "user_id", "2").addProperty("agent_money", "900.00");
        controller.restart().resume();
        await(() -> "900.00".equals(text(root, R.id.tv_dpsy)));
    }

    /** The list of the centre's tab for that period (1 today, 2 a month, 3 three months). */
    private static View period(AgentCenterActivity centre, int status) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void eachTabListsTheIncomeOfItsPeriodByCursor() {
        signIn("13800000002");
        // Forty days back puts the ten added records in the three-month tab only, so tab 3 fills
        // its first page of 10 while tabs 1 and 2 keep their seeded 1 and 3 rows.
        addIncome(10, 40 * 24 * 3600);
        AgentCenterActivity centre = launch(intent(AgentCenterActivity.class));
        await(() -> rows(period(centre, 3)) == 10);
        assertEquals(1, rows(period(centre, 1)));
        assertEquals(3, rows(period(centre, 2)));
        assertNotNull(findText(period(centre, 1), "张记小吃交易分润"));

        SmartRefreshLayout refresh = period(centre, 3).findViewById(R.id.refrensh);
        // Loading more adds the next page, from 10 to 14 rows, and a refresh drops back to the
        // first page of 10.
        refresh.autoLoadMore();
        await(() -> rows(period(centre, 3)) == 14);
        refresh.autoRefresh();
        await(() -> rows(period(centre, 3)) == 10);
    }

    @Test
    public void withdrawingBeforeTheHeaderLoadsPassesANumber() {
        signIn("13800000002");
        AgentCenterActivity centre = launch(intent(AgentCenterActivity.class));
        // Clicked right after launch, before any await, so the money extra is whatever the screen
        // holds before the header loads.
        click(centre, R.id.ly_tx);
        Intent withdraw = shadowOf(centre).getNextStartedActivity();
        assertEquals(ApplyMoneyActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(3, withdraw.getIntExtra("type", 0));
        // Throws, failing the test, when the extra is null or not a number.
        Double.parseDouble(withdraw.getStringExtra("money"));
        launch(withdraw);
    }

    @Test
    public void eachEntryOfTheCentreOpensItsScreen() {
        signIn("13800000002");
        AgentCenterActivity centre = launch(intent(AgentCenterActivity.class));
        // Parallel arrays: entry i must open screens[i]; the first two both open
        // AgentMoneyDetailActivity and differ only by the p extra, 0 and 1.
        int[] ids = {R.id.tv_dpsy, R.id.tv_txmx, R.id.tv_own_shop, R.id.tv_tjywy, R.id.tv_ywylb, R.id.tv_agent_info, R.id.tv_conversion};
        Class<?>[] screens = {AgentMoneyDetailActivity.class, AgentMoneyDetailActivity.class, OwnShopActivity.class,
                AddSalesmanActivity.class, SalesmanListActivity.class, AgentCenterInfoActivity.class, AgentConversionActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // tap rather than click, since these clicks come in quick succession on the same
            // guarded screen.
            tap(centre, ids[i]);
            Intent next = shadowOf(centre).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i < 2) {
                assertEquals(i, next.getIntExtra("p", -1));
            }
        }
    }

    // ---- the title bars leave room for the status bar ----

    /** The bar's content sits whole below the status bar, 48dp tall, inside the bar. */
    private static void assertWholeBelowStatusBar(View bar, View content) {
        int[] barAt = new int[2];
        int[] at = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(at);
        // Index 1 holds the y coordinate; the content's top must sit at least a status bar's
        // height below the bar's top.
        assertTrue(at[1] - barAt[1] >= StatusBarUtils.getStatusBarHeight(bar));
        // 48dp in pixels, e.g. 96 at density 2.0.
        assertEquals(Math.round(48 * bar.getResources().getDisplayMetrics().density), content.getHeight());
        assertTrue(at[1] + content.getHeight() <= barAt[1] + bar.getHeight());
    }

    @Test
    public void titleBarsShowTheirTitleAndButtonsWhole() {
        signIn("13800000002");
        AgentCenterActivity centre = launch(intent(AgentCenterActivity.class));
        View bar = centre.findViewById(R.id.rl_titles);
        // Idles so work posted during setup runs before positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertWholeBelowStatusBar(bar, findText(bar, "服务商中心"));
        assertWholeBelowStatusBar(bar, centre.findViewById(R.id.iv_backs));

        AddShopActivity add = launch(intent(AddShopActivity.class));
        bar = add.findViewById(R.id.title);
        shadowOf(Looper.getMainLooper()).idle();
        assertWholeBelowStatusBar(bar, findText(bar, "添加商家"));
        assertWholeBelowStatusBar(bar, findText(bar, "返回"));

        GoodsInfo2Activity goods = launch(intent(GoodsInfo2Activity.class).putExtra("goodsId", "1"));
        shadowOf(Looper.getMainLooper()).idle();
        // The goods screen is given goods 1 through the goodsId extra; its top bar and back icon
        // are checked the same way.
        assertWholeBelowStatusBar(goods.findViewById(R.id.ly_top), goods.findViewById(R.id.iv_back2));
    }

    // ---- balance and withdrawal records ----

    @Test
    public void balanceRecordsArePagedAndWithdrawalsHaveTheirTab() throws Exception {
        signIn("13800000002");
        // One hour back; the first page holds 10 rows and loading more brings the total to 16.
        addIncome(10, 3600);
        Activity detail = launch(intent(AgentMoneyDetailActivity.class).putExtra("p", 0));
        View page = detail.getWindow().getDecorView();
        await(() -> rows(page) == 10);
        ((SmartRefreshLayout) detail.findViewById(R.id.refrensh)).autoLoadMore();
        await(() -> rows(page) == 16);
        // The row with the first added record's remark must vanish while the backend is held
        // silent.
        refreshDropsRow(page, "分润0");

        // p 1 opens the withdrawal tab, which must show the seeded withdrawal of -200.00.
        Activity tx = launch(intent(AgentMoneyDetailActivity.class).putExtra("p", 1));
        await(() -> findText(tx.getWindow().getDecorView(), "服务商提现") != null);
        assertNotNull(findText(tx.getWindow().getDecorView(), "-200.00"));
    }

    // ---- the agent's shops and a shop's income ----

    @Test
    public void ownShopsAreListedAndOpenTheirIncome() throws Exception {
        signIn("13800000002");
        OwnShopActivity shops = launch(intent(OwnShopActivity.class));
        await(() -> rows(shops.getWindow().getDecorView()) == 1);
        Intent income = tapRow(shops, 0);
        assertEquals(AgentShopInfoAcyivity.class.getName(), income.getComponent().getClassName());
        // The intent carries the shop owner's user id as a string, 3 for the seeded shop.
        assertEquals("3", income.getStringExtra("shop_user_id"));

        AgentShopInfoAcyivity info = launch(income);
        View root = info.getWindow().getDecorView();
        await(() -> rows(root) == 4);
        assertEquals("张记小吃", text(root, R.id.tv_name));
        assertEquals("广东省 深圳市 南山区", text(root, R.id.tv_address));
        assertNotNull(findText(root, "12.50"));
        refreshDropsRow(root, "12.50");
    }

    @Test
    public void shopListsPageByCursorUntilTheEnd() {
        signIn("13800000002");
        // Adds ten shops for agent 2, with user ids 10 to 19, beside the seeded one: 11 in all.
        for (int i = 0; i < 10; i++) {
            JsonObject shop = new JsonObject();
            shop.addProperty("id", Backend.nextId("shops", "id"));
            shop.addProperty("user_id", "1" + i);
            shop.addProperty("shop_name", "店" + i);
            shop.addProperty("agent_id", "2");
            Backend.list("shops").add(shop);
        }
        OwnShopActivity shops = launch(intent(OwnShopActivity.class));
        View root = shops.getWindow().getDecorView();
        SmartRefreshLayout refresh = shops.findViewById(R.id.refrensh);
        // Worked through: the first page shows 10, loading more adds the last 1 for 11, a further
        // load finds nothing and leaves 11, and a refresh returns to the first 10.
        await(() -> rows(root) == 10);
        refresh.autoLoadMore();
        await(() -> rows(root) == 11);
        refresh.autoLoadMore();
        // A count that must stay the same cannot be awaited, so the looper is just idled for 300
        // ms before checking.
        idleUntil(() -> false, 300);
        assertEquals(11, rows(root));
        refresh.autoRefresh();
        idleUntil(() -> false, 300);
        assertEquals(10, rows(root));
    }

    // ---- salesmen ----

    @Test
    public void anAddedSalesmanAppearsInTheListWhenItShowsAgain() {
        signIn("13800000002");
        ActivityController<SalesmanListActivity> controller = Robolectric.buildActivity(SalesmanListActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        await(() -> rows(root) == 1);
        // The list is stopped while the add screen is in front, as it would be under another
        // activity.
        controller.pause().stop();

        AddSalesmanActivity add = launch(intent(AddSalesmanActivity.class));
        // Each tap fills one more field; the name is checked before the phone, and both toasts
        // appear without waiting.
        tap(add, R.id.tv_search);
        assertEquals("请输入业务员姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "小赵");
        tap(add, R.id.tv_search);
        assertEquals("请输入业务员手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13900000010");
        tap(add, R.id.tv_search);
        await(add::isFinishing);

        // Showing the list again must load it anew, with the new salesman as a second row.
        controller.restart().resume();
        await(() -> rows(root) == 2);
        Intent shops = tapRow(controller.get(), 1);
        assertEquals(AgentYwShopInfoAcyivity.class.getName(), shops.getComponent().getClassName());
        // The row opens that salesman's shops with his id as the backend assigned it, looked up by
        // his phone.
        assertEquals(Backend.str(Backend.find("users", "phone", "13900000010"), "id"), shops.getStringExtra("sale_user_id"));
    }

    // ---- a salesman's shops ----

    @Test
    public void aShopAddedUnderASalesmanShowsInHisShopsAndTheAgents() throws Exception {
        signIn("13800000002");
        // Salesman user 9 is seeded with one shop, the one owned by user 3.
        AgentYwShopInfoAcyivity salesman = launch(intent(AgentYwShopInfoAcyivity.class).putExtra("sale_user_id", "9"));
        View root = salesman.getWindow().getDecorView();
        await(() -> rows(root) == 1);
        assertEquals("业务员小王", text(root, R.id.tv_name));
        assertEquals("商家：1", text(root, R.id.tv_shop_num));
        assertEquals("昨日收益：6.00", text(root, R.id.tv_sy));
        assertEquals("3", tapRow(salesman, 0).getStringExtra("shop_user_id"));

        // The add-shop screen opened from here must carry the salesman's id, so the new shop is
        // placed under him.
        click(salesman, R.id.tv_rights);
        Intent addIntent = shadowOf(salesman).getNextStartedActivity();
        assertEquals("9", addIntent.getStringExtra("sale_user_id"));
        AddShopActivity add = launch(addIntent);
        tap(add, R.id.tv_search);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "王记面馆");
        type(add, R.id.et_phone, "13900000020");
        tap(add, R.id.tv_search);
        await(add::isFinishing);

        ((SmartRefreshLayout) salesman.findViewById(R.id.refrensh)).autoRefresh();
        await(() -> rows(root) == 2);
        OwnShopActivity shops = launch(intent(OwnShopActivity.class));
        // The new shop counts for the agent too, so the agent's own list grows from 1 to 2.
        await(() -> rows(shops.getWindow().getDecorView()) == 2);
        refreshDropsRow(root, "王记面馆");
    }

    // ---- profile and conversion ----

    @Test
    public void theProfileShowsTheAgentsArea() {
        signIn("13800000002");
        AgentCenterInfoActivity info = launch(intent(AgentCenterInfoActivity.class));
        View root = info.getWindow().getDecorView();
        await(() -> "李建国".equals(text(root, R.id.tv_name)));
        assertEquals("深圳市", text(root, R.id.tv_city));
        assertEquals("粤海街道", text(root, R.id.tv_jiedao));
        assertEquals("服务费10%", text(root, R.id.tv_fwfbl));
        assertEquals("13800000002", text(root, R.id.tv_phone));
    }

    @Test
    public void conversionMovesTheBalanceToTheWallet() {
        signIn("13800000002");
        AgentConversionActivity conversion = launch(intent(AgentConversionActivity.class));
        // An empty amount is turned down with a toast at once, with no wait.
        tap(conversion, R.id.btn_submit);
        assertEquals("请输入要转换的交易积分", ShadowToast.getTextOfLatestToast());
        type(conversion, R.id.et_money, "2000");
        tap(conversion, R.id.btn_submit);
        // 2000 exceeds the agent's balance of 1500.00, and the refusal comes back as a toast that
        // must be awaited.
        awaitToast("余额不足");
        type(conversion, R.id.et_money, "100");
        tap(conversion, R.id.btn_submit);
        awaitDialog("转换成功");
        // 100 moves from agent_money to the user's money: 1500.00 - 100 = 1400.00, and the wallet
        // goes from 3560.00 to 3660.00.
        assertEquals("1400.00", Backend.str(row("agents", "user_id", "2"), "agent_money"));
        assertEquals("3660.00", Backend.str(row("users", "id", "2"), "money"));
        clickInDialog("确定");
        assertTrue(conversion.isFinishing());
    }
}
