// Stand-in for com.yy.yyeva.inter.IEvaAnimListener (YYEVA, the YY effect-video player; not served
// by Maven Central): told how a played animation went.
package com.yy.yyeva.inter;

public interface IEvaAnimListener {
    default void onVideoStart() {
    }

    default void onVideoComplete() {
    }

    default void onVideoDestroy() {
    }

    default void onFailed(int errorType, String errorMsg) {
    }
}
