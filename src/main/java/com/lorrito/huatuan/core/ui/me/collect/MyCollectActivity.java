/*
 * Hosts the favorites screen as two swipeable tabs, goods and shops, each backed by its own
 * fragment. onCreate inflates the layout and binds the views with ButterKnife, and only then does
 * initData build the pager and tabs, because initData uses the bound fields.
 */
package com.lorrito.huatuan.core.ui.me.collect;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：商品、店铺两个标签
 */
public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        StatusBarUtils.setPaddingHeight(lyTop);
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // fragmentList and titleList are matched by index, so the goods fragment pairs with "商品"
        // and the shops fragment with "店铺"; a new tab needs an entry in both lists at the same
        // position.
        fragmentList.add(new GoodsCollectFragment());
        fragmentList.add(new ShopsCollectFragment());
        titleList.add("商品");
        titleList.add("店铺");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(adapter);
        // Called after the pager has its adapter, so the tabs are created from the adapter's pages
        // and titles and follow the pager as it is swiped.
        tabBar.setupWithViewPager(viewPager);
    }
}
