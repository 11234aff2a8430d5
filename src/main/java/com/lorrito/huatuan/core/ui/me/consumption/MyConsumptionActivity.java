/*
 * Shows an account log in three tabs, for statuses 5, 6 and 7, each a MyConsumptionFragment in a
 * ViewPager, with a header total for the tab in view. fragmentList, radioButtonList and the status
 * numbers line up by index: page i uses fragment i, radio button i and status 5 + i. Swiping to a
 * page checks its radio button and reloads the total. Tapping a radio button moves the pager,
 * which goes through the same page-change path.
 */
package com.lorrito.huatuan.core.ui.me.consumption;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldbean.me.MyConsumptionBean;
import com.lorrito.huatuan.utils.PerfectClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyConsumptionActivity extends BaseActivity {


    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn_2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn_3)
    RadioButton rbtn3;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Both lists hold three entries in tab order. onPageSelected indexes radioButtonList by page
     * position, so the order of the adds in initData must match the pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>(3);
    private List<RadioButton> radioButtonList = new ArrayList<>(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consumption);
        ButterKnife.bind(this);
        initViews();
        initData();
        initEvent();
    }

    private void initViews() {
        // The pager opens on page 0, and the page-change listener is only added later in
        // initEvent, so the first tab's total is loaded here with status 5.
        loadAmount(5);
    }

    private void initData() {
        fragmentList.add(MyConsumptionFragment.newInstance(5));
        fragmentList.add(MyConsumptionFragment.newInstance(6));
        fragmentList.add(MyConsumptionFragment.newInstance(7));

        radioButtonList.add(rbtn1);
        radioButtonList.add(rbtn2);
        radioButtonList.add(rbtn3);

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
    }

    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Checking the button here keeps the radio group in step when the page changes by
                // a swipe.
                radioButtonList.get(position).setChecked(true);
                if (position == 0) {
                    loadAmount(5);
                } else if (position == 1) {
                    loadAmount(6);
                } else if (position == 2) {
                    loadAmount(7);
                }

            }
        });

        for (int i = 0; i < radioButtonList.size(); i++) {
            // A final copy of i is needed so the anonymous listener can capture it.
            int finalI = i;
            radioButtonList.get(i).setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Only the page is changed here; checking the button and loading the total
                    // happen in onPageSelected.
                    viewPager.setCurrentItem(finalI);

                }
            });
        }


        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

    }

    private void loadAmount(int status) {

        // Only page 1 of the log is fetched, and only its amount field is shown.
        addSubscription(UserOutServer.Builder.getServer().userAccountLog(status, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<MyConsumptionBean>() {
                    @Override
                    public void handleSuccess(MyConsumptionBean myConsumptionBean) {


                        tvPrice.setText(myConsumptionBean.getAmount());
                    }

                    @Override
                    public void handleFail(String msg) {


                    }
                }));


    }

}
