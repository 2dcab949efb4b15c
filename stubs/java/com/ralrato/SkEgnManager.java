// Stand-in for the SkEgn speech evaluation SDK's engine manager (com.ralrato, not served by Maven
// Central): the members the app calls. It is a device engine: there is none here, so the engine
// never initialises (the init listener is told so) and never records.
package com.ralrato;

import android.content.Context;

import com.ralrato.listener.OnInitEngineListener;
import com.ralrato.listener.OnRecordListener;
import com.ralrato.setting.EngineSetting;
import com.ralrato.setting.RecordSetting;

public class SkEgnManager {
    public enum engine_status { IDLE, RECORDING }

    /** The native engine handle; 0 while no engine is initialised. */
    public static long engine;

    private static SkEgnManager instance;
    private EngineSetting engineSetting;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        return instance;
    }

    public void initEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        engineSetting = setting;
        OnInitEngineListener listener = setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
            listener.onInitEngineFailed("SkEgn engine not available");
        }
    }

    public void startRecord(RecordSetting setting, OnRecordListener listener) {
    }

    public void stopRecord() {
    }

    public void clearActivityListener() {
    }

    public void clearInitListener() {
        if (engineSetting != null) {
            engineSetting.setOnInitEngineListener(null);
        }
    }

    public String getLastRecordPath() {
        return null;
    }

    public engine_status getEngineStatus() {
        return engine_status.IDLE;
    }

    /** The type of the initialised engine; null while none is. */
    public String getCurrentEngineType() {
        return null;
    }
}
