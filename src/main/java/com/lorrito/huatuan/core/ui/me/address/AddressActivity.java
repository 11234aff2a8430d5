/*
 * Address list that also works as a picker. start() launches it for a result with REQUEST_SEL and
 * the select flag; onCreate reads that flag to choose the title and the click behavior, and
 * loadData() fills AddressAdapter from AddressOutServer. In select mode a tap returns the tapped
 * AddressBean as the "data" extra with RESULT_OK and closes the screen; otherwise taps do nothing.
 */
package com.lorrito.huatuan.core.ui.me.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.addressin.AddressBean;
import com.lorrito.huatuan.core.http.server.AddressOutServer;
import com.lorrito.huatuan.core.oldadapter.me.AddressAdapter;
import com.lorrito.huatuan.utils.QuickAdapterUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的地址；选择模式下点击地址返回（data）
 */
public class AddressActivity extends BaseActivity {
    /**
     * Request code passed by start(); a caller's onActivityResult receives 5101 for results from
     * this screen.
     */
    public static final int REQUEST_SEL = 5101;

    private AddressAdapter adapter = null;
    private boolean select = false;

    public static void start(Activity activity, boolean select) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("select", select);
        activity.startActivityForResult(intent, REQUEST_SEL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // Defaults to false, so opening the screen without the extra, for example through a plain
        // intent, gives the read-only list.
        select = getIntent().getBooleanExtra("select", false);
        setTitle(select ? "选择收货地址" : "我的地址");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressAdapter();
        // The no-data view appears whenever the list is empty, including before the first reply
        // arrives.
        adapter.setEmptyView(QuickAdapterUtils.newInstance().getNodataView(this));
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (select) {
                    // The position refers to the adapter's current data, which setNewData in
                    // loadData() sets.
                    setResult(RESULT_OK, new Intent().putExtra("data", adapter.getItem(position)));
                    finish();
                }
            }
        });
        loadData();
    }

    private void loadData() {
        addSubscription(AddressOutServer.Builder.getServer().address()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<AddressBean>(mContext) {
                    @Override
                    public void handleSuccess(List<AddressBean> data) {
                        adapter.setNewData(data);
                    }
                }));
    }
}
