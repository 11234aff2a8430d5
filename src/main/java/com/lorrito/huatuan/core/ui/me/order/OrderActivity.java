package com.lorrito.huatuan.core.ui.me.order;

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

public class OrderActivity extends BaseActivity {
    @BindView(R.id.iv_backs)
    ImageView ivBacks;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.psts)
    PagerSlidingTabStrip psts;

    @BindView(R.id.ly_top)
    LinearLayout lyTop;

    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int position = 0;

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        position = getIntent().getIntExtra("position", 0);
        initViews();
        initData();

    }

    private void initViews() {
        StatusBarUtils.setPaddingHeight(lyTop);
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
        fragmentList.add(OrderFragment.newInstance(-1));
        fragmentList.add(OrderFragment.newInstance(0));
        fragmentList.add(OrderFragment.newInstance(1));
        fragmentList.add(OrderFragment.newInstance(2));
        fragmentList.add(OrderFragment.newInstance(3));
        fragmentList.add(OrderFragment.newInstance(4));

        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        titles.add("已取消");
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(8);
        psts.setViewPager(viewPager);
        viewPager.setCurrentItem(position, false);
    }
}
