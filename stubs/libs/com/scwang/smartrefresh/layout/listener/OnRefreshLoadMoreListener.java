// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh.layout.listener; not
// served here): told when the user pulls the list down (refresh) or up at its end (load more).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
