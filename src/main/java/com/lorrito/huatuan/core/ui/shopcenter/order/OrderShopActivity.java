/*
 * Shows a shop's mall orders in a swipeable tab pager. Callers open it through start, which puts
 * the shop id in the "shop_id" extra. onCreate binds the views, reads that id back, styles the tab
 * strip, and then builds one tab whose OrderShopFragment receives the id. The lists and position
 * are filled and read only during onCreate.
 */
package com.lorrito.huatuan.core.ui.shopcenter.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.ishuangniu.customeview.widgets.PagerSlidingTabStrip;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderShopActivity extends BaseActivity{
    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int position = 0;
    private String shopId = "";

    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, OrderShopActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        // Binding must run before initViews, which dereferences the bound psts field.
        ButterKnife.bind(this);
        // The id is null if the activity was started without the extra, and it is passed on
        // unchanged.
        shopId = getIntent().getStringExtra("shop_id");
        initViews();
        initData();
    }

    private void initViews() {
        setTitle("商城订单");
        psts.setTextColor(getResources().getColor(R.color.textColor2));
        psts.setTextColorHot(getResources().getColor(R.color.red));
        psts.setTextSize(14);
    }

    private void initData() {
        fragmentList.add(OrderShopFragment.newInstance(0, shopId));
        titles.add("全部");

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // Keeps up to eight pages on each side of the current one alive. With a single page it
        // changes nothing.
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(position, false);
    }

}
