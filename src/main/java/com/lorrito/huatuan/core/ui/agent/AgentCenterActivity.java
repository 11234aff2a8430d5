/*
 * Agent dashboard with a header showing the agent's name, photo, phone, balance and today's
 * earnings, above three tabbed pages of account records, one for each period. Taps are wired in
 * two ways. The back button and three views found by id are handled in initViews and initEvent.
 * The balance, ly_tx and salesman and shop entries go through the bound onViewClicked. setViewData
 * fills the header from the agent info reply, and the ly_tx tap later reads the balance text back
 * from that header.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ishuangniu.customeview.picturepreview.image.MyFragmentPagerAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentoutServer;
import com.lorrito.huatuan.core.oldbean.agent.AgentIndexBean;
import com.lorrito.huatuan.core.ui.shopcenter.ApplyMoneyActivity;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.MyViewPager;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.lorrito.huatuan.utils.TextViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgentCenterActivity extends BaseActivity {
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_dpmc)
    TextView tvDpmc;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_dpsy)
    TextView tvDpsy;
    @BindView(R.id.tv_jrsy)
    TextView tvJrsy;
    @BindView(R.id.ly_tx)
    TextView lyTx;
    @BindView(R.id.rl_titles)
    LinearLayout rlTitle;
    @BindView(R.id.rl_money_info)
    LinearLayout rlMoneyInfo;
    /**
     * Area id from the last agent info reply, set in setViewData.
     */
    private String area_id = null;

    private List<Fragment> fragmentList =null;
    private List<String> titleList =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_center);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start rather than once in onCreate, so the header figures are fetched
        // again after the user returns from screens such as ApplyMoneyActivity.
        loadAgentInfo();
    }

    private void initViews(){
        StatusBarUtils.setStatusHeight(rlTitle);
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<String>();
        // Fragment statuses 1, 2 and 3 pair by index with the three tab labels added below; each
        // page sends its status to the server when it loads its records.
        fragmentList.add(AgentCenterFragment.newInstance(1));
        fragmentList.add(AgentCenterFragment.newInstance(2));
        fragmentList.add(AgentCenterFragment.newInstance(3));
        titleList.add("今日");
        titleList.add("一个月");
        titleList.add("三个月");
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(
                getSupportFragmentManager(),fragmentList,titleList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        tabBar.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every page within range of whichever tab is
        // selected, so switching tabs does not rebuild a page and lose its loaded list.
        viewPager.setOffscreenPageLimit(2);
    }
    private void initEvent(){
        // These three views are not bound fields, so they are looked up here. The detail screen
        // opens with argument 1 from tv_txmx and with argument 0 from tv_dpsy in onViewClicked.
        findViewById(R.id.tv_agent_info).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(AgentCenterInfoActivity.class);
            }
        });
        findViewById(R.id.tv_conversion).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(AgentConversionActivity.class);
            }
        });
        findViewById(R.id.tv_txmx).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AgentMoneyDetailActivity.start(AgentCenterActivity.this, 1);
            }
        });
    }
    @OnClick({R.id.tv_dpsy, R.id.ly_tx, R.id.tv_own_shop, R.id.tv_tjywy,
            R.id.tv_ywylb})
    public void onViewClicked(View view) {
        // Each case matches one of the five ids in the @OnClick list; an id added there without a
        // case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.tv_dpsy:
                AgentMoneyDetailActivity.start(this,0);
                break;
            case R.id.ly_tx:
                // Passes the balance as currently shown. Before the header has loaded, this is the
                // layout's numeric placeholder.
                ApplyMoneyActivity.start(mContext,3,TextViewUtils.getText(tvDpsy));
                break;
            case R.id.tv_own_shop:
                toActivity(OwnShopActivity.class);
                break;
            case R.id.tv_tjywy:
                toActivity(AddSalesmanActivity.class);
                break;
            case R.id.tv_ywylb:
                toActivity(SalesmanListActivity.class);
                break;
            default:
                break;
        }
    }
    private void loadAgentInfo() {
        addSubscription(AgentoutServer.Builder.getServer().agentInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<AgentIndexBean>(mContext) {
                    @Override
                    public void handleSuccess(AgentIndexBean agentCenterBean) {
                        setViewData(agentCenterBean);
                    }
                }));
    }

    /**
     * 设置界面数据
     * @param agentCenterBean
     */
    private void setViewData(AgentIndexBean agentCenterBean) {
        // Today's earnings get a leading plus, so a today_sy of 12.50 shows as +12.50. The balance
        // is shown exactly as sent, because the ly_tx tap reads it back as text.
        tvDpmc.setText(agentCenterBean.getRealname());
        ImageLoadUitls.loadImage(civPhoto,agentCenterBean.getHeadimgurl());
        tvDpsy.setText(agentCenterBean.getAgent_money());
        tvDes.setText(agentCenterBean.getPhone());
        tvJrsy.setText("+"+agentCenterBean.getToday_sy());
        area_id = agentCenterBean.getArea_id();
    }
}
