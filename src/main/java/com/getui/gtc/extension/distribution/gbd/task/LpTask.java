/*
 * Timed task that, while SdkConfig.lazyInitEnabled is set, posts a message with what 303 to the
 * shared CoreState handler. Its period comes from SdkConfig.scanIntervalSeconds. Its start time is
 * seeded from CoreState.lpLastRefreshTime, which setStartTime keeps updated, so a newly built
 * instance starts from the last recorded time.
 */
package com.getui.gtc.extension.distribution.gbd.task;

import android.os.Message;

import com.getui.gtc.extension.distribution.gbd.settings.CoreState;
import com.getui.gtc.extension.distribution.gbd.settings.SdkConfig;
import com.getui.gtc.extension.distribution.gbd.storage.local.CodeStore;
import com.getui.gtc.extension.distribution.gbd.timer.TimedTask;
import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

/**
 * 发送 303 消息的定时任务
 */

public final class LpTask extends TimedTask {
    private static final String TAG = "GBD_LP_TASK";
    public static LpTask instance;

    public LpTask() {
        // Seconds times 1000L gives a long, so large settings cannot overflow int; 300 s becomes
        // 300000 ms.
        timeoutMillis = SdkConfig.scanIntervalSeconds * 1000L;
        // 获取上次刷新时间
        startTime = CoreState.lpLastRefreshTime;
    }

    private static LpTask getInstance() {
        if (instance == null) {
            instance = new LpTask();
        }
        return instance;
    }

    @Override
    public void execute() {
        try {
            GBDLog.log(TAG, "dotask ...");
            // With no handler the run does nothing; any exception while sending is logged, not
            // thrown.
            if (CoreState.handler != null) {
                Message message = new Message();
                message.what = 303;
                CoreState.handler.sendMessage(message);
            }
        } catch (Exception e) {
            GBDLog.e(e);
        }
    }

    @Override
    public boolean isExpired() {
        return super.isExpired();
    }

    @Override
    public boolean isReady() {
        return SdkConfig.lazyInitEnabled;
    }

    @Override
    public int getRetryCount() {
        return 303;
    }

    /**
     * 刷新下次触发的开始时间
     */
    @Override
    public void setStartTime(long startTime) {
        // Sets the field, flushes CodeStore, then stores the time in CoreState and as a decimal
        // string under CodeStore key 294.
        this.startTime = startTime;
        CodeStore.flush();
        //保存上次刷新时间
        CoreState.lpLastRefreshTime = startTime;
        CodeStore.save(294, String.valueOf(startTime));
    }
}
