/*
 * Picks what the discover result screen shows next, in two stages that share this class. Type 0
 * takes a flag and does nothing when it is true. Otherwise it opens task acceptance once if a task
 * model is waiting. If not, it gets the user app config, either cached or requested, and hands it
 * to a type 1 instance. Type 1 opens the ranking-change screen at most once when ranking display
 * is on and RankingHelper allows it. In every other case it runs the supplied callback.
 */
package com.cylazo.discover

import android.os.Bundle
import com.huawei.hms.adapter.PrefsHelper
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.model.UserAppConfig
import com.cylazo.ranking.RankingChangeActivity
import com.cylazo.ranking.RankingHelper
import com.cylazo.task.TaskAcceptanceActivity
import ui.openActivity as open
import ui.openActivity as openForResult

class DiscoverResultConfigCallback(private val activity: DiscoverResultActivity, private val callback: () -> Any?, private val type: Int): (Any?) -> Any?{

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val isHuaWeiRedirect = p1 as Boolean
                if (!isHuaWeiRedirect) {
                    if (activity.taskModel != null && !activity.taskAcceptanceShown) {
                        // The flag is set before opening, so a second call with a task model goes
                        // on to the config step instead.
                        activity.taskAcceptanceShown = true
                        val bundle = Bundle().apply {
                            putSerializable("model", activity.taskModel)
                        }
                        activity.openForResult(TaskAcceptanceActivity::class.java, bundle, 12)
                    } else {
                        val back = DiscoverResultConfigCallback(activity, callback, 1)
                        // 无缓存配置或需要刷新时请求接口
                        val config = LauncherIconUtil.config
                        // The config is requested when none is cached or when configReady is set.
                        // The cached value is reused only when it exists and configReady is false.
                        if (config == null || LauncherIconUtil.configReady) {
                            val apiCallBack = ApiCallBack({ back(it) }, 0)
                            PrefsHelper.subscribe(PrefsHelper.userAppConfigRequest(true, apiCallBack, "/v1/user/app-config"), apiCallBack)
                        } else {
                            back.invoke(config)
                        }
                    }
                }
            }
            else -> {
                // A null config counts as ranking off, so the callback runs.
                val config = p1 as UserAppConfig?
                if (config?.show_ranking == "1") {
                    if (RankingHelper.shouldShowRankingChange() && !activity.rankingChangeShown) {
                        activity.rankingChangeShown = true
                        activity.open(RankingChangeActivity::class.java, false)
                    } else {
                        callback()
                    }
                } else {
                    callback()
                }
            }
        }
        return Unit
    }

}
