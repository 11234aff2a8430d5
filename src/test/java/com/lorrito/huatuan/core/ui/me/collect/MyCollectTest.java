/*
 * Checks the favourites screen of user 1. The goods tab lists favourited goods, and a tap on a row
 * opens GoodsInfo2Activity with its goodsId. Un-favouriting on that goods page leaves the goods
 * list of a newly opened favourites screen empty. The shops tab lists a shop with its address, and
 * a tap opens ShopDetailActivity with its shop_id. Pages are reached through the pager's
 * FragmentPagerAdapter, and rows through findViewHolderForAdapterPosition.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** My favourites, goods and shops. */
public class MyCollectTest extends AppTest {

    private static View page(MyCollectActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // getView is null for a page whose fragment has no view yet. Each caller waits on a text
        // under the page before using rows.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.list_content);
    }

    @Test
    public void favouriteGoodsAndShopsAreListedOpenTheirPagesAndFollowTheGoodsPage() {
        signIn("13800000001");
        MyCollectActivity collect = launch(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        View goods = page(collect, 0);
        await(() -> findText(goods, "坚果礼盒") != null);
        // The first goods row is goods 2, so its click passes goodsId "2".
        list(goods).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(collect).getNextStartedActivity();
        assertEquals(GoodsInfo2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("goodsId"));
        // What the goods page takes out of the favourites is gone from the list when it is opened again.
        GoodsInfo2Activity goodsPage = launch(next);
        // iv_collect turns selected once the goods page has loaded its favourite state. A click on
        // ly_collect clears it, and the test waits for that because the change goes through the
        // backend.
        await(() -> goodsPage.findViewById(R.id.iv_collect).isSelected());
        click(goodsPage, R.id.ly_collect);
        await(() -> !goodsPage.findViewById(R.id.iv_collect).isSelected());
        // A new favourites screen is launched because the first one loaded its list before the
        // goods were un-favourited.
        View goodsAgain = page(launch(new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class)), 0);
        await(() -> findText(goodsAgain, "暂无数据") != null);

        // The shops page of the first screen is still used afterwards. Its click passes shop_id
        // "1" to ShopDetailActivity.
        View shops = page(collect, 1);
        await(() -> findText(shops, "张记小吃") != null);
        assertNotNull(findText(shops, "南山区科技园南路18号"));
        list(shops).findViewHolderForAdapterPosition(0).itemView.performClick();
        next = shadowOf(collect).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("shop_id"));
    }
}
