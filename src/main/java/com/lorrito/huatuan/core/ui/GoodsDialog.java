/*
 * A dialog that shows one GoodsBean's image, name, price, struck-through market price and sell
 * count. It offers a buy action and a close action. The caller must call setGoods before the
 * dialog is first shown, because onCreate fills the views only once and only if a bean is present.
 * Buy dismisses the dialog and opens the goods detail screen with the bean's id.
 */
package com.lorrito.huatuan.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.core.oldbean.shop.GoodsBean;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.lorrito.huatuan.utils.ImageLoadUitls;

public class GoodsDialog extends Dialog {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_mark_price)
    TextView tvMarkPrice;
    @BindView(R.id.iv_buy)
    TextView ivBuy;
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;
    @BindView(R.id.card_content)
    CardView cardContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_selcount)
    TextView tvSelcount;
    @BindView(R.id.tv_hp)
    TextView tvHp;

    private GoodsBean goodsBean;

    public GoodsDialog(@NonNull Context context) {
        // Uses the BaseDialog theme.
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not close it. Only the close or buy controls dismiss it.
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_goods, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // With no bean set, the views keep their layout defaults. A later setGoods call does not
        // refresh them.
        if (goodsBean != null) {
            // setFlags replaces all paint flags with strike-through, which drops antialiasing; the
            // next line turns it back on.
            tvMarkPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarkPrice.getPaint().setAntiAlias(true);
            ImageLoadUitls.loadImage(ivImage, goodsBean.getThumb());
            tvGoodsName.setText(goodsBean.getName());
            tvPrice.setText(goodsBean.getPrice());
            tvMarkPrice.setText("市场价："+goodsBean.getMarket_price());
            tvSelcount.setText("销量："+goodsBean.getSell_count());
        }
    }

    public void setGoods(GoodsBean goodsBean){
        this.goodsBean = goodsBean;
    }

    @OnClick({R.id.iv_buy, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_buy:
                dismiss();
                // Uses goodsBean, so buy needs setGoods to have been called.
                GoodsInfo2Activity.start(getContext(),goodsBean.getId());
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
