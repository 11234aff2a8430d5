/*
 * Shows a shop's header details and a pageable list of its reviews, using the shop_id and
 * shop_name extras that start supplies. onCreate sets the title, wires pull-to-refresh and load
 * more, then fires two independent requests: loadShop fills the header views and loadComment
 * appends one page of reviews. Every review load shares the page counter, and the counter only
 * moves forward on success.
 */
package com.lorrito.huatuan.core.ui.near;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseListSubscriber;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldadapter.near.ShopPJAdapter;
import com.lorrito.huatuan.core.oldbean.near.ShopPJBean;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 店铺详情：店铺信息和店铺评价
 */
public class ShopDetailActivity extends BaseActivity {
    private String shopId;
    private SmartRefreshLayout refresh;
    private ShopPJAdapter adapter;
    /**
     * Number of the next review page to request; it starts at 1 and is advanced after each
     * successful load.
     */
    private int page = 1;

    public static void start(Context context, String shopId, String shopName) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("shop_name", shopName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        setTitle(getIntent().getStringExtra("shop_name"));
        shopId = getIntent().getStringExtra("shop_id");
        refresh = findViewById(R.id.refresh);
        RecyclerView listContent = findViewById(R.id.list_content);
        listContent.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ShopPJAdapter();
        listContent.setAdapter(adapter);
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets the counter and empties the list before requesting, so page 1
                // replaces the old reviews instead of being appended after them.
                page = 1;
                adapter.setNewData(null);
                loadComment();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more reuses the current counter; after the first page has loaded it is 2,
                // so this asks for page 2.
                loadComment();
            }
        });
        loadShop();
        loadComment();
    }

    private void loadShop() {
        // Only the shop id is sent; the reply's shop object supplies the name, address and
        // thumbnail for the header.
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        addSubscription(ShopoutServer.Builder.getServer()
                .shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>(mContext) {
                    @Override
                    public void handleSuccess(SgopInfoBean result) {
                        ((TextView) findViewById(R.id.tv_shop_name)).setText(result.getShop().getShop_name());
                        ((TextView) findViewById(R.id.tv_address)).setText(result.getShop().getAddress());
                        ImageLoadUitls.loadImage(findViewById(R.id.iv_pic), result.getShop().getThumb());
                    }
                }));
    }

    private void loadComment() {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        // Sent as a string, for example "1" on the first load.
        map.put("page", page + "");
        addSubscription(ShopoutServer.Builder.getServer()
                .shopComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListSubscriber<ShopPJBean>(refresh) {
                    @Override
                    public void handleSuccess(List<ShopPJBean> data) {
                        adapter.addData(data);
                        // The counter moves only here, so a failed request leaves it unchanged and
                        // the next load more asks for the same page again.
                        page++;
                    }
                }));
    }
}
