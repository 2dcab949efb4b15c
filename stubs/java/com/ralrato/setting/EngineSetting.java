// Stand-in for the SkEgn SDK's engine settings (com.ralrato, not served by Maven Central).
package com.ralrato.setting;

import android.content.Context;

import com.ralrato.listener.OnInitEngineListener;

public class EngineSetting {
    private static EngineSetting instance;
    private OnInitEngineListener onInitEngineListener;
    private String engineType;
    private int logLevel;
    private boolean sdkLogEnabled;
    private boolean vadEnabled;

    public static synchronized EngineSetting getInstance(Context context) {
        if (instance == null) {
            instance = new EngineSetting();
        }
        return instance;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setSDKLogEnabled(boolean enabled) {
        this.sdkLogEnabled = enabled;
    }

    public void setVADEnabled(boolean enabled) {
        this.vadEnabled = enabled;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        this.onInitEngineListener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return onInitEngineListener;
    }
}
