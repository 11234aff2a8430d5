/*
 * Tests the mall home tab of MainActivity, and the screens it leads to, against the data held in
 * Backend. home sets FIST_IN to false, launches MainActivity and takes the ShopFragment's view. It
 * then waits until the goods grid has its first page of 10 and today's list has 3. The other
 * helpers act on that view: rows reads a list's adapter data, clickRow and clickBanner tap one
 * entry, and next and assertOpened pop the application-wide queue of started intents to check
 * where a tap went. Every screen shares that queue, so each tap is checked before the next one. An
 * intent left unpopped would shift every later assertion by one.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.MainActivity;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.lorrito.huatuan.core.ui.shop.message.MessageCenterActivity;
import com.lorrito.huatuan.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    /** The mall home as the app opens it: the first tab of the main screen, loaded. */
    private static View home() {
        SPUtils.noUserInstance().put("FIST_IN", false);
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View shop = null;
        // If no ShopFragment is attached, shop stays null and the await fails inside rows.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                shop = f.getView();
            }
        }
        // The copy into root exists because the lambda below may only capture an effectively final
        // variable.
        View root = shop;
        await(() -> rows(root, R.id.list_content).getData().size() == 10 && rows(root, R.id.list_today).getData().size() == 3);
        return root;
    }

    private static BaseQuickAdapter<?, ?> rows(View root, int listId) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(listId)).getAdapter();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpened(Class<? extends Activity> screen, String key, String value) {
        Intent intent = next();
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    private static void clickRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(position);
        // scrollToPosition only lays the row out on a later pass. The loop therefore idles until a
        // holder exists for the position, with 2000 as the limit, before the click dereferences
        // it.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void clickBanner(View root, int bannerId, int position) {
        // The Banner's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((Banner) root.findViewById(bannerId)).getChildAt(0);
        pager.setCurrentItem(position, false);
        // A condition that is never true makes idleUntil idle for the whole 100, which lets the
        // jump without animation settle.
        idleUntil(() -> false, 100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too. Only the child whose left edge
            // equals scrollX is the page on screen, so only that one is clicked.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void homePageShowsWhatTheServerHolds() {
        View root = home();
        assertEquals(3, ((ViewPager) ((Banner) root.findViewById(R.id.banner1)).getChildAt(0)).getAdapter().getCount());
        assertEquals(3, ((ViewPager) ((Banner) root.findViewById(R.id.banner2)).getChildAt(0)).getAdapter().getCount());
        // The category row holds 4 entries, and one of them is labelled 美食.
        assertEquals(4, rows(root, R.id.list_fl).getData().size());
        assertNotNull(findText(root, "美食"));
        assertNotNull(findText(root.findViewById(R.id.vstv_artical), "端午活动开启"));
        assertNotNull(findText(root.findViewById(R.id.list_today), "潮汕牛肉丸"));
        assertEquals("服饰", ((TextView) root.findViewById(R.id.ad4_title_4)).getText().toString());
        assertEquals("吃货必备", ((TextView) root.findViewById(R.id.ad4_con_1)).getText().toString());
    }

    @Test
    public void goodsGridLoadsPagesUntilTheEnd() {
        View root = home();
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        // autoLoadMore returns true when it starts a load. The second page brings the grid from 10
        // to 12 and ends it, so a further call starts nothing and returns false.
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(root, R.id.list_content).getData().size() == 12);
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void refreshReloadsTheGridAndTodaysGoodsFromTheStart() {
        View root = home();
        SmartRefreshLayout refresh = root.findViewById(R.id.refresh);
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(root, R.id.list_content).getData().size() == 12);
        // A refresh drops the grid back to its first page of 10 and reloads today's 3. It also
        // re-enables loading, so a load brings the second page back to 12.
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> false, 1000);
        assertEquals(10, rows(root, R.id.list_content).getData().size());
        assertEquals(3, rows(root, R.id.list_today).getData().size());
        assertTrue(refresh.autoLoadMore());
        await(() -> rows(root, R.id.list_content).getData().size() == 12);
    }

    @Test
    public void homeItemsOpenTheirScreens() {
        View root = home();
        // Positions map to seeded data: grid row 1 is goods 1, today's row 2 is goods 4, and
        // category row 0 opens the 美食 area.
        clickRow(root, R.id.list_content, 1);
        assertOpened(GoodsInfo2Activity.class, "goodsId", "1");
        clickRow(root, R.id.list_today, 2);
        assertOpened(GoodsInfo2Activity.class, "goodsId", "4");
        clickRow(root, R.id.list_fl, 0);
        assertOpened(SpecialAreaActivity.class, "title", "美食");
        root.findViewById(R.id.vstv_artical).performClick();
        // The article line opens WebToolsActivity with the article detail URL for id 2.
        assertOpened(WebToolsActivity.class, "url", "http://www.shop.example/Api/Articleout/articleDetail.html?id=2");
        root.findViewById(R.id.tv_gengduo).performClick();
        assertEquals(MessageCenterActivity.class.getName(), next().getComponent().getClassName());
        root.findViewById(R.id.tv_gdhh).performClick();
        assertOpened(GoodGoodsTodayActivity.class, "type", "2");
        root.findViewById(R.id.cv_search).performClick();
        // Unlike the other taps, the search card is checked only after 100 of idle time, so its
        // start has been posted by then.
        idleUntil(() -> false, 100);
        assertEquals(SearchGoodsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void bannersAndAdsOpenWhatTheirModuleSays() {
        View root = home();
        // Each banner page opens according to its module: a goods page, a shop, an article, a
        // category area, nothing, and an outside web page.
        clickBanner(root, R.id.banner1, 0);
        assertOpened(GoodsInfo2Activity.class, "goodsId", "1");
        clickBanner(root, R.id.banner1, 1);
        assertOpened(ShopDetailActivity.class, "shop_id", "1");
        clickBanner(root, R.id.banner1, 2);
        assertOpened(WebToolsActivity.class, "url", "http://www.shop.example//index.php/Api/Articleout/articleDetail?id=13");
        clickBanner(root, R.id.banner2, 0);
        assertOpened(SpecialAreaActivity.class, "cat_id", "3");
        clickBanner(root, R.id.banner2, 1);
        // Page 1 of banner2 opens nothing, so the queue is still empty.
        assertNull(next());
        clickBanner(root, R.id.banner2, 2);
        assertOpened(WebToolsActivity.class, "url", "https://m.example.com/act/618");
        root.findViewById(R.id.iv_ad4_3_img).performClick();
        assertOpened(GoodsInfo2Activity.class, "goodsId", "3");
        root.findViewById(R.id.iv_ad4_8_img).performClick();
        assertOpened(SpecialAreaActivity.class, "title", "服饰专区");
    }

    @Test
    public void adImagesWaitForTheHomePage() {
        // Backend is stopped before launch, so the home data is not in place when the ad image is
        // tapped after 300 of idle time. The tap must start nothing.
        Backend.stop();
        SPUtils.noUserInstance().put("FIST_IN", false);
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleUntil(() -> false, 300);
        main.findViewById(R.id.iv_ad4_1_img).performClick();
        assertNull(next());
    }

    @Test
    public void cartOpensOnlyForASignedInUser() {
        View root = home();
        root.findViewById(R.id.iv_shop_car).performClick();
        idleUntil(() -> false, 100);
        // Signed out, the cart icon opens LoginActivity, and the following null shows that no cart
        // screen was queued behind it.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());

        signIn("13800000001");
        while (next() != null) ;
        root.findViewById(R.id.iv_shop_car).performClick();
        idleUntil(() -> false, 100);
        assertEquals(ShopCarActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void categoryAndTodaysGoodsListTheirGoodsPagedAndOpenThem() {
        View root = home();
        clickRow(root, R.id.list_fl, 0);
        // Launches the category screen from the intent the row tap queued, so the screen gets that
        // intent's extras.
        View area = launch(next()).getWindow().getDecorView();
        assertNotNull(findText(area, "美食"));
        await(() -> rows(area, R.id.list_content).getData().size() == 4);
        assertNotNull(findText(area, "麻辣鸭脖"));
        SmartRefreshLayout refresh = area.findViewById(R.id.refrensh);
        // The area holds only 4 goods, so there is no second page to load. A refresh lands on the
        // same 4.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> false, 1000);
        assertEquals(4, rows(area, R.id.list_content).getData().size());
        clickRow(area, R.id.list_content, 3);
        // Row 3 of the area is goods 8.
        assertOpened(GoodsInfo2Activity.class, "goodsId", "8");

        root.findViewById(R.id.tv_gdhh).performClick();
        View today = launch(next()).getWindow().getDecorView();
        assertNotNull(findText(today, "今日好货"));
        // The screen opened from tv_gdhh shows its title and today's 3 goods.
        await(() -> rows(today, R.id.list_content).getData().size() == 3);
        assertNotNull(findText(today, "快充数据线"));
    }

    @Test
    public void searchListsTheGoodsOfAKeywordButNotOfAnEmptyOne() {
        Activity search = launch(new Intent(RuntimeEnvironment.getApplication(), SearchGoodsActivity.class));
        View root = search.getWindow().getDecorView();
        click(search, R.id.tv_search);
        // An empty keyword only toasts. After 500 of idle time the list is still empty, so no
        // search request filled it.
        awaitToast("请输入商品名称");
        idleUntil(() -> false, 500);
        assertEquals(0, rows(root, R.id.list_content).getData().size());

        ((TextView) search.findViewById(R.id.et_keyword)).setText("牛");
        // Idles a second between typing the keyword and the second search click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(search, R.id.tv_search);
        // The keyword 牛 matches 2 goods, and row 0 opens goods 1.
        await(() -> rows(root, R.id.list_content).getData().size() == 2);
        assertNotNull(findText(root, "手工牛轧糖"));
        clickRow(root, R.id.list_content, 0);
        assertOpened(GoodsInfo2Activity.class, "goodsId", "1");
    }
}
