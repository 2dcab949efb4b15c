/*
 * Decides what follows a lesson report, as a callback invoked with a Boolean for kind 0 or a
 * UserAppConfig for other kinds. Kind 0 ignores true. On false it opens TaskAcceptanceActivity for
 * a pending completion report, or else fetches the app config and re-enters itself as kind 1. That
 * step opens the ranking page when the config, the ranking helper and the playing flag allow it,
 * and otherwise runs onComplete.
 */
package com.cylazo.ailesson

import android.os.Bundle
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import com.cylazo.main.util.LauncherIconUtil
import ui.ViewUtils

internal class AiLessonConfigFunction(
    private val activity: AiLessonReportActivity,
    private val onComplete: () -> Unit,
    type: Int
) : (Any?) -> Unit {

    private var kind = type
    
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                if (data as Boolean) {
                    return
                }
                if (activity.completeReport != null && !activity.isFinished) {
                    // Set before the page opens, so a later false call with the same report goes
                    // on to the config branch instead of opening it twice.
                    activity.isFinished = true
                    val bundle = Bundle()
                    bundle.putSerializable("model", activity.completeReport)
                    ViewUtils.startForResult(activity, TaskAcceptanceActivity::class.java, bundle, 12)
                    return
                } else {
                    LauncherIconUtil.getAppConfig(AiLessonConfigFunction(activity, onComplete, 1))
                }
            }
            else -> {
                val config = data as UserAppConfig?
                if (config?.show_ranking == "1" && RankingHelper.isRankingEnabled() && !activity.isPlaying) {
                    activity.isPlaying = true
                    ViewUtils.startActivityWithFlag(activity, RankingChangeActivity::class.java, false)
                } else {
                    onComplete()
                }
            }
        }
    }
}
