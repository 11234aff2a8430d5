/*
 * Exercises the record lists of the signed-in user against the test backend: fans by referral
 * level, asset points logs, account logs with their totals, business performance, the consumption
 * tabs and queued orders. The shared helpers find the list_content RecyclerView under a root view,
 * read the size of its BaseQuickAdapter data, reach ViewPager pages through the
 * FragmentPagerAdapter, and drive the SmartRefreshLayout with autoLoadMore and autoRefresh. The
 * paging checks expect the following. A first page holds 10 rows. A load-more appends the rest. A
 * load-more past the end changes nothing. A refresh goes back to the first page.
 */
package com.lorrito.huatuan.core.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.me.ZiChanBean;
import com.lorrito.huatuan.core.ui.me.asset.MyAssetActivity;
import com.lorrito.huatuan.core.ui.me.asset.MyAssets1Activiyu;
import com.lorrito.huatuan.core.ui.me.consumption.MyConsumptionActivity;
import com.lorrito.huatuan.core.ui.me.fans.MyFansActivity;
import com.lorrito.huatuan.core.ui.me.queuedorder.QueuedOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's record lists (fans, assets, account logs, queued orders). */
public class RecordsTest extends AppTest {

    private static <T extends Activity> T open(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    private static BaseQuickAdapter<?, ?> adapter(View root) {
        // Every screen tested here backs list_content with a BaseQuickAdapter. A list whose
        // adapter is not yet set gives null.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.list_content)).getAdapter();
    }

    private static int rows(View root) {
        BaseQuickAdapter<?, ?> adapter = adapter(root);
        // Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list is
        // wired up.
        return adapter == null ? -1 : adapter.getData().size();
    }

    /** Waits until the list under root holds n rows, and lets the screen settle. */
    private static void awaitRows(View root, int n) {
        await(() -> rows(root) == n);
        // The condition never holds, so the looper runs for the whole span. A late extra page or
        // reload would then change the count and fail the assert that follows.
        idleUntil(() -> false, 300);
        assertEquals(n, rows(root));
    }

    private static SmartRefreshLayout refresh(View root) {
        return root.findViewById(R.id.refrensh);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // getView is null for a page whose fragment has no view. The consumption test checks this
        // after switching tabs.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static View row(View root, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so callers wait
        // for the rows first.
        return ((RecyclerView) root.findViewById(R.id.list_content)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The number of texts in the view, each of which is filled. */
    private static int filledTexts(View view) {
        // Asserts that each text view is non-empty, so the count also proves no text is blank. A
        // row of three filled texts gives 3, and a blank one fails the test.
        if (view instanceof TextView) {
            assertTrue(((TextView) view).length() > 0);
            return 1;
        }
        int n = 0;
        // The loop condition checks for ViewGroup on each pass, so leaf views that are not text
        // views add 0.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += filledTexts(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }

    /** The text of the first text view under view, or null. */
    private static String firstText(View view) {
        // Searches depth first in child order, so the text that comes first in the layout is
        // returned.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The list's records run newest first. */
    private static void assertNewestFirst(View root) {
        List<?> rows = adapter(root).getData();
        for (int i = 1; i < rows.size(); i++) {
            // cre_date values are compared as strings. Equal neighbours pass (>= 0), and any row
            // that is not a ZiChanBean.ListBean fails the cast.
            assertTrue(((ZiChanBean.ListBean) rows.get(i - 1)).getCre_date().compareTo(((ZiChanBean.ListBean) rows.get(i)).getCre_date()) >= 0);
        }
    }

    /** Lets the pager's page change scroll to its end, as the frames drawn on a device do. */
    private static void settle(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Twenty steps of 50 ms give one second of looper time. Each computeScroll moves the
        // pager's scroller on, as a drawn frame would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pager.computeScroll();
        }
    }

    // ---- fans, by level of referral ----

    @Test
    public void fansAreListedByLevelAndAnEmptyLevelShowsTheEmptyView() {
        signIn("13800000002");
        MyFansActivity fans = open(MyFansActivity.class);
        // User 13800000002 has three first-level fans. Selecting tab 1 loads the second level,
        // which has two.
        awaitRows(page(fans, 0), 3);
        assertNotNull(findText(page(fans, 0), "13800000001"));
        assertNotNull(findText(page(fans, 0), "13800000009"));
        ((TabLayout) fans.findViewById(R.id.tab_bar)).getTabAt(1).select();
        awaitRows(page(fans, 1), 2);
        assertNotNull(findText(page(fans, 1), "13800000004"));

        // User 13800000001 has two first-level fans and no second-level fans. The empty view shows
        // while the adapter holds 0 rows, which is not -1, so the adapter is set but empty.
        signIn("13800000001");
        fans = open(MyFansActivity.class);
        awaitRows(page(fans, 0), 2);
        View second = page(fans, 1);
        await(() -> findText(second, "暂无数据") != null);
        assertEquals(0, rows(second));
    }

    // ---- assets; the paging rules: first page, next page, refresh starts again ----

    @Test
    public void assetTabsPageTheirPointsLogAndRefreshReloadsTheFirstPage() throws Exception {
        signIn("13800000001");
        MyAssetActivity assets = open(MyAssetActivity.class);
        View consumption = page(assets, 0);
        // Both asset tabs load a first page of 10 records on their own.
        awaitRows(consumption, 10);
        assertNotNull(findText(consumption, "消费获得积分"));
        awaitRows(page(assets, 1), 10);
        assertNotNull(findText(page(assets, 1), "排队奖励"));
        assertNewestFirst(consumption);
        assertNewestFirst(page(assets, 1));
        assertEquals(3, filledTexts(row(consumption, 0)));

        // Load-more takes the list from 10 to 14 rows. A second load-more finds nothing and keeps
        // 14. Refresh goes back to 10. The next load-more gives 14 again, which shows that refresh
        // reset the page counter.
        refresh(consumption).autoLoadMore();
        awaitRows(consumption, 14);
        refresh(consumption).autoLoadMore();
        awaitRows(consumption, 14);
        refresh(consumption).autoRefresh();
        awaitRows(consumption, 10);
        refresh(consumption).autoLoadMore();
        awaitRows(consumption, 14);
        refreshDropsRow(consumption, "消费获得积分");
    }

    // ---- wallet, queue reward, share earnings and VIP logs with their totals ----

    private static Activity logScreen(Class<? extends Activity> cls, String total, int firstPage, int all) throws Exception {
        // The shared check for a log screen: its total, a first page, all rows after one
        // load-more, then a refresh keyed on the first text of the first row.
        Activity screen = open(cls);
        View root = screen.getWindow().getDecorView();
        awaitRows(root, firstPage);
        assertEquals(total, text(screen, R.id.tv_price));
        refresh(root).autoLoadMore();
        awaitRows(root, all);
        refreshDropsRow(root, firstText(row(root, 0)));
        return screen;
    }

    @Test
    public void eachAccountLogScreenShowsItsTotalAndAppendsTheNextPage() throws Exception {
        signIn("13800000001");
        // Each log screen here has 10 rows on its first page and 11 in all, so one record sits on
        // page two.
        logScreen(MyAssets1Activiyu.class, "245.00", 10, 11);
        logScreen(QueueRewardAcyivity.class, "36.00", 10, 11);
        // VIP消费 used to ask page 0 first, which gives page 1, so its load-more showed page 1 twice.
        logScreen(VipConsumeActivity.class, "55.10", 10, 11);
        Activity share = logScreen(SharingRewardsActivity.class, "73.00", 10, 11);
        // The sharing screen also shows two part totals. The shop share, 48.50, is the same total
        // that the business performance log shows.
        assertEquals("48.50", text(share, R.id.tv_shop_share));
        assertEquals("55.10", text(share, R.id.tv_buy_share));
    }

    // ---- business performance, opened from the shop-share row ----

    @Test
    public void theShopShareRowOpensTheBusinessPerformanceLog() {
        signIn("13800000001");
        SharingRewardsActivity share = open(SharingRewardsActivity.class);
        click(share, R.id.tv_shop_ly);
        // A click on tv_shop_ly starts BusinessPerformanceActivity with a plain start, so the
        // intent can be launched as it is.
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(BusinessPerformanceActivity.class.getName(), next.getComponent().getClassName());
        Activity performance = launch(next);
        awaitRows(performance.getWindow().getDecorView(), 3);
        assertEquals("48.50", text(performance, R.id.tv_price));
        assertEquals("商家业绩", text(performance, R.id.tv_title));
        assertNotNull(findText(performance.getWindow().getDecorView(), "推荐商家业绩奖励"));
    }

    // ---- my consumption, three tabs ----

    @Test
    public void consumptionTabsShowTheirTotalAndATabComingBackStartsAtPageOne() throws Exception {
        signIn("13800000001");
        MyConsumptionActivity consumption = open(MyConsumptionActivity.class);
        // The total arrives after loading, so the test waits for it before reading rows.
        await(() -> "295.00".equals(text(consumption, R.id.tv_price)));
        View first = page(consumption, 0);
        awaitRows(first, 10);
        assertEquals(3, filledTexts(row(first, 0)));
        refresh(first).autoLoadMore();
        awaitRows(first, 11);

        // rbtn_3 moves the pager to the third page. settle runs that scroll to its end, after
        // which the view of page 0 has gone and getView returns null.
        click(consumption, R.id.rbtn_3);
        settle(consumption);
        assertNull(page(consumption, 0));
        // The third tab has its own total, 23.80, and two rows.
        await(() -> "23.80".equals(text(consumption, R.id.tv_price)));
        awaitRows(page(consumption, 2), 2);

        // Coming back shows the first page of 10 again, not the 11 rows loaded before, so a
        // returning tab reloads from page one.
        click(consumption, R.id.rbtn_1);
        await(() -> "295.00".equals(text(consumption, R.id.tv_price)));
        awaitRows(page(consumption, 0), 10);
        refreshDropsRow(page(consumption, 0), firstText(row(page(consumption, 0), 0)));
    }

    // ---- queued orders ----

    @Test
    public void queuedOrdersPageByCursorAndSharingReportsTheShare() throws Exception {
        signIn("13800000001");
        // The activity opens with position extra 1, and page 0 still holds the queuing orders.
        QueuedOrderActivity queued = launch(new Intent(RuntimeEnvironment.getApplication(), QueuedOrderActivity.class).putExtra("position", 1));
        View queuing = page(queued, 0);
        awaitRows(queuing, 10);
        assertNotNull(findText(row(queuing, 0), "排队中"));
        // Rows that are still queuing hide the share button. The reached rows on page 1 hide the
        // price instead.
        assertEquals(View.GONE, row(queuing, 0).findViewById(R.id.tv_fenxiang).getVisibility());
        refresh(queuing).autoLoadMore();
        awaitRows(queuing, 11);

        View reached = page(queued, 1);
        awaitRows(reached, 1);
        assertEquals(View.GONE, row(reached, 0).findViewById(R.id.tv_price).getVisibility());
        row(reached, 0).findViewById(R.id.tv_fenxiang).performClick();
        // The share fails on the test device and shows a toast, yet the backend still counts the
        // share.
        awaitToast("分享失败");
        // share_count is written after the request completes, so the test waits for it. Only order
        // 2 gets a count of 1, and order 1 stays without one.
        await(() -> Backend.find("queue_orders", "order_id", "2").has("share_count"));
        assertEquals(1, Backend.find("queue_orders", "order_id", "2").get("share_count").getAsInt());
        assertNull(Backend.find("queue_orders", "order_id", "1").get("share_count"));
        refreshDropsRow(queuing, "排队中");
    }
}
