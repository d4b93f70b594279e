/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (library SmartRefreshLayout 1,
 * not served): called when the user pulls the list down far enough, or on autoRefresh().
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
