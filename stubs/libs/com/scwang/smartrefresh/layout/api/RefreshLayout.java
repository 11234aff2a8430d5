// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api; not served here): the
// layout as its listeners see it, with the calls that end a refresh or a load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load-more and stops further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
