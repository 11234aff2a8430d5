/*
 * Reuses the paged goods grid from SpecialAreaActivity but starts with no filter, so nothing loads
 * until the user taps search. Each search then replaces the filter with only the typed keyword and
 * reloads from the first page.
 */
package com.lorrito.huatuan.core.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorrito.huatuan.R;
import com.lorrito.huatuan.utils.PerfectClickListener;
import com.lorrito.huatuan.utils.TextViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索商品：按输入的关键字分页列出商品
 */
public class SearchGoodsActivity extends SpecialAreaActivity {
    private EditText etKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索商品");
        findViewById(R.id.ly_search).setVisibility(View.VISIBLE);
        etKeyword = findViewById(R.id.et_keyword);
        findViewById(R.id.tv_search).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                search();
            }
        });
    }

    /**
     * 输入关键字之前不列出商品
     */
    @Override
    protected Map<String, String> initFilter() {
        // A null filter makes loadGoods close the refresh and load-more indicators without sending
        // any request.
        return null;
    }

    private void search() {
        // An empty keyword stops here, and the current list and filter stay as they were.
        if (TextViewUtils.isEmptyWithToash(etKeyword))
            return;
        // A fresh map drops any earlier keyword, so each search filters by the keyword alone.
        filter = new HashMap<>();
        filter.put("keyword", TextViewUtils.getText(etKeyword));
        reload();
    }
}
