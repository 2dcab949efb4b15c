package com.scwang.smartrefresh.layout.constant;

/**
 * Stands in for SmartRefreshLayout v1's SpinnerStyle (com.scwang.smartrefresh, not served by
 * Maven): how a header moves while the list is pulled.
 */
public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout
}
