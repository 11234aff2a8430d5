/*
 * Bank card list that also works as a picker: start() opens it for a result with request code 1
 * and the select flag, and loadBankList() fills BankCardsAdapter from AccountOutServer's
 * bankList(). With select true, a tap returns the card as the "data" extra under RESULT_OK and
 * finishes; with select false, taps do nothing.
 */
package com.lorrito.huatuan.core.ui.me.bankcards;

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
import com.lorrito.huatuan.core.bean.accountin.BankCardBean;
import com.lorrito.huatuan.core.http.server.AccountOutServer;
import com.lorrito.huatuan.core.oldadapter.me.BankCardsAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的银行卡；选择模式下点一张卡把它放在"data"里返回
 */
public class BankCardsActivity extends BaseActivity {

    private BankCardsAdapter adapter = null;
    private boolean select = false;

    public static void start(Activity activity, boolean select) {
        Intent intent = new Intent(activity, BankCardsActivity.class);
        intent.putExtra("select", select);
        // The caller's onActivityResult receives this result with requestCode 1 and the chosen
        // card in the "data" extra.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_cards);
        // A missing extra means false: the plain list titled 我的银行卡, where taps have no effect.
        select = getIntent().getBooleanExtra("select", false);
        setTitle(select ? "选择银行卡" : "我的银行卡");
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BankCardsAdapter();
        // Unlike the address list, no empty view is set, so an empty reply shows a blank list.
        listContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (select) {
                    setResult(RESULT_OK, new Intent().putExtra("data", adapter.getItem(position)));
                    finish();
                }
            }
        });
        loadBankList();
    }

    private void loadBankList() {
        addSubscription(AccountOutServer.Builder.getServer().bankList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<BankCardBean>(mContext) {
                    @Override
                    public void handleSuccess(List<BankCardBean> list) {
                        // setNewData replaces the whole list, so each reply shows exactly the
                        // cards it contains.
                        adapter.setNewData(list);
                    }
                }));
    }
}
