/*
 * Shows a goods item's detail page in a WebView, built from the goods id passed in the arguments
 * when the fragment is created.
 */
package com.lorrito.huatuan.core.ui.shop.goodsinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.base.ui.BaseFragment;

/**
 * 商品详情页的"详情"：商品的图文详情网页
 */
public class GoodsDetailFragment extends BaseFragment {

    /**
     * The id is kept in the arguments under goodsId, which Android restores when the fragment is
     * recreated.
     */
    public static Fragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", id);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_web_tools;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WebView webView = getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The goods id is appended as the id query parameter.
        webView.loadUrl("http://www.mall.example//index.php/M/Goods/content?id=" + getArguments().getString("goodsId"));
    }
}
