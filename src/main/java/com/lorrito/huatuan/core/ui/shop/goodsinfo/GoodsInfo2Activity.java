/*
 * Shows one product on three swipeable tabs (goods, details, reviews) built from the "goodsId"
 * intent extra, then fetches the product detail from the server. When the detail arrives, it is
 * passed to the spec dialog, and only then are the add-to-cart, buy and call-shop buttons wired
 * up, so their handler can rely on goodsDetails being set. Quantity and spec choices travel both
 * ways: the dialog callback stores nums and forwards changes through linstenr, while sendContent
 * receives changes and pushes them into the dialog. Buying or adding to cart sends a one-item JSON
 * array with the current nums and the chosen spec id.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.http.utils.LogUtils;
import com.gxz.PagerSlidingTabStrip;
import com.vondear.rxtool.RxDeviceTool;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.httpbean.BaseObjResult;
import com.lorrito.huatuan.base.ui.BaseActivity;
import com.lorrito.huatuan.core.bean.orderout.BuyInfoResultBean;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.http.server.OrderInServer;
import com.lorrito.huatuan.core.http.server.OrderOutServer;
import com.lorrito.huatuan.core.oldbean.shop.CartBean;
import com.lorrito.huatuan.core.oldbean.shop.GoodsDetailResultBean;
import com.lorrito.huatuan.core.ui.buy.PlaceOrderActivity;
import com.lorrito.huatuan.core.ui.shop.GoodsGuiGeDialog;
import com.lorrito.huatuan.core.ui.shop.Listener;
import com.lorrito.huatuan.core.ui.shop.ShopCarActivity;
import com.lorrito.huatuan.utils.GuiGeMapMethod;
import com.lorrito.huatuan.utils.GuiGeNameMap;
import com.lorrito.huatuan.utils.ItemTitlePagerAdapter;
import com.lorrito.huatuan.utils.NoScrollViewPager;
import com.lorrito.huatuan.utils.StatusBarUtils;
import com.lorrito.huatuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:商品详情页面2
 */
public class GoodsInfo2Activity extends BaseActivity implements View.OnClickListener, GoodsInfoFragment.Listenerf {
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.xianx)
    ImageView xianx;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.list_content)
    NoScrollViewPager listContent;
    @BindView(R.id.ly_top)
    LinearLayout lyTop;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.tv_buy_goods)
    TextView tvBuyGoods;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    /**
     * Read from the "goodsId" extra in initViews, then passed to every tab fragment and to each
     * server request.
     */
    private String goodsId;

    /**
     * Purchase quantity used by both buy and add-to-cart; starts at 1 and is overwritten by the
     * dialog's plus and minus callbacks and by sendContent with code "1".
     */
    private int nums = 1;
    /**
     * Stays null until loadDetails succeeds; onClick dereferences it, which holds because its
     * listeners are attached only inside that success handler.
     */
    private GoodsDetailResultBean goodsDetails;//商品详情数据
    private GoodsGuiGeDialog goodsGuiGeDialog;//商品规格筛选Dialog
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_info2);
        // Binding must come before initViews, which touches lyTop, listContent and pstsTabs;
        // loadDetails runs last because it needs goodsId and the dialog created in initViews.
        ButterKnife.bind(this);
        initViews();
        loadDetails();
    }

    //调整状态栏
    private void initViews() {
        StatusBarUtils.setStatusHeight(lyTop);
        goodsGuiGeDialog = new GoodsGuiGeDialog(this);
        goodsId = getIntent().getStringExtra("goodsId");
        LogUtils.e(goodsId);
        fragmentList.add(GoodsInfoFragment.newInstance(goodsId));
        fragmentList.add(GoodsDetailFragment.newInstance(goodsId));
        fragmentList.add(GoodsEvaluateFragment.newInstance(goodsId));
        // The three titles line up by index with the three fragments added just above.
        listContent.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价"}));
        // No tab is ever more than two pages from another, so a limit of 3 keeps every tab
        // fragment alive instead of destroying and rebuilding it on tab switches.
        listContent.setOffscreenPageLimit(3);
        pstsTabs.setViewPager(listContent);
        goodsGuiGeDialog.setCallBack(guiCallBack);
    }

    //购买商品的规格回调实现
    private GoodsGuiGeDialog.CallBack guiCallBack = new GoodsGuiGeDialog.CallBack() {
        @Override
        public void onSel(String guiGeStr) {
            // Code "2" with a zero amount tells the listener the spec text changed; the plus and
            // minus callbacks below use code "1" to carry a quantity instead.
            linstenr.listener("2", 0, guiGeStr);
        }

        @Override
        public void onBuy(String guigeid, String guige_name) {
            // Proceeds only when isLogin() returns true; otherwise the tap ends here.
            if (isLogin()) {
                goodsBuy(guigeid);
            }
        }

        @Override
        public void onAddCar(String guigeid, String guige_name) {
            if (isLogin()) {
                addCar(guigeid);
            }
        }

        @Override
        public void onGoodsPlus(int amount) {
            // The new quantity is stored first so a later buy or add-to-cart sends it, then
            // mirrored to the listener.
            nums = amount;
            linstenr.listener("1", amount, "");
        }

        @Override
        public void onGoodsLess(int amount) {
            nums = amount;
            linstenr.listener("1", amount, "");
        }
    };

    //直接点击购买
    private void goodsBuy(String guigeid) {
        // Builds an array holding one item: with nums 3 and spec id "12", the item has goods_num
        // "3", goods_spec_id "12" and an empty cart_id. The quantity is sent as a string.
        JSONArray jsonArray = new JSONArray();
        JSONObject j = new JSONObject();
        try {
            j.put("goods_id", goodsId);
            j.put("cart_id", "");
            j.put("goods_num", "" + nums);
            j.put("goods_spec_id", guigeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(j);
        // The array's string form goes to getBuyInfo, and a successful result opens the order
        // screen.
        orderBuy("" + jsonArray);
    }

    //加入购物车
    private void addCar(String guigeid) {
        JSONArray jsonArray = new JSONArray();
        JSONObject j = new JSONObject();
        try {
            j.put("goods_id", goodsId);
            j.put("cart_id", "");
            j.put("goods_num", "" + nums);
            j.put("goods_spec_id", guigeid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(j);

        // Sends the same one-item payload as goodsBuy with the "add" action; the request runs on
        // an IO thread and the toast appears on the main thread.
        addSubscription(OrderInServer.Builder.getServer()
                .makeCart("" + jsonArray, "add")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<CartBean>() {
                    @Override
                    public void handleSuccess(CartBean result) {
                        ToastUtils.showShortSafe("加入成功");
                    }
                }));
    }

    @OnClick({R.id.iv_back2, R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.iv_shop_car:   //购物车
                toActivity(ShopCarActivity.class);
                break;
        }
    }

    //加载详情商品信息
    private void loadDetails() {
        // The request runs on an IO thread and the result is delivered on the main thread, so the
        // handler can touch views and the dialog.
        addSubscription(GoodsoutServer.Builder.getServer()
                .detail(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>() {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean result) {
                        // Saved before the button listeners are attached, so onClick never runs
                        // with a null goodsDetails.
                        goodsDetails = result;
                        goodsGuiGeDialog.setGuigeList(goodsDetails, goodsId);//加载商品规格
                        tvAddShopCar.setOnClickListener(GoodsInfo2Activity.this);//加入购物车
                        tvBuyGoods.setOnClickListener(GoodsInfo2Activity.this);//立马购买
                        ivKefu.setOnClickListener(GoodsInfo2Activity.this);//客服
                    }

                    @Override
                    public void handSuccessResult(BaseObjResult<GoodsDetailResultBean> result) {
                        // Only defers to the base handling; nothing extra happens here.
                        super.handSuccessResult(result);
                    }
                }));
    }

    private void orderBuy(String s) {
        addSubscription(OrderOutServer.Builder.getServer()
                .getBuyInfo(s)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<BuyInfoResultBean>() {
                    @Override
                    public void handleSuccess(BuyInfoResultBean result) {
                        PlaceOrderActivity.start(mContext, result);
                    }
                }));
    }

    /**
     * Puts the id under the "goodsId" key that initViews reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GoodsInfo2Activity.class);
        intent.putExtra("goodsId", id);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shop_car://加入购物车
                // If the product has any spec entries, a choice is needed first, so the dialog
                // opens and its onAddCar callback finishes the job. With an empty list, the item
                // goes straight to the cart with an empty spec id.
                if (goodsDetails.getSpec_list().size() > 0) {
                    goodsGuiGeDialog.show();
                } else {
                    addCar("");
                }
                break;
            case R.id.tv_buy_goods://立即购买
                // Same rule as adding to cart: spec entries route through the dialog's onBuy;
                // otherwise goodsBuy runs at once with an empty spec id.
                if (goodsDetails.getSpec_list().size() > 0) {
                    goodsGuiGeDialog.show();
                } else {
                    goodsBuy("");
                }
                break;
            case R.id.iv_kefu://客服电话
                // The shop's phone value is turned into a string and handed to the dialer.
                RxDeviceTool.dial(mContext, goodsDetails.getShop().getPhone() + "");
                break;
        }
    }

    /**
     * Target of the dialog callback's quantity and spec updates; assigned only through
     * setLinstenr.
     */
    private Listener linstenr;

    public void setLinstenr(Listener l) {
        linstenr = l;
    }


    @Override
    public void sendContent(String str, int num) {
        // Code "1" copies the count into nums and the dialog; any other code opens the spec
        // dialog.
        if (str.equals("1")) {//同步购买数量
            nums = num;
            goodsGuiGeDialog.num(nums);
        } else {//显示规格选择
            goodsGuiGeDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, clears the spec data held by GuiGeMapMethod and GuiGeNameMap,
        // passing this activity.
        GuiGeMapMethod.clearGuiGeMap(this);
        GuiGeNameMap.clearGuiGeName(this);
    }
}
