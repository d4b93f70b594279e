/*
 * Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (library
 * SmartRefreshLayout 1, not served): both listeners in one.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
