/*
 * Drives the message centre under Robolectric, both as its own activity and as a tab inside
 * MainActivity. Each test reaches a tab's fragment view through page and that tab's list data
 * through rows, and uses await to poll until the asynchronously loaded rows reach the expected
 * count before asserting on titles, clicks or refresh behaviour. Tab 0's first page holds ten
 * articles and load-more adds an eleventh; tab 1 holds one article of another type.
 */
package com.lorrito.huatuan.core.ui.shop.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.MessageCenterBean;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {

    /** The page of tab `tab` of the message pager under root. */
    private static View page(View root, int tab) {
        // Returns the view of the fragment that the pager's adapter gives for position tab. That
        // view can be null before the fragment is laid out, so callers check it inside await.
        ViewPager pager = root.findViewById(R.id.viewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<MessageCenterBean.ArticleBean> rows(View page) {
        // Unchecked cast: the page's list_content RecyclerView is expected to use a
        // BaseQuickAdapter of ArticleBean, and getData returns the adapter's backing list, in
        // display order.
        return ((BaseQuickAdapter<MessageCenterBean.ArticleBean, ?>) ((RecyclerView) page.findViewById(R.id.list_content)).getAdapter()).getData();
    }

    private static Activity messageCenter() {
        // Builds the explicit intent for MessageCenterActivity and hands it to launch; every test
        // starts from here.
        return launch(new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
    }

    @Test
    public void messageTabsListArticlesByTypeAndOpenThem() {
        Activity activity = messageCenter();
        View root = activity.findViewById(android.R.id.content);
        // Waits for the first tab's first page of ten rows before reading any title, because an
        // earlier read could see an empty list.
        await(() -> page(root, 0) != null && rows(page(root, 0)).size() == 10);
        assertEquals("端午活动开启", rows(page(root, 0)).get(0).getTitle());
        // The data can reach the adapter before it is bound to a row view, so a separate wait
        // looks for the title as rendered text.
        await(() -> findText(page(root, 0), "端午活动开启") != null);

        // The second tab has one row with a different title, which shows that each tab lists its
        // own type of article.
        await(() -> page(root, 1) != null && rows(page(root, 1)).size() == 1);
        assertEquals("张记小吃新店开业", rows(page(root, 1)).get(0).getTitle());

        ((RecyclerView) page(root, 0).findViewById(R.id.list_content)).getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("资讯详情", web.getStringExtra("title"));
        // The url ending in id=2 ties the first row to its article id; the title extra is the
        // fixed detail heading.
        assertTrue(web.getStringExtra("url").endsWith("articleDetail.html?id=2"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() throws Exception {
        Activity activity = messageCenter();
        View root = activity.findViewById(android.R.id.content);
        await(() -> page(root, 0) != null && rows(page(root, 0)).size() == 10);
        SmartRefreshLayout refresh = page(root, 0).findViewById(R.id.refrensh);
        // autoLoadMore returns true when the layout accepts the request. The second page then
        // appends one row, making eleven.
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(page(root, 0)).size() == 11);
        assertEquals("春节放假通知", rows(page(root, 0)).get(10).getTitle());

        // Refresh must replace the list rather than append to it: the count falls from 11 back to
        // 10, and the first row is the first page's first article again.
        assertTrue(refresh.autoRefresh());
        await(() -> rows(page(root, 0)).size() == 10);
        assertEquals("端午活动开启", rows(page(root, 0)).get(0).getTitle());
        await(() -> findText(page(root, 0), "端午活动开启") != null);
        refreshDropsRow(page(root, 0), "端午活动开启");
    }

    @Test
    public void backClosesTheMessageCentreButTheTabHasNone() {
        Activity activity = messageCenter();
        View back = activity.findViewById(R.id.iv_backs);
        // Opened on its own, the centre shows a back arrow, and the arrow finishes the activity.
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(activity.isFinishing());

        // The FIST_IN preference is written before MainActivity is launched, so the main screen
        // starts with it already set.
        SPUtils.noUserInstance().put("FIST_IN", false);
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tv_tab_message);
        // Inside MainActivity the same message page hides the back arrow, and its pager is looked
        // up under fl_content.
        assertEquals(View.GONE, main.findViewById(R.id.iv_backs).getVisibility());
        View root = main.findViewById(R.id.fl_content);
        await(() -> page(root, 0) != null && rows(page(root, 0)).size() == 10);
        assertNotNull(findText(root, "新店开业"));
    }
}
