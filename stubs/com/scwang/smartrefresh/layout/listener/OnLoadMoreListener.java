/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (library SmartRefreshLayout 1,
 * not served): called when the user pulls up at the end of the list, or on autoLoadMore().
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
