/*
 * Shows the user's fans in two swipeable tabs, each a MyFansFragment for membership level 1 or 2.
 * onCreate binds the views, then initData pads the top bar for the status bar, makes the back
 * arrow close the screen, and pairs the fragment list with the title list by index in a pager
 * adapter. Linking the tab bar to the pager after the adapter is set lets the tab bar take its tab
 * labels from those titles.
 */
package com.lorrito.huatuan.core.ui.me.fans;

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

public class MyFansActivity extends BaseActivity {
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    /**
     * Kept in the same order as titleList; the adapter pairs entry i of each list.
     */
    private List<Fragment> fragmentList=null;
    private List<String> titleList=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        // Binding must come before initData, which dereferences the bound views.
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
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        fragmentList.add(MyFansFragment.newInstance(1));
        fragmentList.add(MyFansFragment.newInstance(2));
        titleList.add("一级会员");
        titleList.add("二级会员");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(adapter);
        tabBar.setupWithViewPager(viewPager);
    }
}
