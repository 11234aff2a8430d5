/*
 * Shows one goods item inside its host activity. After the views are bound, it loads the goods'
 * HTML content into a WebView and requests the goods detail, and the result fills the banner,
 * prices, shop card and favorite state. Clicks read that stored detail to change quantity, dial or
 * open the shop, toggle the favorite or share. Quantity and spec changes pass both ways with the
 * host: out through Listenerf.sendContent and in through Listener.listener. Opening or closing the
 * slide layout toggles the up button and the host's title, tabs and paging.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gxz.PagerSlidingTabStrip;
import com.ishuangniu.customeview.widgets.DHTextView;
import com.umeng.socialize.media.UMImage;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTextTool;
import com.youth.banner.Banner;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.http.server.FavoritesinServer;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.oldbean.shop.GoodsBean;
import com.lorrito.huatuan.core.oldbean.shop.GoodsDetailResultBean;
import com.lorrito.huatuan.core.oldbean.shop.ShopBean;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;
import com.lorrito.huatuan.core.ui.shop.Listener;
import com.lorrito.huatuan.utils.BannerImageLoader;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.SlideDetailsLayout;
import com.lorrito.huatuan.utils.ToastUtils;
import com.lorrito.huatuan.utils.umeng.UMShareUtils;
import com.lorrito.huatuan.utils.umeng.ZQUMShareListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The class takes SlideDetailsLayout's slide callback to react when the lower detail pane opens or
 * closes, and implements Listener so the host can push quantity and spec choices back in.
 */
@SuppressLint("ValidFragment")
public class GoodsInfoFragment extends BaseFragment implements
        SlideDetailsLayout.OnSlideDetailsListener, Listener {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop)
    DHTextView tvShop;
    @BindView(R.id.tv_kefu)
    DHTextView tvKefu;
    /**
     * Holds the purchase quantity as text; the plus and minus clicks read it back with
     * Integer.parseInt, so it must stay numeric.
     */
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Shows the market price, which setGoodsDetailViews strikes through.
     */
    @BindView(R.id.tv_danmai_price)
    TextView tvDanmaiPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_has_sale)
    TextView tvHasSale;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_great_evaluate)
    TextView tvGreatEvaluate;
    @BindView(R.id.ly_more_evaluate)
    LinearLayout lyMoreEvaluate;
    /**
     * Its status callbacks arrive in onStatucChanged.
     */
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.sv_goods_info)
    ScrollView svSoodsInfo;
    @BindView(R.id.ly_gg)
    LinearLayout lyGg;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    /**
     * These three rows become visible only once the detail request succeeds.
     */
    @BindView(R.id.ly_3)
    LinearLayout ly3;
    @BindView(R.id.ly_4)
    LinearLayout ly4;
    @BindView(R.id.ly_5)
    LinearLayout ly5;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;
    @BindView(R.id.btn_desc)
    Button btn_desc;
    /**
     * The selected state of this icon is the favorite flag that the collect click reads to choose
     * between adding and deleting.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_youfei)
    TextView tvYoufei;

    @BindView(R.id.civ_shop_photo)
    CircleImageView civShopPhoto;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;

    @BindView(R.id.web_view)
    WebView webView;


    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the arguments in onActivityCreated; stays null before that.
     */
    private String goodsId = null;
    /**
     * Set in onAttach; onStatucChanged reaches directly into its listContent, tvTitle and
     * pstsTabs.
     */
    public GoodsInfo2Activity activity;
    private PagerSlidingTabStrip psts_tabs;
    private TextView tv_title;
    Unbinder unbinder;
    /**
     * Null until goodsDetail succeeds; onViewClicked ignores most clicks while it is null.
     */
    private GoodsDetailResultBean goodsDetailResultBean;

    /**
     * Instances must come from here, because onActivityCreated reads the "goodsId" argument back
     * under the same key.
     */
    public static GoodsInfoFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", id);
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host activity; it receives "1" with a new quantity or "2" to ask for the spec choice.
     */
    private Listenerf listenerf;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, and registering this fragment
        // with the host lets the host call listener() later.
        activity = (GoodsInfo2Activity) context;
        activity.setLinstenr(this);
        listenerf = activity;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_comment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        psts_tabs = view.findViewById(R.id.psts_tabs);
        tv_title = view.findViewById(R.id.tv_title);


        // Binding must happen before onActivityCreated, which touches the bound fields in initView
        // and initWebView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        goodsId = getArguments().getString("goodsId");

        // The views are configured first, then the page and the detail request start; the detail
        // arrives asynchronously.
        initView();
        initWebView();

        // The id is appended as text, so a missing argument sends the literal "null".
        webView.loadUrl("http://www.mall.example//index.php/M/Goods/content?id=" + goodsId);
        goodsDetail();

    }


    private void initView() {
        fragmentList = new ArrayList<>();
        this.banner.setImageLoader(new BannerImageLoader());
        svSwitch.setOnSlideDetailsListener(this);
        // The up button stays hidden until the detail pane opens.
        fabUpSlide.hide();

    }


    /**
     * Enables JavaScript and DOM storage, and fits wide pages to the screen through wide viewport
     * and overview mode. Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //缓冲
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            //如果不需要其他对点击链接事件的处理返回true，否则返回false
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each clicked link is loaded back into this same WebView, and returning true
                // stops the system from passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * With content "1", num carries the new quantity; with "2", num is 0 and only signals a
     * request to show the spec picker.
     */
    public interface Listenerf {
        void sendContent(String content, int num);
    }

    @OnClick({R.id.btn_desc, R.id.tv_shop, R.id.tv_kefu, R.id.btn_add_1, R.id.ly_gg, R.id.fab_up_slide, R.id.ly_collect, R.id.ly_share})
    public void onViewClicked(View view) {
        // Until the detail has arrived, only scrolling up and collecting (by goodsId) act.
        if (goodsDetailResultBean == null && view.getId() != R.id.fab_up_slide && view.getId() != R.id.ly_collect) {
            return;
        }
        switch (view.getId()) {
            case R.id.fab_up_slide:
                svSoodsInfo.smoothScrollTo(0, 0);
                svSwitch.smoothClose(true);
                break;
            case R.id.ly_gg:
                // With an empty spec list the click does nothing.
                if (goodsDetailResultBean.getSpec_list().size() > 0) {
                    listenerf.sendContent("2", 0);
                }
                break;
            case R.id.btn_add_1:
                // For example, text "3" becomes 4. The new value is shown, reported to the host
                // and stored on the goods, so all three agree.
                int num = Integer.parseInt(tvNum1.getText().toString()) + 1;
                tvNum1.setText(num + "");
                listenerf.sendContent("1", num);
                goodsDetailResultBean.getGoods().setGoods_num(num + "");
                break;
            case R.id.btn_desc:
                int num1 = Integer.parseInt(tvNum1.getText().toString());
                // The quantity never drops below 1: "2" becomes 1, while "1" returns without
                // notifying anyone.
                if (num1 > 1) {
                    num1 = num1 - 1;
                    tvNum1.setText(num1 + "");
                    listenerf.sendContent("1", num1);
                    goodsDetailResultBean.getGoods().setGoods_num(num1 + "");
                } else {
                    return;
                }
                break;
            case R.id.tv_kefu:
                // Concatenation turns the phone into text, which gives "null" when the phone is
                // missing.
                RxDeviceTool.dial(mContext, goodsDetailResultBean.getShop().getPhone() + "");
                break;
            case R.id.tv_shop:
                // A shop id of "0" gets a long toast instead of opening the shop page.
                if (goodsDetailResultBean.getShop().getShop_id().equals("0")) {
                    ToastUtils.showLongSafe("平台自营，不能查看店铺");
                    return;
                }

                ShopDetailActivity.start(mContext, goodsDetailResultBean.getShop().getShop_id(), goodsDetailResultBean.getShop().getName());
                break;
            case R.id.ly_collect:
                // When isLogin returns false the click does nothing; otherwise the icon's selected
                // state picks removal or addition.
                if (isLogin()) {
                    if (ivCollect.isSelected()) {
                        //已收藏，点击取消收藏
                        qxGoods();
                    } else {
                        //收藏
                        collectGoods();
                    }
                }
                break;
            case R.id.ly_share:
                // The thumbnail path is appended to the site root to build the share image; the
                // shared link points at the detail page for the goods id, with the name as title
                // and the content as text.
                UMImage umImage = new UMImage(mContext, "http://www.mall.example/" + goodsDetailResultBean.getGoods().getThumb());
                UMShareUtils.sharedLink(getActivity(),
                        "http://www.mall.example//index.php/M/Goods/detail?id=" + goodsDetailResultBean.getGoods().getId(),
                        goodsDetailResultBean.getGoods().getName(),
                        goodsDetailResultBean.getGoods().getContent(),
                        umImage,
                        new ZQUMShareListener());
                break;
            default:
                break;
        }
    }

    private void goodsDetail() {
        // The request runs on the io scheduler and results are handled on the main thread.
        // Registering the Subscription through addSubscription hands it to the base class.
        Subscription subscription = GoodsoutServer
                .Builder
                .getServer()
                .detail(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<GoodsDetailResultBean>() {
                    @Override
                    public void handleSuccess(GoodsDetailResultBean detailResultBean) {
                        // The field must be set before setGoodsDetailViews, which reads the spec
                        // list from the field rather than from its parameter.
                        goodsDetailResultBean = detailResultBean;
                        ly3.setVisibility(View.VISIBLE);
                        ly4.setVisibility(View.VISIBLE);
                        ly5.setVisibility(View.VISIBLE);
                        setGoodsDetailViews(detailResultBean);
                    }
                });
        addSubscription(subscription);
    }

    private void collectGoods() {
        // Adds the favorite by fav_id with type "1"; on success the icon is selected and the label
        // uses textColor3.
        Map<String, String> map = new HashMap<>(5);
        map.put("fav_id", goodsId);
        map.put("type", "1");
        Subscription subscription = FavoritesinServer.Builder.getServer()
                .editFavorite(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object object) {
                        ivCollect.setSelected(true);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor3));
                    }
                });
        addSubscription(subscription);
    }

    private void qxGoods() {
        // Deletion uses the keys "id" and "source" rather than "fav_id"; on success the icon is
        // deselected and the label reverts to textColor5.
        final Map<String, String> map = new HashMap<>(5);
        map.put("type", "1");
        map.put("id", goodsId);
        map.put("source", "1");
        Subscription subscription = FavoritesinServer.Builder.getServer().deleteFavorites(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<Object>() {
                    @Override
                    public void handleSuccess(Object object) {
                        ivCollect.setSelected(false);
                        tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor5));
                    }
                });

        addSubscription(subscription);
    }


    private void setGoodsDetailViews(GoodsDetailResultBean result) {

        banner.update(result.getImages());
        GoodsBean goods = result.getGoods();
        tvPrice.setText(goods.getPrice());
        // The text is then replaced with the prefixed market price. ORing the strike-through flag
        // into the paint flags keeps the flags already set.
        RxTextTool.getBuilder(goods.getMarket_price()).into(tvDanmaiPrice);
        tvDanmaiPrice.setText("￥" + goods.getMarket_price());
        tvDanmaiPrice.getPaint().setFlags(tvDanmaiPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsName.setText(goods.getName());
        ImageLoadUitls.loadHeaderImage(civShopPhoto, result.getShop().getLogo());
        tvHasSale.setText("已售" + goods.getSell_count());
        if (goodsDetailResultBean.getSpec_list().size() <= 0) {
            lyGg.setVisibility(View.GONE);

        } else {
            lyGg.setVisibility(View.VISIBLE);
        }

        // Only the exact string "0" gets the fixed label; "8" shows the prefix followed by 8, and
        // "0.00" would also show as a fee.
        if (goods.getShipping_fee().equals("0")) {
            tvYoufei.setText("包邮");
        } else {
            tvYoufei.setText("邮费" + goods.getShipping_fee());
        }

        // Both branches copy the flag into the icon; textColor3 marks a favorite and textColor5
        // the opposite, the same colors the add and delete calls use.
        if (result.isIs_favorite()) {
            ivCollect.setSelected(result.isIs_favorite());
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor3));
        } else {
            ivCollect.setSelected(result.isIs_favorite());
            tvCollect.setTextColor(tvCollect.getResources().getColor(R.color.textColor5));
        }
        ShopBean shop = result.getShop();
        tvShopName.setText(shop.getName());
        tvFansNum.setText(shop.getLike_count());
        tvGoodsNum.setText(shop.getGoods_count());
        tvSales.setText(shop.getSell_count());
    }


    /**
     * OPEN shows the up button, stops the host's pager from scrolling, shows its title and hides
     * its tabs; any other status reverses all four.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            fabUpSlide.show();

            activity.listContent.setNoScroll(true);
            activity.tvTitle.setVisibility(View.VISIBLE);
            activity.pstsTabs.setVisibility(View.GONE);
        } else {
            fabUpSlide.hide();
            activity.listContent.setNoScroll(false);
            activity.tvTitle.setVisibility(View.GONE);
            activity.pstsTabs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listener(String content, int num, String content2) {
        if (content.equals("1")) {
            tvNum1.setText(num + "");
            goodsDetailResultBean.getGoods().setGoods_num(num + "");

        } else {
            tvGg.setText(content2);
        }
    }
}
