// Stand-in for the SkEgn SDK's engine init listener (com.ralrato, not served by Maven Central).
package com.ralrato.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed(String errorInfo);
}
