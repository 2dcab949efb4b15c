/*
 * Runs the checks made before leaving the vocabulary result screen, as a two-step chain. Kind 0
 * stops when handed true. Otherwise it shows the task acceptance screen once if there is a task
 * model, or gets the app config from cache or from the server for a kind-1 step. Kind 1 may open
 * the ranking change screen once, and otherwise runs the stored callback.
 */
package com.cylazo.vocabulary

import android.os.Bundle
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.ApiCallBack
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.ViewUtils

class ResultCheckChain(
    private val activity: VocabularyResultActivity,
    private val callback: () -> Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(req: Any?) {
        val callback = callback
        val rVar = activity
        when (kind) {
            0 -> {
                if (req as Boolean) {
                    return
                }
                if (rVar.taskModel != null && !rVar.taskShown) {
                    rVar.taskShown = true
                    val bundle = Bundle().apply {
                        putSerializable("model", rVar.taskModel)
                    }
                    ViewUtils.launch(
                        rVar,
                        TaskAcceptanceActivity::class.java,
                        bundle
                    )
                    // Opening the task screen ends the chain, so the callback does not run in this
                    // pass; taskShown keeps the task screen from opening twice.
                    return
                }
                val next = ResultCheckChain(rVar, callback, 1)
                // Use the cached app config unless it has to be loaded again
                val config = LauncherIconUtil.config
                // The cached config is reused only while configReady is false; a null config or a
                // set flag sends a request to /v1/user/app-config, with the next step wrapped as
                // its callback.
                if (config != null && !LauncherIconUtil.configReady) {
                    next.invoke(config)
                } else {
                    val request = ApiCallBack(next, 0)
                    PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, request, "/v1/user/app-config"), request)
                }
            }

            else -> {
                // A null config skips the ranking check and goes straight to the callback.
                val existCode = req as UserAppConfig?
                if (existCode?.show_ranking == "1") {
                    if (RankingHelper.canShowChange() && !rVar.rankingShown) {
                        rVar.rankingShown = true
                        ViewUtils.open(rVar, RankingChangeActivity::class.java, false)
                        return
                    }
                }
                callback.invoke()
            }
        }
    }
}
