/*
 * Lets the user pick one item in each spec group of a goods, then looks up the price, stock and id
 * of that exact combination before add-to-cart or buy is allowed. setGuigeList builds the group
 * titles and item views and clears the selection maps that GuiGeMapMethod and GuiGeNameMap return
 * for the activity. Each item click records the choice for its group and redraws the highlights,
 * and once every group has a choice it calls loadPrice. The host learns the chosen label, quantity
 * changes and the final spec id through CallBack.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.oldbean.shop.GoodsDetailResultBean;
import com.lorrito.huatuan.core.oldbean.shop.SpecGoodsPriceBean;
import com.lorrito.huatuan.utils.GuiGeMapMethod;
import com.lorrito.huatuan.utils.GuiGeNameMap;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品规格选择：每个规格选一项后查询该组合的价格和库存，选择数量，加入购物车或立即购买
 */
public class GoodsGuiGeDialog extends Dialog implements View.OnClickListener {

    /**
     * The dialog calls these hooks directly, so setCallBack must be called before the user can
     * click anything.
     */
    public interface CallBack {
        void onSel(String guiGeStr);

        void onBuy(String guigeid, String guige_name);

        void onAddCar(String guigeid, String guige_name);

        void onGoodsPlus(int amount);

        void onGoodsLess(int amount);
    }

    private Activity activity;
    private CallBack callBack;
    private List<GoodsDetailResultBean.SpecListBean> specList;
    private String goodsId;
    private String guigeId;//所选规格组合的id，未选全时为null
    /**
     * Label of the combination that guigeId belongs to, built by names when a price reply is
     * accepted.
     */
    private String guigeName;
    /**
     * Purchase quantity; the minus button keeps it at 1 or above.
     */
    private int num = 1;

    private ImageView ivGoodsImg;
    private TextView tvPrice;
    private TextView tvStore;
    private TextView tvSel;
    private TextView tvNum;
    private LinearLayout lyGuige;
    private List<TextView> itemViews = new ArrayList<>();

    public GoodsGuiGeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_guige);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivGoodsImg = findViewById(R.id.iv_goods_img);
        tvPrice = findViewById(R.id.tv_price);
        tvStore = findViewById(R.id.tv_store);
        tvSel = findViewById(R.id.tv_sel);
        tvNum = findViewById(R.id.tv_num);
        lyGuige = findViewById(R.id.ly_guige);
        findViewById(R.id.btn_less).setOnClickListener(this);
        findViewById(R.id.btn_plus).setOnClickListener(this);
        findViewById(R.id.tv_add_car).setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    //同步详情页的购买数量
    public void num(int num) {
        this.num = num;
        tvNum.setText(num + "");
    }

    public void setGuigeList(GoodsDetailResultBean bean, String goodsId) {
        this.goodsId = goodsId;
        specList = bean.getSpec_list();
        // Resetting guigeId and clearing both maps keeps an earlier goods' choices out of this
        // one, since the maps are kept outside the dialog and fetched through the activity.
        guigeId = null;
        GuiGeMapMethod.clearGuiGeMap(activity);
        GuiGeNameMap.clearGuiGeName(activity);
        ImageLoadUitls.loadImage(ivGoodsImg, bean.getGoods().getThumb());
        tvPrice.setText("￥" + bean.getGoods().getPrice());
        lyGuige.removeAllViews();
        itemViews.clear();
        for (int i = 0; i < specList.size(); i++) {
            GoodsDetailResultBean.SpecListBean spec = specList.get(i);
            TextView title = new TextView(activity);
            title.setText(spec.getName());
            title.setPadding(0, 16, 0, 8);
            lyGuige.addView(title);
            LinearLayout items = new LinearLayout(activity);
            for (GoodsDetailResultBean.SpecListBean.ItemBean item : spec.getItem()) {
                TextView tvItem = new TextView(activity);
                tvItem.setText(item.getName());
                tvItem.setPadding(24, 8, 24, 8);
                // The tag pairs the group index with the item bean; itemClick and showSelected
                // both read it back in this shape.
                tvItem.setTag(new Object[]{i, item});
                tvItem.setOnClickListener(itemClick);
                items.addView(tvItem);
                itemViews.add(tvItem);
            }
            lyGuige.addView(items);
        }
        showSelected();
    }

    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object[] tag = (Object[]) v.getTag();
            int group = (Integer) tag[0];
            GoodsDetailResultBean.SpecListBean.ItemBean item = (GoodsDetailResultBean.SpecListBean.ItemBean) tag[1];
            // A later click in the same group overwrites the earlier choice, because the map is
            // keyed by group index.
            GuiGeMapMethod.getGuiGeMap(activity).put(group, item.getId());
            GuiGeNameMap.getGuiGeName(activity).put(group, specList.get(group).getName() + ":" + item.getName());
            // Any new click invalidates the previous combination, so both buttons stay blocked
            // until the price for the new one arrives.
            guigeId = null;
            showSelected();
            // Example: with two groups, a first click leaves one entry and nothing loads; a click
            // in the second group makes two entries and starts loadPrice.
            if (GuiGeMapMethod.getGuiGeMap(activity).size() == specList.size()) {
                loadPrice();
            }
        }
    };

    //已选的规格项标红
    private void showSelected() {
        Map<Integer, String> ids = GuiGeMapMethod.getGuiGeMap(activity);
        for (TextView tvItem : itemViews) {
            Object[] tag = (Object[]) tvItem.getTag();
            // An item is highlighted when its id equals the id stored for its own group; a group
            // with no choice yields null, so none of its items match.
            boolean sel = ((GoodsDetailResultBean.SpecListBean.ItemBean) tag[1]).getId().equals(ids.get(tag[0]));
            tvItem.setSelected(sel);
            tvItem.setTextColor(activity.getResources().getColor(sel ? R.color.red : R.color.textColor3));
        }
        tvSel.setText(ids.size() == specList.size() ? "已选：" + names() : "请选择规格");
    }

    private String join(Map<Integer, String> map, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String s : map.values()) {
            // The separator goes only between entries; values come out in the map's own iteration
            // order, which also sets the order of ids in the price key.
            sb.append(sb.length() > 0 ? sep : "").append(s);
        }
        return sb.toString();
    }

    private String names() {
        return join(GuiGeNameMap.getGuiGeName(activity), " ");
    }

    //查询所选规格组合的价格和库存
    private void loadPrice() {
        // The chosen item ids joined with "_", for example "12_34" for two groups; the key is
        // captured so the reply can be checked against the selection.
        final String key = join(GuiGeMapMethod.getGuiGeMap(activity), "_");
        GoodsoutServer.Builder.getServer()
                .getSpecGoodsPrice(key, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<SpecGoodsPriceBean>() {
                    @Override
                    public void handleSuccess(SpecGoodsPriceBean result) {
                        // If the user picked another item while the request was in flight, the
                        // joined ids differ and this stale reply is dropped without setting
                        // guigeId.
                        if (!key.equals(join(GuiGeMapMethod.getGuiGeMap(activity), "_"))) {
                            return;//已改选其他规格
                        }
                        tvPrice.setText("￥" + result.getPrice());
                        tvStore.setText("库存" + result.getStore_count());
                        guigeId = result.getId();
                        guigeName = names();
                        callBack.onSel(guigeName);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_plus:
                num(num + 1);
                callBack.onGoodsPlus(num);
                break;
            case R.id.btn_less:
                // Example: at 1 the minus button does nothing; at 3 it drops to 2 and reports 2.
                if (num > 1) {
                    num(num - 1);
                    callBack.onGoodsLess(num);
                }
                break;
            case R.id.tv_add_car:
            case R.id.tv_buy:
                // Both buttons need a priced combination; without one a toast is shown and the
                // dialog stays open.
                if (guigeId == null) {
                    ToastUtils.showShortSafe("请选择规格");
                    return;
                }
                dismiss();
                if (v.getId() == R.id.tv_add_car) {
                    callBack.onAddCar(guigeId, guigeName);
                } else {
                    callBack.onBuy(guigeId, guigeName);
                }
                break;
        }
    }
}
