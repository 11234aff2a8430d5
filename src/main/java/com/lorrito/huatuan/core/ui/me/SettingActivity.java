/*
 * Settings menu screen that shows the app's version name and maps each of nine tappable items to a
 * destination in onViewClicked. Four items open other activities in this package, and three open
 * WebToolsActivity pages. One shows the version name as a toast, and one starts an upgrade check
 * through BuglyTools.
 */
package com.lorrito.huatuan.core.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vondear.rxtool.RxAppTool;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.oldbean.UserInfo;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.utils.BuglyTools;
import com.lorrito.huatuan.utils.ToastUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // The version label is set after binding, since tvVersion stays null until
        // ButterKnife.bind runs.
        initViews();
        tvVersion.setText("app version " + RxAppTool.getAppVersionName(this));
    }

    private void initViews() {
        setTitle("设置");
    }

    /**
     * Each id listed here must exist in the layout, because the binding class looks every one up
     * as a required view.
     */
    @OnClick({R.id.tv_change_phone,R.id.tv_real_name,R.id.tv_login_pwd,R.id.tv_change_pay_pwd,R.id.btn_xieyi,R.id.btn_xsxieyi,R.id.tv_version_info,R.id.tv_check_version,R.id.tv_change_pay_pwd_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pay_pwd:
                toActivity(SetPayPwdActivity.class);
                break;
            case R.id.tv_change_pay_pwd_ll:
                // The page URL carries the current user id from UserInfo as a query parameter.
                WebToolsActivity.startWebActivity(mContext, "修改支付密码", "https://www.app.example/M/User/retrieve_password.html?user_id=" + UserInfo.getInstance().getUserId() + "&is_mobile=1");
                break;
            case R.id.tv_change_phone:
                toActivity(ChangePhoneActivity.class);
                break;
            case R.id.tv_login_pwd:
                toActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.tv_real_name:
                toActivity(RealNameAuthActivity.class);
                break;
            case R.id.tv_version_info:
                ToastUtils.showShortSafe(RxAppTool.getAppVersionName(this));
                break;

            case R.id.tv_check_version:
                BuglyTools.newInstance().checkUpgrade();
                break;
            case R.id.btn_xieyi:
                // The titles of the two agreement pages are built by prefixing the app name
                // resource.
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "用户协议", "http://www.app.example/Api/Articleout/articleDetail.html?id=10");
                break;
            case R.id.btn_xsxieyi:
                WebToolsActivity.startWebActivity(mContext, getString(R.string.app_name) + "隐私协议", "http://www.app.example/Api/Articleout/articleDetail.html?id=14");
                break;
        }
    }

}
