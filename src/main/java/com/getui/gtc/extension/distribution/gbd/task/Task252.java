/*
 * Singleton timed task that, while SdkConfig.sparseEnabled is set, posts message 252 to the shared
 * CoreState handler one minute after each run. Its period comes from SdkConfig.pruneSeconds.
 * setStartTime writes each start time back to CoreState.task252LastRefreshTime and to CodeStore
 * key 240, and the constructor seeds its start time from that same CoreState field.
 */
package com.getui.gtc.extension.distribution.gbd.task;

import android.os.Message;

import com.alibaba.fastjson.parser.a_2;
import com.getui.gtc.extension.distribution.gbd.settings.CoreState;
import com.getui.gtc.extension.distribution.gbd.settings.SdkConfig;
import com.getui.gtc.extension.distribution.gbd.storage.local.CodeStore;
import com.getui.gtc.extension.distribution.gbd.timer.TimedTask;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

/**
 * cmd252 task
 * cmd252任务
 */

public final class Task252 extends TimedTask {
    private static final String ITAG = "GBD_252T";
    private static Task252 instance;

    private Task252() {
        // Computed as a long; for example, 3600 s gives 3600000 ms.
        timeoutMillis = SdkConfig.pruneSeconds * 1000L;
        // 获取上次刷新时间
        startTime = CoreState.task252LastRefreshTime;
        a_2.t(new StringBuilder("step = ").append(timeoutMillis).append("|lastRefreshTime = "), startTime,
                ITAG);
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static Task252 getInstance() {
        if (instance == null) {
            instance = new Task252();
        }
        return instance;
    }

    @Override
    public void execute() {
        try {
            GBDLog.d(ITAG, "dotask ...");
            if (CoreState.handler != null) {
                Message message = new Message();
                message.what = 252;
                // 1 * 60 * 1000L is 60000 ms, so the message is handled about a minute after this
                // run; any Throwable is logged.
                CoreState.handler.sendMessageDelayed(message, 1 * 60 * 1000L);
            }
        } catch (Throwable e) {
            GBDLog.e(e);
        }
    }

    @Override
    public boolean isReady() {
        return SdkConfig.sparseEnabled;
    }

    @Override
    public int getRetryCount() {
        return 252;
    }

    /**
     * 刷新下次触发的开始时间
     */
    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // CodeStore is flushed before the new time is saved under key 240 as a decimal string.
        CodeStore.flush();
        //保存上次刷新时间
        CoreState.task252LastRefreshTime = startTime;
        CodeStore.save(240, String.valueOf(startTime));
        a_2.t(new StringBuilder("save last time = "), this.startTime, ITAG);
    }
}
