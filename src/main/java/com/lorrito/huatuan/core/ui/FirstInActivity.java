/*
 * Shows a guide screen with a ViewPager and a page indicator bound to it. The "experience now"
 * button records that the guide has been seen, then switches to MainActivity. onCreate wires the
 * views, builds the pager, binds the indicator and attaches the click handler. The indicator is
 * then hidden and the button shown.
 */
package com.lorrito.huatuan.core.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vondear.rxtool.RxActivityTool;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.oldadapter.GuidePageAdapter;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次打开app开启此引导页
 */
public class FirstInActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_view)
    FirstInViewPagerTabView tabView;

    @BindView(R.id.btn_ljty)
    TextView btnLjty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitrst_in);
        // ButterKnife.bind must come after setContentView so the bound fields find their views in
        // the inflated layout.
        ButterKnife.bind(this);
        initViewPager();
        // The indicator reads the adapter count, so initViewPager must set the adapter before this
        // call.
        tabView.setViewPager(viewPager);
        initEvent();
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    private void initViewPager() {
        List<View> views = new ArrayList<>();
        // Only one page is inflated, so the adapter count is 1 and the indicator gets a single
        // slot.
        views.add(LayoutInflater.from(this).inflate(R.layout.first_in_guide_2, null));
        GuidePageAdapter pageAdapter = new GuidePageAdapter(views);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    private void initEvent() {
        btnLjty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Writes false under the "FIST_IN" key. Whatever reads that key must use exactly
                // this spelling.
                SPUtils.noUserInstance().put("FIST_IN",false);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                RxActivityTool.skipActivityAndFinish(mContext, MainActivity.class);
                // Passing 0, 0 turns off the enter and exit animations for the switch to
                // MainActivity.
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With one page, only position 0 can be selected here, which takes the else branch.
        if (position == 1) {
            tabView.setVisibility(View.INVISIBLE);
            btnLjty.setVisibility(View.VISIBLE);
        } else {
            tabView.setVisibility(View.VISIBLE);
            btnLjty.setVisibility(View.INVISIBLE);
        }
        // These two calls run after either branch. Whichever page is selected, the indicator ends
        // hidden and the button shown.
        tabView.setVisibility(View.INVISIBLE);
        btnLjty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
