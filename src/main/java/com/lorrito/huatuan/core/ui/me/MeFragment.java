/*
 * Builds the personal-centre screen. It binds its views with ButterKnife, fills a fixed list of
 * menu rows, and fetches the profile from the server when the screen is created, resumed or
 * unhidden while the user is logged in. The profile is shown in the header and also copied into
 * the UserInfo singleton. Taps are routed by row title or view id to other screens, and the agent,
 * shop and wallet entries branch on status strings that only the latest profile load sets. The
 * support phone and QQ values come from a separate request and are read later by the contact
 * chooser.
 */
package com.lorrito.huatuan.core.ui.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.http.utils.LogUtils;
import com.ishuangniu.customeview.recyclerview.Divider;
import com.ishuangniu.customeview.widgets.DHTextView;
import com.ishuangniu.customeview.zqdialog.alterview.ZQAlertView;
import com.ishuangniu.customeview.zqdialog.bottomview.ZQAlertBottomView;
import com.ishuangniu.customeview.zqdialog.impl.OnItemClickListener;
import com.ishuangniu.customeview.zqdialog.impl.OnOkListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vondear.rxtool.RxActivityTool;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.bean.me.MeBtnItemBean;
import com.lorrito.huatuan.core.bean.userout.UserInfoBean;
import com.lorrito.huatuan.core.http.server.PuboutService;
import com.lorrito.huatuan.core.http.server.UserOutServer;
import com.lorrito.huatuan.core.oldadapter.me.MeBtnItemAdapter;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.oldbean.login.PuboutBean;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.agent.AgentCenterActivity;
import com.lorrito.huatuan.core.ui.agent.ApplyAgentActivity;
import com.lorrito.huatuan.core.ui.login.LoginActivity;
import com.lorrito.huatuan.core.ui.me.address.AddressActivity;
import com.lorrito.huatuan.core.ui.me.asset.MyAssetActivity;
import com.lorrito.huatuan.core.ui.me.asset.MyAssets1Activiyu;
import com.lorrito.huatuan.core.ui.me.bankcards.BankCardsActivity;
import com.lorrito.huatuan.core.ui.me.collect.MyCollectActivity;
import com.lorrito.huatuan.core.ui.me.consumption.MyConsumptionActivity;
import com.lorrito.huatuan.core.ui.me.fans.MyFansActivity;
import com.lorrito.huatuan.core.ui.me.order.OrderActivity;
import com.lorrito.huatuan.core.ui.me.queuedorder.QueuedOrderActivity;
import com.lorrito.huatuan.core.ui.me.tx.TxActivity;
import com.lorrito.huatuan.core.ui.shop.message.MessageCenterActivity;
import com.lorrito.huatuan.core.ui.shopcenter.ApplyShopActivity;
import com.lorrito.huatuan.core.ui.shopcenter.ShopCenterActivity;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.TextViewUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_level)
    TextView tvVipLevel;
    @BindView(R.id.tv_pdjl)
    TextView tvPdjl;
    @BindView(R.id.tv_fxz)
    TextView tvFxz;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_shop_center)
    DHTextView tvShopCenter;
    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.tv_agent_center)
    DHTextView tvAgentCenter;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order1)
    TextView tvOrder1;
    @BindView(R.id.tv_order2)
    TextView tvOrder2;
    @BindView(R.id.tv_order3)
    TextView tvOrder3;
    @BindView(R.id.tv_after_sale)
    TextView tvAfterSale;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are only used while the view exists.
     */
    Unbinder unbinder;

    /**
     * Created in initViews; initData and initEvent both dereference it, so they must run after
     * initViews.
     */
    private MeBtnItemAdapter meBtnItemAdapter;
    /**
     * Assigned SHARE_MEDIA.WEIXIN in initViews and used only by the logout branch to check and
     * remove that platform's authorisation.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Null until loadServiceContact succeeds; while empty, choosing the phone option does nothing.
     */
    private String phone = null;
    /**
     * Null until loadServiceContact succeeds; while empty, choosing the QQ option does nothing.
     */
    private String QQ = null;
    /**
     * Set only when a profile carries shop info; passed as is to ShopCenterActivity, so it can
     * still be null there.
     */
    private String shopId = null;
    /**
     * Empty until a profile load; only the exact value "NORMAL" opens the withdrawal screen from
     * the wallet icon.
     */
    private String llpayStatus = "";
    /**
     * Built on the first tap of the contact row and reused for every later tap.
     */
    private ZQAlertBottomView<String> contactWayView;



    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here on the inflated view, because onActivityCreated below already
        // touches listContent and the other bound fields.
        unbinder =  ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initViews creates the adapter that initData fills and initEvent attaches
        // its click listener to.
        initViews();
        initData();
        initEvent();
        // Contact details are fetched whether or not anyone is logged in. The profile request
        // below needs a logged-in user; otherwise the header keeps its layout defaults.
        loadServiceContact();
        if (UserInfo.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    /**
     * Runs the request on an IO thread and stores the result on the main thread. Only success is
     * handled here, so on failure phone and QQ keep their previous values.
     */
    private void loadServiceContact() {
        addSubscription(PuboutService.Builder.getServer().getPubout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<PuboutBean>(mContext){
                    @Override
                    public void handleSuccess(PuboutBean puboutBean) {
                        phone = puboutBean.getKefu_mobile();
                        QQ = puboutBean.getQq();
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the header and the stored statuses reflect the server
        // again after returning from a screen opened here.
        if (UserInfo.getInstance().isLogin()) {
            loadUserInfo();
        }
    }

    /**
     * fragment重新显示到最前端
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show/hide do not get onResume, so the profile is reloaded here
        // when the fragment becomes visible again.
        if (!hidden) {
            if (UserInfo.getInstance().isLogin()) {
                loadUserInfo();
            }
        }
    }

    private void initViews(){
        platform = SHARE_MEDIA.WEIXIN;
        meBtnItemAdapter = new MeBtnItemAdapter();
        // Separates rows with a 3-unit line in the default background colour.
        listContent.addItemDecoration(Divider.builder()
                .color(getResources().getColor(R.color.bgDefaultColor))
                .height(3)
                .build()
        );
        listContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        listContent.setAdapter(meBtnItemAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // Rows appear in this order, but taps are dispatched by title in initEvent, so a title
        // changed here must be changed there too, or that row does nothing.
        meBtnItemAdapter.addData(new MeBtnItemBean("我的资产", R.drawable.me_wodezichan));
        meBtnItemAdapter.addData(new MeBtnItemBean("我的粉丝", R.drawable.me_wodefensi));
        meBtnItemAdapter.addData(new MeBtnItemBean("我的二维码", R.drawable.me_wodeerweima));
        meBtnItemAdapter.addData(new MeBtnItemBean("我的收藏", R.drawable.me_wodeshoucang));
        meBtnItemAdapter.addData(new MeBtnItemBean("我的银行卡", R.drawable.me_wodeyinhangka));
        meBtnItemAdapter.addData(new MeBtnItemBean("我的地址", R.drawable.me_address_img));
        meBtnItemAdapter.addData(new MeBtnItemBean("联系我们", R.drawable.lxwm));
        meBtnItemAdapter.addData(new MeBtnItemBean("设置", R.drawable.me_setting));
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        meBtnItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches the tapped row by its title string; a title with no case falls through
                // the switch without action.
                MeBtnItemBean meBtnItemBean = meBtnItemAdapter.getItem(position);
                switch (meBtnItemBean.getTitle()){
                    case "设置":
                        toActivity(SettingActivity.class);
                        break;
                    case "我的收藏":
                        toActivity(MyCollectActivity.class);
                        break;
                    case "我的银行卡":
                        toActivity(BankCardsActivity.class);
                        break;
                    case "我的地址":
                        toActivity(AddressActivity.class);
                        break;
                    case "我的粉丝":
                        toActivity(MyFansActivity.class);
                        break;
                    case "我的二维码":
                        toActivity(MyQrCodeActivity.class);
                        break;
                    case "我的资产":
                        MyAssetActivity.start(getActivity(),0);
                        break;
                    case "联系我们":
                        // The order of the two labels matters: selEnd treats position 0 as QQ and
                        // position 1 as phone.
                        List list = new ArrayList<>();
                        list.add("QQ");
                        list.add("电话");
                        // Items and listener are set only when the view is first built; the list
                        // made on later taps is not applied again.
                        if (contactWayView == null) {
                            contactWayView = new ZQAlertBottomView<String>(mContext);
                            contactWayView.setItemsText(list);
                            contactWayView.setItemClickListener(selEnd);
                        }
                        contactWayView.show();
                        break;
                }
            }
        });
    }

    /**
     * Calls the onContactWaySelEnd hook first, then acts on the chosen index, so an override of
     * the hook runs before the dial or chat launch.
     */
    protected OnItemClickListener<String> selEnd = new OnItemClickListener<String>() {

        @Override
        public void onItemClick(String item, int position) {

            onContactWaySelEnd(item, position);

            switch (position) {

                case 1:
                    if(!TextUtils.isEmpty(phone)){

                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in. It places
                        // no call, so no call permission is needed.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+ phone));
                        startActivity(intent);

                    }
                    break;

                case 0:
                    if(!TextUtils.isEmpty(QQ)){
                        // The package is checked first because startActivity throws
                        // ActivityNotFoundException when no app handles the chat URI; without it,
                        // a toast is shown instead.
                        if (checkApkExist(mContext, "com.tencent.mobileqq")){
                            Intent qq=new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+QQ+"&version=1"));
                            startActivity(qq);
                        }else {
                            ToastUtils.showLongSafe("本机未安装QQ应用");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * A null or empty name returns false without a lookup. Otherwise the package is reported as
     * present if the package manager returns its info, where GET_UNINSTALLED_PACKAGES also matches
     * apps uninstalled with their data kept; NameNotFoundException yields false.
     */
    public boolean checkApkExist(Context context, String packageName){
        if(packageName == null || "".equals(packageName))
            return false;
        try
        {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Empty hook called by selEnd with the chosen label and index; subclasses can override it to
     * add work before the launch.
     */
    protected void onContactWaySelEnd(String way,int pos){}


    /**
     * 第三方授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("授权失败");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.e("授权取消");
        }
    };

    /**
     * 点击
     */
    @OnClick({R.id.iv_user_photo, R.id.tv_nickname, R.id.tv_wdfs, R.id.tv_wdxf, R.id.tv_pdjl, R.id.tv_fxz, R.id.tv_sz, R.id.tv_tghb, R.id.tv_kf, R.id.tv_gxsl, R.id.tv_pdsm, R.id.tv_yhxy, R.id.tv_logout, R.id.tv_shop_center, R.id.tv_agent_center ,R.id.tv_money,R.id.tv_order1, R.id.tv_order2, R.id.tv_order3, R.id.tv_after_sale ,R.id.iv_tx,R.id.tv_pddd})
    public void onViewClicked(View view) {
        // Some ids here, such as tv_wdfs and tv_sz, have no field above; ButterKnife finds them in
        // the layout only to attach this click handler.
        switch (view.getId()) {
            case R.id.iv_user_photo:
            case R.id.tv_nickname:
                toActivity(UserInfoActivity.class);
                break;
            case R.id.tv_agent_center:  //服务商
                toAgentCenter();
                break;
            case R.id.tv_shop_center:   //商家
                toShopCenter();
                break;
            case R.id.tv_wdfs:      //我的粉丝
                toActivity(MyFansActivity.class);
                break;
            case R.id.tv_wdxf:      //我的消费
                toActivity(MyConsumptionActivity.class);
                break;
            case R.id.tv_pdjl:      //排单奖励
                toActivity(QueueRewardAcyivity.class);
                break;
            case R.id.tv_fxz:       //分享赚
                toActivity(SharingRewardsActivity.class);
                break;
            case R.id.tv_sz:        //设置
                toActivity(SettingActivity.class);
                break;
            case R.id.tv_tghb:      //推广海报
                toActivity(PromotionActivity.class);
                break;
            case R.id.tv_kf:        //客服
                toActivity(CustomerServiceActivity.class);
                break;
            case R.id.tv_gxsl:      //消息中心
                toActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_pdsm:      //奖励说明
                WebToolsActivity.startWebActivity(mContext, "奖励说明", "http://www.shop-portal.example/index.php/Api/Articleout/articleDetail?id=13");
                break;
            case R.id.tv_yhxy:      //用户协议
                WebToolsActivity.startWebActivity(mContext,"用户协议","http://www.shop-portal.example/index.php/Api/Articleout/articleDetail?id=10");
                break;
            case R.id.tv_logout:    //退出登录
                // Removes the platform authorisation first if present. logout() is called right
                // after without waiting for umAuthListener, so the confirm dialog appears whether
                // or not removal succeeds.
                if (UMShareAPI.get( mContext ).isAuthorize(getActivity(), platform))
                {
                    UMShareAPI.get(mContext).deleteOauth(getActivity(), platform, umAuthListener);
                }
                logout();
                break;
            case R.id.tv_money:     //我的钱包
                toActivity(MyAssets1Activiyu.class);
                break;
            case R.id.tv_order1:
                OrderActivity.start(mContext,1);
                break;
            case R.id.tv_order2:
                OrderActivity.start(mContext,2);
                break;
            case R.id.tv_order3:
                OrderActivity.start(mContext,3);
                break;
            case R.id.tv_after_sale:
                OrderActivity.start(mContext,6);
                break;
            case R.id.tv_pddd:
                QueuedOrderActivity.start(mContext,0);
                break;
            case R.id.iv_tx:    //钱包
                LogUtils.e(llpayStatus);
                // Any value other than "NORMAL" opens the wallet-opening web page with the current
                // user id. That includes the initial empty string before any profile load.
                if("NORMAL".equals(llpayStatus)) {
                    // Passes the balance text as currently displayed, which is whatever the last
                    // profile load set or the layout default.
                    TxActivity.start(mContext,TextViewUtils.getText(tvMoney)) ;
                }else {
                    WebToolsActivity.startWebActivity(mContext,"开通钱包","https://www.shop-portal.example/M/User/individual?user_id="+ UserInfo.getInstance().getUserId()+"&is_mobile=1");
                }
                break;
        }

    }

    /**
     * 前往服务商中心
     */
    private void toAgentCenter() {
        // The status comes from the last setViewData or whatever UserInfo held before. "0" opens
        // the application, "1" opens the centre, "2" and "3" only toast, and any other value does
        // nothing.
        switch (UserInfo.getInstance().getAgentStatus()) {
            case "0":
                toActivity(ApplyAgentActivity.class);
                break;
            case "1":
                toActivity(AgentCenterActivity.class);
                break;
            case "2":
                ToastUtils.showShortSafe("您的账号已被冻结");
                break;
            case "3":
                ToastUtils.showShortSafe("您的服务商权限正在审核中，请耐心等待");
                break;
        }
    }

    /**
     * 前往商户中心
     */
    private void toShopCenter() {
        // Same scheme as the agent status, plus "4", which opens the account web page built with
        // the user id. "1" passes shopId, which may be null if no shop info has arrived.
        switch (UserInfo.getInstance().getShopStatus()) {
            case "0":
                toActivity(ApplyShopActivity.class);
                break;
            case "1":
                ShopCenterActivity.start(getActivity(),shopId);
                break;
            case "2":
                ToastUtils.showShortSafe("您的账号已被冻结");
                break;
            case "3":
                ToastUtils.showShortSafe("您的商家权限正在审核中，请耐心等待");
                break;
            case "4"://商家开户
                WebToolsActivity.startWebActivity(mContext,"商家开户","https://www.shop-portal.example/M/Shopcenter/individual?user_id="+UserInfo.getInstance().getUserId()+"&is_mobile=1");
                break;
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Fetches the profile off the main thread and applies it on the main thread through
        // setViewData; the failure override only delegates to the base handler.
        addSubscription(UserOutServer.Builder.getServer().index()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<UserInfoBean>(){

                    @Override
                    public void handleSuccess(UserInfoBean userInfoBean) {
                        setViewData(userInfoBean);
                    }

                    @Override
                    public void handleFail(String msg) {
                        super.handleFail(msg);
                    }
                }));
    }


    /**
     * 设置界面数据
     */
    private void setViewData(UserInfoBean userInfoBean){
        // Updates the header views first, then copies the same values into UserInfo so that
        // toAgentCenter, toShopCenter and other screens read the fresh statuses.
        ImageLoadUitls.loadHeaderImage(ivUserPhoto, userInfoBean.getHeadimgurl());
        tvNickname.setText(userInfoBean.getNickname());
        tvMoney.setText(userInfoBean.getMoney());
        tvFxz.setText("分享值：+" + userInfoBean.getShare_award());
        tvPdjl.setText("推广奖励：+" + userInfoBean.getPaidui_award());
        // Caches the status that the wallet-icon branch in onViewClicked checks.
        llpayStatus = userInfoBean.getLlpay_status();

        UserInfo.getInstance().setHeadImgUrl(userInfoBean.getHeadimgurl());
        UserInfo.getInstance().setNickName(userInfoBean.getNickname());
        UserInfo.getInstance().setShopStatus(userInfoBean.getIs_shop());
        UserInfo.getInstance().setAgentStatus(userInfoBean.getIs_agent());
        UserInfo.getInstance().setLevel(userInfoBean.getLevel());
        // Stored as a boolean: is_paypwd 1 gives true, and any other value, such as 0 or 2, gives
        // false.
        UserInfo.getInstance().setPayPwd(userInfoBean.getIs_paypwd()==1);


        // Shows the phone number after an "ID:" prefix.
        tvVipLevel.setText("ID:"+userInfoBean.getPhone() );

        // Without shop info, shopId keeps whatever an earlier load set, or null.
        if(userInfoBean.getShopinfo() != null){
            LogUtils.e(userInfoBean.getShopinfo().getId());
            shopId = userInfoBean.getShopinfo().getId();
        }
    }

    /**
     * 退出
     */
    private void logout() {
        // Asks for confirmation first; nothing is cleared unless OK is pressed.
        new ZQAlertView(mContext)
                .setText("确定退出？")
                .setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                        // Clears the stored login before the login screen starts, so it opens on a
                        // logged-out state; all other activities are finished with it.
                        UserInfo.getInstance().logout();
                        RxActivityTool.skipActivityAndFinishAll(mContext,LoginActivity.class);
                        // Zero for both resources turns off the transition animation.
                        getActivity().overridePendingTransition(0,0);
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is destroyed.
        unbinder.unbind();
    }

}
