/*
 * Shows two paged lists of points records under a tab strip linked to a ViewPager, each list a
 * MyAssetFragment built with a different status code. start() passes the tab to open as the extra
 * "p". onCreate binds the views first, then initViews reads that index and styles the tabs.
 * initData then builds the pages and selects the tab last, so the index must already be read by
 * then.
 */
package com.lorrito.huatuan.core.ui.me.asset;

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

public class MyAssetActivity extends BaseActivity {


    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the tab to open, taken from the extra "p"; it stays 0 when the extra is absent.
     */
    private int position = 0;  //下标


    /**
     * The key "p" must match the one initViews reads, or the first tab always opens.
     */
    public static void start(Activity activity,int position) {
        Intent intent = new Intent(activity, MyAssetActivity.class);
        intent.putExtra("p",position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_asset);
        // Binding must come before initViews and initData, since both use the bound fields.
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    private void initViews() {

        StatusBarUtils.setPaddingHeight(lyTop);
        position = getIntent().getIntExtra("p",0);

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

    private void initData() {
        // The number becomes the fragment's "status" argument for its request; the add order sets
        // the tab order, so index 0 is the first tab.
        fragmentList.add(MyAssetFragment.newInstance(1)); //消费
        fragmentList.add(MyAssetFragment.newInstance(6)); //赠送

        titles.add("消费积分");
        titles.add("赠送积分");

        // fragmentList and titles are paired by index, so both must keep the same length and
        // order.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // A limit of 8 is more than the two pages, so each page stays alive once it is created.
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);

        // Runs after psts.setViewPager so the strip follows the jump; false skips the scroll
        // animation, and ViewPager clamps an out-of-range index into 0..1.
        viewPager.setCurrentItem(position,false);
    }

}
