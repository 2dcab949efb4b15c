/*
 * Singleton timed task that on each run posts a message with what 2 and arg1 21 to the shared
 * CoreState handler. It is always ready and reports a retry count of 0. Its period is read from
 * SdkConfig.pollIntervalSeconds at construction and again on each resetInterval call.
 */
package com.getui.gtc.extension.distribution.gbd.task;

import android.os.Message;

import com.alibaba.fastjson.parser.a_2;
import com.getui.gtc.extension.distribution.gbd.settings.CoreState;
import com.getui.gtc.extension.distribution.gbd.settings.SdkConfig;
import com.getui.gtc.extension.distribution.gbd.timer.TimedTask;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

/**
 * 定时任务
 */

public final class RtTask extends TimedTask {
    private static final String TAG = "GBD_RT";
    private static RtTask instance;

    private RtTask() {
        timeoutMillis = SdkConfig.pollIntervalSeconds * 1000L;
        a_2.t(new StringBuilder("step = "), timeoutMillis, TAG);
    }

    public static RtTask getInstance() {
        if (instance == null) {
            instance = new RtTask();
        }
        return instance;
    }

    @Override
    public void execute() {
        GBDLog.log(TAG, "doTask");
        if (CoreState.handler != null) {
            // Message.obtain takes a pooled message. Unlike the other tasks, this method has no
            // try block, so an exception here reaches the caller.
            Message message = Message.obtain();
            message.what = 2;
            message.arg1 = 21;
            CoreState.handler.sendMessage(message);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    /**
     * 重置同步时间间隔
     */
    public void resetInterval() {
        // Call after SdkConfig.pollIntervalSeconds changes, since the constructor reads it only
        // once.
        timeoutMillis = SdkConfig.pollIntervalSeconds * 1000L;
    }
}
