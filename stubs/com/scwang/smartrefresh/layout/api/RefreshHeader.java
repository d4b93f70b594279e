/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (library SmartRefreshLayout 1, not
 * served): the view shown above the content while pulling down.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
