/*
 * Decides what follows the result screen, step by step. Mode 0 first offers a pending task screen
 * once. Otherwise it gets the user app config, from cache or by request, and passes it to a mode-1
 * instance. That instance opens the ranking-change screen once when enabled, and otherwise runs
 * op.
 */
package com.cylazo.character

import android.os.Bundle
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.openActivity as launchActivity
import com.cylazo.ext.startActivityWithExtra as launchActivity
import com.cylazo.ext.startActivityWithBundle as launchActivity
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

class ResultContinueAction(private val activity: CharacterResultActivity,private val op: Function0<*>,private val mode: Int): (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // p1 must be a Boolean; when it is true nothing further happens here and op is
                // never run.
                val isSuperMember = p1 as Boolean
                if (!isSuperMember) {
                    if (activity.taskModel != null && !activity.taskShown) {
                        // Marked before launching so a later call skips the task screen and moves
                        // on to the config step.
                        activity.taskShown = true
                        val bundle = Bundle()
                        bundle.putSerializable("model", activity.taskModel)
                        activity.launchActivity(TaskAcceptanceActivity::class.java, bundle, 12)
                    } else {
                        val back = ResultContinueAction(activity, op, 1)
                        val cachedConfig = LauncherIconUtil.config
                        // Reuse the cached app config unless it has to be fetched again
                        if (cachedConfig != null && !LauncherIconUtil.configReady) {
                            back.invoke(cachedConfig)
                        } else {
                            // The mode-1 instance serves as the request's callback, so the fetched
                            // config reaches the same branch as a cached one.
                            val callBack = ApiCallBack(back, 0)
                            PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, callBack, "/v1/user/app-config"), callBack)
                        }
                    }
                }
            }
            else -> {
                // A null config fails the show_ranking check and falls through to op.
                val config = p1 as UserAppConfig?
                if (config?.show_ranking == "1" && RankingHelper.hasRankingChange() && !activity.rankingShown) {
                    // rankingShown limits this screen to once per activity; later calls go
                    // straight to op.
                    activity.rankingShown = true
                    activity.openActivity(RankingChangeActivity::class.java, false)
                } else {
                    op.invoke()
                }
            }
        }
    }
}
