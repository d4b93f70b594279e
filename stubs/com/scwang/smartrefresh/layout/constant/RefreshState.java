/*
 * Stand-in for com.scwang.smartrefresh.layout.constant.RefreshState (library SmartRefreshLayout 1, not
 * served): the state of a SmartRefreshLayout.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading
}
