/*
 * Screen that submits a shop name and phone number under a salesman id taken from the launching
 * intent, closing once the server accepts it. start is the entry point that puts the id under the
 * key initViews reads. The submit tap validates name, then phone, before addShop sends the request
 * on an io thread and finishes on the main thread.
 */
package com.lorrito.huatuan.core.ui.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ishuangniu.customeview.titleview.ZQTitleView;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.http.server.AgentinServer;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.lorrito.huatuan.utils.TextViewUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddShopActivity extends BaseActivity {
    @BindView(R.id.title)
    ZQTitleView title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Salesman id sent with every add request. It stays null if the activity was started without
     * the sale_user_id extra, because getStringExtra returns null for a missing key.
     */
    private String saleUserId =null;

    public static void start(Context context,String saleUserId){
        Intent intent=new Intent(context,AddShopActivity.class);
        // This key must match the one read in initViews.
        intent.putExtra("sale_user_id",saleUserId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);
        initViews();
        initEvent();
    }
    private void initViews(){
        StatusBarUtils.setStatusHeight(title);
        saleUserId=getIntent().getStringExtra("sale_user_id");

    }
    private void initEvent(){
        tvSearch.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Either empty field ends the tap without sending a request.
                if (TextViewUtils.isEmptyWithToash(etName)){
                    return;
                }
                if (TextViewUtils.isEmptyWithToash(etPhone)){
                    return;
                }

                addShop();
            }
        });
    }
    private void addShop(){
        // Arguments go in the order name, phone, id, unlike the salesman screen, which sends phone
        // first.
        addSubscription(AgentinServer.Builder.getServer()
                .addSalesShop(TextViewUtils.getText(etName),TextViewUtils.getText(etPhone),saleUserId)
                .subscribeOn(Schedulers.io()).observeOn (AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>(mContext) {
                    @Override
                    public void handleSuccess(Object data) {
                        finish();
                    }
                }));
    }
}
