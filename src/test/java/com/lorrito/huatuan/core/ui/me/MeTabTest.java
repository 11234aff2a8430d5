/*
 * Robolectric tests for the 我的 tab of MainActivity. meTab signs in when needed, opens the tab and
 * waits for the profile to load. It then clears any activity started so far, so opens and started
 * see only the activity started by their own click. Menu rows are found by their title text, and
 * routing is checked against full class names built from the UI prefix. Several tests sign in
 * different users in turn, and their agent or shop status decides which screen a click opens.
 */
package com.lorrito.huatuan.core.ui.me;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab of the main screen: the profile summary, its menu and shortcuts, the centres and logging out. */
public class MeTabTest extends AppTest {
    /**
     * Common package prefix; expected class names are written relative to it.
     */
    private static final String UI = "com.lorrito.huatuan.core.ui.";

    /** Opens the main screen on the 我的 tab, signed in as that user (or signed out for null); the tab's view. */
    private static View meTab(String phone) {
        // Signs in only when another phone is active, so repeated calls for the same user reuse
        // the session. Null keeps whatever state is current.
        if (phone != null && !phone.equals(UserInfo.getInstance().getPhone())) {
            signIn(phone);
        }
        // Stores the flag as false before MainActivity is launched.
        SPUtils.noUserInstance().put("FIST_IN", false);
        AppCompatActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tv_tab_me);
        // The 100 ms idle lets the tab switch attach the fragment before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View me = null;
        // Keeps the visible MeFragment's view. If none is visible the result stays null and later
        // lookups fail with a NullPointerException.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment && fragment.isVisible()) {
                me = fragment.getView();
            }
        }
        View tab = me;
        if (phone != null) {
            // The ID line showing this phone marks that the profile for this user has loaded.
            await(() -> text(tab, R.id.tv_vip_level).equals("ID:" + phone));
        }
        // Discards anything started during setup, so the next nextStarted call reports only what a
        // click starts.
        nextStarted();
        return tab;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks the view as a user does and answers the screen that this started, or null. */
    private static Intent started(View view) {
        view.performClick();
        // The condition is always false and the limit is zero, so this only runs the work the
        // click has already queued.
        idleUntil(() -> false, 0);
        return nextStarted();
    }

    /** The class name of the screen that a click on the view opens, or null. */
    private static String opens(View view) {
        Intent next = started(view);
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String opens(View main, int id) {
        return opens(main.findViewById(id));
    }

    /** The row of the menu list that shows this title. */
    private static View menuRow(View main, String title) {
        // findText finds the title's text view inside list_content, and its parent is the
        // clickable row.
        return (View) findText(main.findViewById(R.id.list_content), title).getParent();
    }

    @Test
    public void profileSummaryShowsTheUserAndCachesTheStatuses() {
        signIn("13800000002");
        // Changing is_shop in Backend before the tab loads shows that the tab refreshes the cached
        // shop status, here to "3", from the server.
        Backend.find("users", "id", "2").addProperty("is_shop", "3");
        View main = meTab("13800000002");
        assertEquals("服务商老李", text(main, R.id.tv_nickname));
        assertEquals("3560.00", text(main, R.id.tv_money));
        assertEquals("分享值：+120.00", text(main, R.id.tv_fxz));
        assertEquals("推广奖励：+45.00", text(main, R.id.tv_pdjl));
        assertEquals("3", UserInfo.getInstance().getShopStatus());
        assertTrue(UserInfo.getInstance().isSetPayPwd());
    }

    @Test
    public void signedOutTheTabShowsNoUserData() {
        View main = meTab(null);
        // A fixed idle gives any load time to finish before the placeholders are checked.
        idleUntil(() -> false, 300);
        assertEquals("未登录", text(main, R.id.tv_nickname));
        assertEquals("", text(main, R.id.tv_vip_level));
        assertEquals("0.00", text(main, R.id.tv_money));
    }

    @Test
    public void contactUsDialsTheServicePhoneAndNeedsTheQqApp() {
        View main = meTab("13800000001");
        // The click only opens a choice dialog, so the started result is ignored.
        started(menuRow(main, "联系我们"));
        clickInDialog("电话");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        started(menuRow(main, "联系我们"));
        clickInDialog("QQ");
        awaitToast("本机未安装QQ应用");
        assertNull(nextStarted());
    }

    @Test
    public void serviceProviderCentreFollowsTheAgentStatus() {
        // Each phone is a user with a different agent status. Two open a screen, while for the
        // other two nothing starts and a toast explains why.
        assertEquals(UI + "agent.ApplyAgentActivity", opens(meTab("13800000001"), R.id.tv_agent_center));
        assertEquals(UI + "agent.AgentCenterActivity", opens(meTab("13800000002"), R.id.tv_agent_center));
        assertNull(opens(meTab("13800000005"), R.id.tv_agent_center));
        awaitToast("您的账号已被冻结");
        assertNull(opens(meTab("13800000004"), R.id.tv_agent_center));
        awaitToast("您的服务商权限正在审核中，请耐心等待");
    }

    @Test
    public void shopCentreFollowsTheShopStatus() {
        assertEquals(UI + "shopcenter.ApplyShopActivity", opens(meTab("13800000001"), R.id.tv_shop_center));
        assertEquals(UI + "shopcenter.ShopCenterActivity", opens(meTab("13800000003"), R.id.tv_shop_center));
        assertNull(opens(meTab("13800000006"), R.id.tv_shop_center));
        awaitToast("您的账号已被冻结");
        assertNull(opens(meTab("13800000007"), R.id.tv_shop_center));
        awaitToast("您的商家权限正在审核中，请耐心等待");

        Intent page = started(meTab("13800000008").findViewById(R.id.tv_shop_center));
        assertEquals("商家开户", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith("https://"));
        // The URL carries user_id=8, the id of the user who clicked.
        assertTrue(page.getStringExtra("url").endsWith("/M/Shopcenter/individual?user_id=8&is_mobile=1"));
    }

    @Test
    public void logoutAsksFirstThenOpensTheLoginScreenAlone() {
        View main = meTab("13800000001");
        started(main.findViewById(R.id.tv_logout));
        // Cancelling keeps the session and starts nothing; only confirming logs out.
        clickInDialog("取消");
        assertTrue(UserInfo.getInstance().isLogin());
        assertNull(nextStarted());

        started(main.findViewById(R.id.tv_logout));
        clickInDialog("确定");
        assertFalse(UserInfo.getInstance().isLogin());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The main activity also finishes, leaving the login screen alone on the cleared task.
        assertTrue(((Activity) main.getContext()).isFinishing());
    }

    @Test
    public void menuAndShortcutsOpenTheirScreens() {
        View main = meTab("13800000001");
        String[][] menu = {{"设置", "me.SettingActivity"}, {"我的收藏", "me.collect.MyCollectActivity"},
                {"我的银行卡", "me.bankcards.BankCardsActivity"}, {"我的地址", "me.address.AddressActivity"},
                {"我的粉丝", "me.fans.MyFansActivity"}, {"我的二维码", "me.MyQrCodeActivity"},
                {"我的资产", "me.asset.MyAssetActivity"}};
        for (String[] item : menu) {
            // The row title is the assertion message, so a failure names the row that opened the
            // wrong screen.
            assertEquals(item[0], UI + item[1], opens(menuRow(main, item[0])));
        }
        // Parallel arrays: ids[i] must open screens[i]. Both avatar and nickname lead to the same
        // info screen.
        int[] ids = {R.id.iv_user_photo, R.id.tv_nickname, R.id.tv_wdfs, R.id.tv_wdxf, R.id.tv_pdjl, R.id.tv_fxz,
                R.id.tv_sz, R.id.tv_tghb, R.id.tv_kf, R.id.tv_gxsl, R.id.tv_money, R.id.tv_order1, R.id.tv_pddd};
        String[] screens = {"me.UserInfoActivity", "me.UserInfoActivity", "me.fans.MyFansActivity",
                "me.consumption.MyConsumptionActivity", "me.QueueRewardAcyivity", "me.SharingRewardsActivity",
                "me.SettingActivity", "me.PromotionActivity", "me.CustomerServiceActivity",
                "shop.message.MessageCenterActivity", "me.asset.MyAssets1Activiyu", "me.order.OrderActivity",
                "me.queuedorder.QueuedOrderActivity"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i], UI + screens[i], opens(main, ids[i]));
        }
        assertEquals("用户协议", started(main.findViewById(R.id.tv_yhxy)).getStringExtra("title"));
        assertEquals("奖励说明", started(main.findViewById(R.id.tv_pdsm)).getStringExtra("title"));
        Intent wallet = started(main.findViewById(R.id.iv_tx));
        assertEquals("开通钱包", wallet.getStringExtra("title"));
        assertTrue(wallet.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void walletOpensTheWithdrawalOnceItIsOpened() {
        View main = meTab("13800000002");
        // For user 2 the wallet icon opens TxActivity, while user 1 gets the page titled 开通钱包.
        assertEquals(UI + "me.tx.TxActivity", opens(main, R.id.iv_tx));
    }
}
