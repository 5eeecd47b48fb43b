/* Stand-in for SmartRefreshLayout's refresh and load-more listener. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);

    void onRefresh(RefreshLayout refreshLayout);
}
