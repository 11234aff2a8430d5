package com.lorrito.huatuan.core.ui.near;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.core.bean.nearout.SgopInfoBean;
import com.lorrito.huatuan.core.http.server.ShopoutServer;
import com.lorrito.huatuan.core.oldadapter.near.ShopPJAdapter;
import com.lorrito.huatuan.core.oldbean.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShopDetailTest extends AppTest {

    @Test
    public void shopPageShowsTheShopAndItsReviews() {
        Activity page = launch(new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class)
                .putExtra("shop_id", "1").putExtra("shop_name", "张记小吃"));
        TextView name = page.findViewById(R.id.tv_shop_name);
        await(() -> "张记小吃".contentEquals(name.getText()));
        assertEquals("南山区科技园南路18号", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        ShopPJAdapter reviews = (ShopPJAdapter) ((RecyclerView) page.findViewById(R.id.list_content)).getAdapter();
        await(() -> reviews.getData().size() == 2);
        assertEquals("香辣味够味，回购。", reviews.getData().get(0).getContent());
        assertEquals("普通用户", reviews.getData().get(1).getNickname());
    }

    private SgopInfoBean shopDetail(String shopId) {
        AtomicReference<SgopInfoBean> answer = new AtomicReference<>();
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", shopId);
        ShopoutServer.Builder.getServer().shopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SgopInfoBean>() {
                    @Override
                    public void handleSuccess(SgopInfoBean bean) {
                        answer.set(bean);
                    }
                });
        await(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void onlyTheOwnerGetsTheShopsMoneyAndToday() {
        signIn("13800000001");
        SgopInfoBean visitor = shopDetail("1");
        assertNull(visitor.getShop().getShop_money());
        assertNull(visitor.getToday_money());
        UserInfo.getInstance().logout();
        signIn("13800000003");
        SgopInfoBean owner = shopDetail("1");
        assertEquals("2300.00", owner.getShop().getShop_money());
        assertEquals("让利10%", owner.getShop().getShop_fee_name());
        assertEquals("0.00", owner.getToday_money().getMoney());
        assertEquals("0", owner.getToday_order().getMoney());
    }
}
