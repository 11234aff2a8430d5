/*
 * A LinearLayout that adds one fixed-size indicator slot for each page of a bound ViewPager and
 * tracks which page is selected. setViewPager registers an inner listener on the pager and adds
 * the slots. The listener's onPageSelected writes the position into selectedIndex, which
 * getSelectedIndex reads back. Nothing here changes how a slot looks when it is selected.
 */
package com.lorrito.huatuan.core.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 与 ViewPager 绑定的页面指示器，每页一个 ImageView
 */

public class FirstInViewPagerTabView extends LinearLayout {

    /**
     * 与之绑定的 ViewPager
     */
    private ViewPager viewPager;
    /**
     * tab 个数
     */
    private  int tabCount = 0;
    /**
     * 选中的 Tab
     */
    private  int selectedIndex = 0;

    /**
     * A single listener instance is created with the view. It is registered on the pager each time
     * setViewPager runs.
     */
    private MyViewPagerListener pagerListener = new MyViewPagerListener();

    public FirstInViewPagerTabView(Context context) {
        this(context, null);
    }

    public FirstInViewPagerTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FirstInViewPagerTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centers the slots in the layout.
        setGravity(Gravity.CENTER);
    }

    /**
     * 在位置 i 添加一个指示器
     */
    private void addTitleView(int i) {
        // The ImageView gets no drawable here, so any look it has must come from elsewhere.
        ImageView indicator = new ImageView(getContext());

        // Each slot is 63 by 6 dp, with 10 dp margins on the left and right. At a density of 2
        // that is 126 by 12 pixels with 20-pixel margins.
        LayoutParams params = new LayoutParams((int) dp2px(63),(int)dp2px(6));
        params.setMargins((int) dp2px(10),0, (int) dp2px(10),0);
        addView(indicator, i, params);
    }

    /**
     * Records the specified index as the selected tab.
     */
    private void scrollToTab(int index) {
        // Only stores the index; it does no scrolling and redraws nothing.
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 与 ViewPager 绑定，并为每一页添加指示器
     *
     * @param pager
     */
    public void setViewPager(ViewPager pager) {
        // The pager must already have an adapter. The count is read only once, so later adapter
        // changes add no slots. Calling this method twice adds a second listener and a second set
        // of slots.
        this.viewPager = pager;
        this.viewPager.addOnPageChangeListener(pagerListener);
        this.tabCount = this.viewPager.getAdapter().getCount();
        // 添加Title
        for (int i = 0; i < tabCount; i++) {
            addTitleView(i);
        }
    }

    /**
     * 按dp换算成像素
     *
     * @param dp
     * @return
     */
    private float dp2px(int dp) {
        // DIP conversion multiplies by the display density; for example, 10 dp at a density of 3
        // gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class MyViewPagerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            scrollToTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }
    }

}
