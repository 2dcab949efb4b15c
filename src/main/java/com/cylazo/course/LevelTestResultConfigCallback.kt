package com.cylazo.course

import android.os.Bundle
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.AppConfigUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.ViewUtils

// Steps taken when leaving the level test result:
// 0 -> receives whether a dialog was shown; if not, shows the task report once or loads the app config.
// 1 -> receives the user app config and shows the ranking change if enabled, else runs onDone.
class LevelTestResultConfigCallback(
    private val activity: LevelTestResultActivity,
    private val onDone: () -> Unit,
    private val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                // A true argument means a dialog was already shown, and then nothing more happens
                // on this path.
                if (!(p1 as Boolean)) {
                    // taskShown makes the task report open at most once; the early return skips
                    // the config step for this exit.
                    if (activity.taskReport != null && !activity.taskShown) {
                        activity.taskShown = true
                        val bundle = Bundle()
                        bundle.putSerializable("model", activity.taskReport)
                        ViewUtils.launchActivity(activity, TaskAcceptanceActivity::class.java, bundle, 12)
                        return
                    }
                    // The same class with selector 1 handles the config, whether it comes from the
                    // cache or from the network.
                    val back = LevelTestResultConfigCallback(activity, onDone, 1)
                    val cached = AppConfigUtil.config
                    // Use the cached config unless it has to be fetched again.
                    if (cached != null && !AppConfigUtil.isExpired) {
                        back.invoke(cached)
                    } else {
                        // ApiCallBack forwards the fetched config to back, so both paths end in
                        // the same ranking check.
                        val callback = ApiCallBack(back, 0)
                        PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, callback, "/v1/user/app-config"), callback)
                    }
                }
            }
            else -> {
                // A null config, or one whose show_ranking is anything but "1", goes straight to
                // onDone.
                val config = p1 as UserAppConfig?
                if (config?.show_ranking == "1") {
                    // rankingShown keeps the ranking change screen from opening twice; onDone is
                    // not called when it opens.
                    if (RankingHelper.hasRankingChange() && !activity.rankingShown) {
                        activity.rankingShown = true
                        ViewUtils.openActivity(activity, RankingChangeActivity::class.java, false)
                    } else {
                        onDone()
                    }
                } else {
                    onDone()
                }
            }
        }
    }
}
