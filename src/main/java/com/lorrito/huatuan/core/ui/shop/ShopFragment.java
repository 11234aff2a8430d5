/*
 * Builds the shop home screen: a two-column goods grid whose first row is a large header. The
 * header holds two banners, a category grid, a scrolling news line, a "today" goods row and four
 * ad blocks with two images each. When the activity is created, the views, adapters and listeners
 * are set up in a fixed order, and then two requests start. One fetches the index data that fills
 * the header; the other fetches a page of goods for the grid. Pull-to-refresh reloads both.
 * Load-more asks only for the next goods page, with the lastId cursor marking where it continues.
 * The click handlers read the latest index data that setViewData stored in fields.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ishuangniu.customeview.widgets.VerticalScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.http.BaseObjSubscriber;
import com.lorrito.huatuan.base.ui.BaseFragment;
import com.lorrito.huatuan.core.bean.goodsout.GoodsListBean;
import com.lorrito.huatuan.core.bean.indexout.NewsBean;
import com.lorrito.huatuan.core.bean.indexout.ShopIndexResultBean;
import com.lorrito.huatuan.core.http.server.GoodsoutServer;
import com.lorrito.huatuan.core.http.server.IndexOutServer;
import com.lorrito.huatuan.core.oldadapter.goods.GoodsAdapter;
import com.lorrito.huatuan.core.oldadapter.shop.Goods1Adapter;
import com.lorrito.huatuan.core.oldadapter.shop.ShopZhuanQuAdapter;
import com.lorrito.huatuan.core.ui.WebToolsActivity;
import com.lorrito.huatuan.core.ui.near.ShopDetailActivity;
import com.lorrito.huatuan.core.ui.shop.goodsinfo.GoodsInfo2Activity;
import com.lorrito.huatuan.core.ui.shop.message.MessageCenterActivity;
import com.lorrito.huatuan.utils.BannerImageLoader;
import com.lorrito.huatuan.utils.ImageLoadUitls;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.list_content)
    RecyclerView listContent;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_top)
    LinearLayout rlTop;
    /**
     * Filled in onCreateView and released in onDestroyView. It covers only the fields annotated on
     * the fragment itself, not the header holder.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;


    private GoodsAdapter goodsAdapter;
    private ShopZhuanQuAdapter zhuanQuAdapter;
    private Goods1Adapter goods1Adapter;
    /**
     * Inflated once. It goes into goodsAdapter as the grid's header row, and its child views are
     * held by headerViewHolder.
     */
    private View headerView;
    private HeaderViewHolder headerViewHolder;
    /**
     * The latest index response. The banner click listeners index into its ad lists by position,
     * so it stays null until the first index load succeeds.
     */
    private ShopIndexResultBean bean = null;
    /**
     * Paging cursor sent as last_id. It is 0 for the first page, then set to whatever the server
     * returns. The value -1 means no further pages exist.
     */
    private int lastId = 0;
    /**
     * Set from the index response in setViewData. The ad image click listeners read entries 0 and
     * 1 of each block's goods list.
     */
    private ShopIndexResultBean.Ad41Bean ad41Beans;
    private ShopIndexResultBean.Ad42Bean ad42Beans;
    private ShopIndexResultBean.Ad43Bean ad43Beans;
    private ShopIndexResultBean.Ad44Bean ad44Beans;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view; its fields are bound to the content layout before any
        // other setup uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * The order matters. initHeaderView must create headerView before initData adds it to
     * goodsAdapter. initHeaderData must create zhuanQuAdapter before initEvent attaches its
     * listener. The two loads come last, so adapters and listeners are ready when results arrive.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initHeaderView();
        initData();
        initHeaderData();
        initEvent();
        loadShopIndex();
        loadShopNext();
    }

    private void initViews() {
        // Pads the top bar by the status bar height, then lays the goods out in two columns.
        StatusBarUtils.setPaddingHeight(rlTop);
        listContent.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    private void initHeaderView() {
        // Inflated without a parent, because goodsAdapter attaches it as a header row instead.
        headerView = getLayoutInflater().inflate(R.layout.item_list_header_shop, null, false);
        headerViewHolder = new HeaderViewHolder(headerView);
        headerViewHolder.banner1.setImageLoader(new BannerImageLoader());
        headerViewHolder.banner2.setImageLoader(new BannerImageLoader());
        // Horizontal grids: the category list scrolls sideways in two rows, and the today list in
        // a single row.
        headerViewHolder.listFl.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
        headerViewHolder.listToday.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
        goods1Adapter = new Goods1Adapter();
        headerViewHolder.listToday.setAdapter(goods1Adapter);

    }

    private void initData() {
        // The header is added before the adapter is set on the list, so the first layout already
        // includes it.
        goodsAdapter = new GoodsAdapter();
        goodsAdapter.openLoadAnimation();
        goodsAdapter.addHeaderView(headerView);
        listContent.setAdapter(goodsAdapter);
    }

    private void initHeaderData() {
        zhuanQuAdapter = new ShopZhuanQuAdapter();
        headerViewHolder.listFl.setAdapter(zhuanQuAdapter);
    }

    /**
     * Each listener reads adapter items or fields when the click happens, not when it is attached.
     * Later loads are therefore picked up without re-registering.
     */
    private void initEvent() {

        zhuanQuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the category area with the tapped category's id and name.
                SpecialAreaActivity.start(mContext, zhuanQuAdapter.getItem(position).getId(), zhuanQuAdapter.getItem(position).getName());
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo2Activity.start(mContext, String.valueOf(goodsAdapter.getItem(position).getId()));
            }
        });

        // Refresh restarts both loads from the first page; load-more continues the goods list from
        // lastId.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        headerViewHolder.vstvArtical.setOnItemClickListener(new VerticalScrollTextView.OnItemClickListener<NewsBean>() {
            @Override
            public void onClick(NewsBean item, int position) {
                // Each news item opens its article in the web screen, keyed by the item's id.
                WebToolsActivity.startWebActivity(mContext, "消息详情", "http://www.shop.example/Api/Articleout/articleDetail.html?id=" + item.getId());
            }
        });

        // banner1 was filled from bean.getAd1(), so the banner position indexes the same list.
        // Position 2 uses the third ad's module, link and title.
        headerViewHolder.banner1.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerJump(bean.getAd1().get(position).getModule(), bean.getAd1().get(position).getLink(),
                        bean.getAd1().get(position).getTitle());
            }
        });

        headerViewHolder.banner2.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                bannerJump(bean.getAd2().get(position).getModule(), bean.getAd2().get(position).getLink(),
                        bean.getAd2().get(position).getTitle());
            }
        });

        goods1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfo2Activity.start(mContext, String.valueOf(goods1Adapter.getItem(position).getId()));
            }
        });

        // Images pair up with ad blocks: images 1–2 use ad4_1 entries 0 and 1, 3–4 use ad4_2, 5–6
        // use ad4_3, 7–8 use ad4_4. For example, image 5 is ad4_3 entry 0. This matches the image
        // loading in setViewData; until it has run, a tap does nothing.
        headerViewHolder.ivAd41Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad41Beans != null)
                    bannerJump(ad41Beans.getGoods_list().get(0).getModule(), ad41Beans.getGoods_list().get(0).getLink(),
                            ad41Beans.getGoods_list().get(0).getTitle());
            }
        });
        headerViewHolder.ivAd42Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad41Beans != null)
                    bannerJump(ad41Beans.getGoods_list().get(1).getModule(), ad41Beans.getGoods_list().get(1).getLink(),
                            ad41Beans.getGoods_list().get(1).getTitle());
            }
        });

        headerViewHolder.ivAd43Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad42Beans != null)
                    bannerJump(ad42Beans.getGoods_list().get(0).getModule(), ad42Beans.getGoods_list().get(0).getLink(),
                            ad42Beans.getGoods_list().get(0).getTitle());
            }
        });

        headerViewHolder.ivAd44Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad42Beans != null)
                    bannerJump(ad42Beans.getGoods_list().get(1).getModule(), ad42Beans.getGoods_list().get(1).getLink(),
                            ad42Beans.getGoods_list().get(1).getTitle());

            }
        });

        headerViewHolder.ivAd45Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad43Beans != null)
                    bannerJump(ad43Beans.getGoods_list().get(0).getModule(), ad43Beans.getGoods_list().get(0).getLink(),
                            ad43Beans.getGoods_list().get(0).getTitle());

            }
        });


        headerViewHolder.ivAd46Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad43Beans != null)
                    bannerJump(ad43Beans.getGoods_list().get(1).getModule(), ad43Beans.getGoods_list().get(1).getLink(),
                            ad43Beans.getGoods_list().get(1).getTitle());

            }
        });
        headerViewHolder.ivAd47Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad44Beans != null)
                    bannerJump(ad44Beans.getGoods_list().get(0).getModule(), ad44Beans.getGoods_list().get(0).getLink(),
                            ad44Beans.getGoods_list().get(0).getTitle());
            }
        });

        headerViewHolder.ivAd48Img.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (ad44Beans != null)
                    bannerJump(ad44Beans.getGoods_list().get(1).getModule(), ad44Beans.getGoods_list().get(1).getLink(),
                            ad44Beans.getGoods_list().get(1).getTitle());

            }
        });

        // Opens the today goods list, passing the fixed type "2" and a fixed title.
        headerViewHolder.tvGdhh.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GoodGoodsTodayActivity.start(mContext, "2", "今日好货");

            }
        });

        // The "more" text next to the news line opens the message center.
        headerViewHolder.tvGengduo.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                toActivity(MessageCenterActivity.class);
            }
        });

    }

    /**
     * Routes an ad or banner target by its module string. A link of "0" means there is no target
     * and nothing opens. For "goods", "shop" and "category", link is used as an id. For "article",
     * link is an article id appended to a URL. For "link" and "false", link is opened directly as
     * a web address. Any other module does nothing. Example: module "shop", link "15" and title
     * "A" open the shop detail for id "15", titled "A".
     */
    protected void bannerJump(String module, String link, String title) {
        if (link.equals("0"))
            return;
        if (module.equals("goods")) {
            GoodsInfo2Activity.start(mContext, link);
        } else if (module.equals("shop")) {
            ShopDetailActivity.start(mContext, link, title);
        } else if (module.equals("category")) {
            SpecialAreaActivity.start(mContext, link, title);
        } else if (module.equals("article")) {
            String url = "http://www.shop.example//index.php/Api/Articleout/articleDetail?id=" + link;
            WebToolsActivity.startWebActivity(mContext, title, url);
        } else if (module.equals("link")) {
            WebToolsActivity.startWebActivity(mContext, title, link);
        } else if (module.equals("false")) {
            WebToolsActivity.startWebActivity(mContext, title, link);
        }
    }

    /**
     * Holds the header row's child views. They are bound by ButterKnife in the constructor, so
     * they can be used as soon as the holder exists.
     */
    class HeaderViewHolder {
        @BindView(R.id.banner1)
        Banner banner1;
        @BindView(R.id.list_fl)
        RecyclerView listFl;
        @BindView(R.id.vstv_artical)
        VerticalScrollTextView<NewsBean> vstvArtical;
        @BindView(R.id.tv_gengduo)
        TextView tvGengduo;
        @BindView(R.id.list_today)
        RecyclerView listToday;
        @BindView(R.id.ad4_title_1)
        TextView ad4Title1;
        @BindView(R.id.ad4_title_2)
        TextView ad4Title2;
        @BindView(R.id.ad4_title_3)
        TextView ad4Title3;
        @BindView(R.id.ad4_title_4)
        TextView ad4Title4;
        @BindView(R.id.ad4_con_1)
        TextView ad4Con1;
        @BindView(R.id.ad4_con_2)
        TextView ad4Con2;
        @BindView(R.id.ad4_con_3)
        TextView ad4Con3;
        @BindView(R.id.ad4_con_4)
        TextView ad4Con4;
        @BindView(R.id.tv_gdhh)
        TextView tvGdhh;
        @BindView(R.id.banner2)
        Banner banner2;
        @BindView(R.id.iv_ad4_1_img)
        ImageView ivAd41Img;
        @BindView(R.id.iv_ad4_2_img)
        ImageView ivAd42Img;
        @BindView(R.id.iv_ad4_3_img)
        ImageView ivAd43Img;
        @BindView(R.id.iv_ad4_4_img)
        ImageView ivAd44Img;
        @BindView(R.id.iv_ad4_5_img)
        ImageView ivAd45Img;
        @BindView(R.id.iv_ad4_6_img)
        ImageView ivAd46Img;
        @BindView(R.id.iv_ad4_7_img)
        ImageView ivAd47Img;
        @BindView(R.id.iv_ad4_8_img)
        ImageView ivAd48Img;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Search always opens. The cart opens only when isLogin() returns true; otherwise the tap does
     * nothing here.
     */
    @OnClick({R.id.cv_search, R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_search:
                toActivity(SearchGoodsActivity.class);
                break;
            case R.id.iv_shop_car:
                if (isLogin())
                    toActivity(ShopCarActivity.class);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * The request runs on an IO thread and the result is delivered on the main thread, so
     * setViewData can touch views. The subscription goes through the base class's addSubscription.
     */
    private void loadShopIndex() {
        addSubscription(IndexOutServer.Builder.getServer().mall()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObjSubscriber<ShopIndexResultBean>() {
                    @Override
                    public void handleSuccess(ShopIndexResultBean bean) {
                        setViewData(bean);
                    }
                }));
    }


    /**
     * Requests one page of hot goods after the current cursor. The page is appended to the grid
     * and lastId moves to the returned value. Example: request last_id=0, server returns
     * last_id=20, so the next load-more sends 20. A returned -1 tells the refresh layout that no
     * more data exists.
     */
    private void loadShopNext() {
        Map<String, String> map = new HashMap<>(6);
        map.put("last_id", String.valueOf(lastId));
        map.put("hot_id", String.valueOf(1));
        addSubscription(GoodsoutServer.Builder.getServer().goodsList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjSubscriber<GoodsListBean>(refresh) {
                    @Override
                    public void handleSuccess(GoodsListBean bean) {
                        goodsAdapter.addData(bean.getList());
                        lastId = bean.getLast_id();
                        if (lastId == -1)
                            refresh.finishLoadMoreWithNoMoreData();

                    }
                }));

    }

    /**
     * Stores the response first so the banner click listeners index into the same lists the
     * banners display. Each ad4 block must hold at least two goods entries, because entries 0 and
     * 1 are read for the images.
     */
    private void setViewData(ShopIndexResultBean bean) {
        this.bean = bean;
        headerViewHolder.banner1.update(bean.getAd1());
        headerViewHolder.banner2.update(bean.getAd2());
        // Categories are replaced on each load; today's goods are appended to the list that a
        // refresh has emptied.
        zhuanQuAdapter.setNewData(bean.getCatelist());
        headerViewHolder.vstvArtical.setDataSource(bean.getNews());
        headerViewHolder.vstvArtical.startPlay();
        goods1Adapter.addData(bean.getGoods_today().getGoods_list());

        // Stored so the image click listeners can resolve their targets from this response.
        ad41Beans = bean.getAd4_1();
        ad42Beans = bean.getAd4_2();
        ad43Beans = bean.getAd4_3();
        ad44Beans = bean.getAd4_4();

        headerViewHolder.ad4Title1.setText(bean.getAd4_1().getTitle());
        headerViewHolder.ad4Title2.setText(bean.getAd4_2().getTitle());
        headerViewHolder.ad4Title3.setText(bean.getAd4_3().getTitle());
        headerViewHolder.ad4Title4.setText(bean.getAd4_4().getTitle());

        headerViewHolder.ad4Con1.setText(bean.getAd4_1().getContent());
        headerViewHolder.ad4Con2.setText(bean.getAd4_2().getContent());
        headerViewHolder.ad4Con3.setText(bean.getAd4_3().getContent());
        headerViewHolder.ad4Con4.setText(bean.getAd4_4().getContent());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd41Img, bean.getAd4_1().getGoods_list().get(0).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd42Img, bean.getAd4_1().getGoods_list().get(1).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd43Img, bean.getAd4_2().getGoods_list().get(0).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd44Img, bean.getAd4_2().getGoods_list().get(1).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd45Img, bean.getAd4_3().getGoods_list().get(0).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd46Img, bean.getAd4_3().getGoods_list().get(1).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd47Img, bean.getAd4_4().getGoods_list().get(0).getPhoto());
        ImageLoadUitls.loadImage(headerViewHolder.ivAd48Img, bean.getAd4_4().getGoods_list().get(1).getPhoto());


    }

    /**
     * Reloads the header data and the goods from the first page; load-more only requests the next
     * goods page.
     */
    private void refreshData() {
        // The cursor goes back to 0 and both appending lists are emptied, so the reloaded first
        // page and today's goods replace the old ones instead of being added after them.
        lastId = 0;
        goodsAdapter.setNewData(null);
        goods1Adapter.setNewData(null);
        loadShopIndex();
        loadShopNext();
    }

    /**
     * Uses the current lastId, so it continues right after the last page that was received.
     */
    private void loadMoreData() {
        loadShopNext();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class tears down the view and clears the fragment's bound view
        // fields.
        unbinder.unbind();
    }

    /**
     * Gives the base class the layout that forms this fragment's content.
     */
    @Override
    public int setContent() {
        return R.layout.fragment_shop;
    }
}
