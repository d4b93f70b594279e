/*
 * Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (library SmartRefreshLayout 1, not
 * served): how a header or footer moves while pulled. Translate: it moves with the content.
 */
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle();

    protected SpinnerStyle() {
    }
}
