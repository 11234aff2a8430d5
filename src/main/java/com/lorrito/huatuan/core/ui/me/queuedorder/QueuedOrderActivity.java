/*
 * Shows five tabbed pages of queued orders, each a QueuedOrderFragment built with one status value
 * from 1 to 5, under a tab strip linked to a ViewPager. Callers open it through start with a tab
 * index, which travels in the Intent extra "position" and is read back in onCreate. Views are
 * bound before initViews and initData run, because both use the bound fields. initData fills the
 * fragment and title lists in matching order, gives them to the pager's adapter, links the strip,
 * and then selects the requested tab.
 */
package com.lorrito.huatuan.core.ui.me.queuedorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.ishuangniu.customeview.widgets.PagerSlidingTabStrip;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class QueuedOrderActivity extends BaseActivity {
    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> titles = new ArrayList<String>();

    /**
     * position is a zero-based page index; for example 2 opens the third page, whose fragment was
     * created with status 3.
     */
    public static void start(Context context,int position) {
        Intent intent = new Intent(context, QueuedOrderActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }


    /**
     * Page to select on open; stays 0 when the Intent carries no "position" extra.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queued_order);
        ButterKnife.bind(this);
        // Read after binding and before initData, which is where it is finally applied to the
        // pager.
        position = getIntent().getIntExtra("position",0);
        initViews();
        initData();
    }


    private void initViews() {
        StatusBarUtils.setPaddingHeight(lyTop);

        // Normal and selected tab text both use white, so this call does not mark the selected tab
        // by colour.
        psts.setTextColor(getResources().getColor(R.color.white));
        psts.setTextColorHot(getResources().getColor(R.color.white));
        psts.setTextSize(14);
        // The back image closes this screen, with repeated taps going through
        // PerfectClickListener's onNoDoubleClick.
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Page i holds the fragment for status i + 1, and titles are added in the same order so
        // each label lines up with its page.
        fragmentList.add(QueuedOrderFragment.newInstance(1));
        fragmentList.add(QueuedOrderFragment.newInstance(2));
        fragmentList.add(QueuedOrderFragment.newInstance(3));
        fragmentList.add(QueuedOrderFragment.newInstance(4));
        fragmentList.add(QueuedOrderFragment.newInstance(5));
        titles.add("排队中");
        titles.add("已排到");
        titles.add("审批中");
        titles.add("已提现");
        titles.add("已退出");
        // The adapter takes both lists, so their order decides each page's position and tab label.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // A limit of 8 is above the five pages, so every page stays within range of any selected
        // tab and is kept alive while switching tabs.
        viewPager.setOffscreenPageLimit(8);
        // Linked after setAdapter so the strip can take its tabs from the pager's adapter.
        psts.setViewPager(viewPager);
        // false skips the scroll animation; ViewPager clamps the index to the page range, so a
        // position of 7 lands on the fifth page.
        viewPager.setCurrentItem(position,false);
    }

}
