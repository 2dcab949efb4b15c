/*
 * Decides which follow-up page the result screen opens, if any. Type 1 takes a Boolean: true only
 * counts an opened page. False opens task acceptance once when a task model exists, and otherwise
 * fetches the launcher config. Type 0 takes that config, and may open the ranking change page once
 * or fall back to the stored callback.
 */
package com.cylazo.course

import android.os.Bundle
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.ViewUtils

class ResultCallback(private val activity: ResultActivity, private val callback: () -> Unit, private val type: Int) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when(type){
            0 -> {
                // The ranking page opens only if show_ranking equals the string "1", RankingHelper
                // allows it and it hasn't been shown yet. A null config fails this check and runs
                // the callback.
                val item = data as UserAppConfig?
                if(item?.show_ranking == "1" && RankingHelper.canShowRanking() && !activity.rankingShown){
                    activity.openedPageCount += 1
                    activity.rankingShown = true
                    ViewUtils.launchActivity(activity, RankingChangeActivity::class.java, false)
                }else{
                    this.callback()
                }
            }else -> {
                if(data as Boolean) {
                    activity.openedPageCount += 1
                }else {
                    if (activity.taskModel != null && !activity.taskShown) {
                        activity.taskShown = true
                        val bundle = Bundle()
                        bundle.putSerializable("model", activity.taskModel)
                        ViewUtils.launchActivityWithBundle(activity, TaskAcceptanceActivity::class.java, bundle, 12)
                    }else{
                        // The new instance keeps the same activity and callback, so the config
                        // reply goes to the type 0 branch.
                        val callback = ResultCallback(activity, callback, 0)
                        LauncherIconUtil.getConfig(callback)
                    }
                }
            }
        }
    }

}
