/*
 * Runs one of two steps of a follow-up chain on the chat result screen, chosen by kind. In kind 0
 * the argument is a Boolean; when it is false, the callback first opens the task acceptance screen
 * if the activity holds a task model that has not been shown yet. Otherwise it asks
 * LauncherIconUtil for the app config and passes a new instance in kind 1 as the receiver. Kind 1
 * reads show_ranking from that config and either opens the ranking change screen once or calls
 * onDone. The activity's isTaskShown and isRankingShown flags keep each screen from opening more
 * than once.
 */
package com.cylazo.sparring

import android.os.Bundle
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity
import ui.openActivity as showActivity

class ResultTaskCallback(
    private val resultActivity: SparringChatResultActivity,
    private val onDone: () -> Unit,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val finished = p1 as Boolean
                // When p1 is true neither branch runs, so onDone is not called from this path.
                if (!finished) {
                    if (resultActivity.taskModel != null) {
                        // 检查用户是否有作业
                        if (!resultActivity.isTaskShown) {
                            resultActivity.isTaskShown = true
                            val bundle = Bundle()
                            bundle.putSerializable("model", resultActivity.taskModel)
                            resultActivity.openActivity(TaskAcceptanceActivity::class.java, bundle, 12)
                            // Returning here skips the config lookup, so neither the ranking step
                            // nor onDone runs during this call.
                            return
                        }
                    }
                    LauncherIconUtil.getAppConfig(ResultTaskCallback(resultActivity, onDone, 1))
                }
            }
            else -> {
                // A null config makes the safe call yield null, which is not "1", so onDone runs.
                val setting = p1 as UserAppConfig?
                if (setting?.show_ranking != "1") {
                    onDone()
                } else {
                    if (RankingHelper.hustRanking() && !resultActivity.isRankingShown) {
                        // The flag is set before opening the screen, so a later callback in kind 1
                        // goes to onDone instead.
                        resultActivity.isRankingShown = true
                        resultActivity.showActivity(RankingChangeActivity::class.java, false)
                    } else {
                        onDone()
                    }
                }
            }
        }
    }
}
