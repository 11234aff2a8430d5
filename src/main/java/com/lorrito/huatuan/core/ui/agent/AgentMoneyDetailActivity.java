/*
 * Shows a two-tab pager with the balance record list and the withdrawal list, opened on the tab
 * the caller chose through start. The index travels in the "p" intent extra and is read in
 * initViews. initData applies it only after the adapter and the tab strip are attached.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.app.Activity;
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

/**
 * 余额明细
 */
public class AgentMoneyDetailActivity extends BaseActivity {

    /**
     * page is the index of the page that the pager opens on.
     */
    public static void start(Activity activity,int page) {
        Intent intent = new Intent(activity, AgentMoneyDetailActivity.class);
        // The key "p" must match the one read by getIntExtra in initViews.
        intent.putExtra("p",page);
        activity.startActivity(intent);
    }

    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    /**
     * fragmentList and titles are parallel lists: the title at each index labels the fragment at
     * the same index, so they must be added in pairs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_asset);
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    private void initViews() {
        StatusBarUtils.setPaddingHeight(lyTop);
        // When the extra is absent, page defaults to 0.
        page = getIntent().getIntExtra("p",0);
        // Normal and highlighted tab text share the same white colour.
        psts.setTextColor(getResources().getColor(R.color.white));
        psts.setTextColorHot(getResources().getColor(R.color.white));
        psts.setTextSize(14);
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Runs after initViews, so page already holds the extra when setCurrentItem uses it. ViewPager
     * clamps an out-of-range index, so p = 5 opens page 1 and p = -1 opens page 0.
     */
    private void initData() {
        // Page 0 is the balance records and page 1 the withdrawals (deal_type 4); page picks the one
        // shown first.
        fragmentList.add(AssetFragment.newInstance(3));
        titles.add("余额明细");
        fragmentList.add(AgentTxMxFragment.newInstance(4));
        titles.add("提现明细");

        MyFragmentPagerAdapter fragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages, an offscreen limit of 1 keeps both fragments alive, so switching tabs
        // does not rebuild either list.
        viewPager.setOffscreenPageLimit(1);
        psts.setViewPager(viewPager);
        // false jumps straight to that page with no scroll animation.
        viewPager.setCurrentItem(page,false);
    }
}
