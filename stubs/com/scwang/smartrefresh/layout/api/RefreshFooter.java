/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (library SmartRefreshLayout 1, not
 * served): the view shown below the content while pulling up.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows the no-more-data text; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
