/*
 * Screen that takes a name and a phone number and submits them to add a salesman, closing itself
 * once the request succeeds. onCreate binds the views, sets up the title bar, then wires the back
 * and submit taps. The submit tap checks both fields before addSalesman sends the request off the
 * main thread and handles the reply on it.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentinServer;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.lorrito.huatuan.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddSalesmanActivity extends BaseActivity {
    @BindView(R.id.rl_titles)
    LinearLayout rlTitles;
    @BindView(R.id.iv_backs)
    ImageView ivBacks;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_salesman);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }

    private void initViews(){
        StatusBarUtils.setStatusHeight(rlTitles);

    }
    private void initEvent(){
        ivBacks.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Name is checked first, then phone; if the name check returns true the phone
                // check is not reached and no request is sent.
                if (TextViewUtils.isEmptyWithToash(etName)){
                    return;
                }
                if (TextViewUtils.isEmptyWithToash(etPhone)){
                    return;
                }

                addSalesman();
            }
        });
    }
    private void addSalesman(){

        // Phone is passed before name, the order addSalesMan takes them in. The call runs on an io
        // thread and the success callback runs on the main thread, where it closes the screen.
        addSubscription(AgentinServer.Builder.getServer()
                .addSalesMan(TextViewUtils.getText(etPhone),TextViewUtils.getText(etName))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        finish();
                    }
                }));
    }
}
