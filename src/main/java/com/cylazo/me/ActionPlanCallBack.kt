/*
 * Shows the results of the action-plan screen's requests, with mode deciding how the response is
 * cast and shown. Mode 0 shows an activity banner, and mode 1 shows reward buttons that are not
 * yet claimed. Mode 2 builds the study-time calendar and the weekly check-in text. Any other mode
 * updates the view after a streak repair and ends by calling loadData. All results are written
 * into the ActionPlanActivity's binding and into its fields, such as dateAdapter and
 * todayCheckCount.
 */
package com.cylazo.me

import android.text.Html
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.db.dbGetUserStudyTime
import com.cylazo.db.userStudyTimeFormat
import com.cylazo.discover2.adapter.ClickDispatchListener
import com.cylazo.ext.loadImage
import com.cylazo.main.util.ApiCallBack
import com.cylazo.main.util.LauncherIconUtil
import com.cylazo.main.util.UserSync
import com.cylazo.me.adapter.LevelCertificateAdapter
import com.cylazo.model.ClockActivity
import com.cylazo.model.ClockGains
import com.cylazo.model.ClockModel
import kotlin.jvm.internal.Ref
import ui.ViewUtils
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class ActionPlanCallBack(private val activity: ActionPlanActivity, private val mode: Int) : HttpCallBack<Any?>(activity) {
    override fun success(any: Any?) {
        when (mode) {
            0 -> {
                val clock = any as ClockActivity
                // Without an action the layout keeps whatever visibility it already had; nothing
                // here hides it.
                if (!clock.action.isNullOrEmpty()) {
                    ViewUtils.visible(activity.binding().activityLayout)
                    activity.binding().activityIcon.loadImage(clock.icon, 0, 0)
                    activity.binding().activityLabel.text = clock.label
                    activity.binding().activityLayout.setOnClickListener(ClickDispatchListener(14, activity, clock))
                }
            }
            1 -> {
                val gains = any as ArrayList<ClockGains>
                gains.iterator().forEach {
                    // Only gains with gained == 0 are shown, and types other than checkin and
                    // study30 are skipped. GainsClickListener gets 0 for checkin and 1 for
                    // study30.
                    if (it.gained == 0) {
                        if (it.type == "checkin") {
                            activity.binding().checkInCoin.text = "x${it.coin}"
                            ViewUtils.visible(activity.binding().gainsCheckIn)
                            activity.binding().gainsCheckIn.setOnClickListener(GainsClickListener(activity, it, 0))
                        } else if (it.type == "study30") {
                            activity.binding().study30Coin.text = "x${it.coin}"
                            ViewUtils.visible(activity.binding().gainsStudy30)
                            activity.binding().gainsStudy30.setOnClickListener(GainsClickListener(activity, it, 1))
                        }
                    }
                }
            }
            2 -> {
                val datas = any as ArrayList<ClockModel>
                // Boxed in an IntRef so the function built next gets a reference rather than a
                // copy. It starts at todayCheckCount, and the week message below reads whatever it
                // holds at that point.
                val checkCount = Ref.IntRef()
                checkCount.element = activity.todayCheckCount
                val call = androidx.camera.camera2.adapter.i_2(activity, 4, datas, checkCount)
                val model = LauncherIconUtil.config
                // The cached config is used at once when it is present and configReady is false.
                // Otherwise the app config is requested from /v1/user/app-config, with the same
                // function wrapped in ApiCallBack.
                if (model != null && !LauncherIconUtil.configReady) {
                    call.invoke(model)
                } else {
                    val callBack = ApiCallBack(call, 0)
                    com.huawei.hms.adapter.PrefsHelper.subscribe(com.huawei.hms.adapter.PrefsHelper.userAppConfigRequest(true, callBack, "/v1/user/app-config"), callBack)
                }
                activity.binding().weekMessage.text = Html.fromHtml(String.format(activity.getString(R.string.action_plan_checked), checkCount.element))
                val f = activity.dayFormat
                val view = HashMap<String, Long>()
                val datesKey = ArrayList<String>()
                val datesValue = ArrayList<String>()
                var currentTimecurrentTime = System.currentTimeMillis()
                // Day i lies 31 - i dayMillis steps back, so i = 0 is 31 steps ago and i = 30 is
                // one step ago. Today is appended after the loop, which gives 32 entries.
                for (i in 0 until 31) {
                    val time = currentTimecurrentTime - ((31 - i) * activity.dayMillis)
                    val key = userStudyTimeFormat.format(Date(time))
                    val value = f.format(Date(time))
                    var duration = 0L
                    // If several records share the day's key, the last one wins; the duration is
                    // divided by 60 with integer division, so 150 becomes 2.
                    datas.forEach {
                        // timestamp is multiplied by 1000 because the formatter reads a number as
                        // milliseconds.
                        if (userStudyTimeFormat.format(it.timestamp * 1000) == key) {
                            duration = it.duration.toLong() / 60
                        }
                    }
                    datesKey.add(value)
                    datesValue.add(key)
                    view[value] = duration
                }
                val todayKey = userStudyTimeFormat.format(Date())
                val todayValue = f.format(Date())
                datesKey.add(todayValue)
                datesValue.add(todayKey)
                // Today's value comes from dbGetUserStudyTime instead of datas, and it is also
                // divided by 60.
                view[todayValue] = dbGetUserStudyTime() / 60
                // The first result creates the adapter and the scroll and click listeners, then
                // scrolls to the last item, which is today. Later results only swap the adapter's
                // lists and map, so the listeners are not added again.
                if (activity.dateAdapter == null) {
                    activity.dateAdapter = LevelCertificateAdapter(activity, ArrayList<Any>(datesKey), ArrayList<Any>(datesValue), view)
                    activity.binding().recyclerView.adapter = activity.dateAdapter
                    activity.binding().recyclerView.addOnScrollListener(ActionPlanScrollListener(activity, todayKey))
                    activity.binding().recyclerView.scrollToPosition(activity.dateAdapter!!.itemCount - 1)
                    activity.binding().recyclerView.smoothScrollBy(1, 0)
                    activity.binding().checkThisDay.setOnClickListener(ActionPlanClickListener(activity, 2))
                } else {
                    activity.dateAdapter?.let {
                        it.items = ArrayList<Any>(datesKey)
                        it.context = datesValue
                        it.timeMap = view
                        it.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // The cast only checks that the result is a String; any other type throws, and the
                // value itself is not used.
                any as String
                androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "goalPlan_streakRepair_success")
                activity.binding().recyclerView.smoothScrollBy(1, 0)
                activity.binding().historyTagView.setImageResource(R.mipmap.action_plan_sanjiao)
                activity.binding().historyClockMessage.text = Html.fromHtml(String.format(activity.getString(R.string.study_history_msg_2), 30))
                ViewUtils.gone(activity.binding().checkThisDay)
                // UserSync hands the user to PlanInvokeFunction mode 1, which updates the coin
                // display.
                UserSync.withUser(PlanInvokeFunction(activity, 1))
                activity.loadData()
            }
        }
    }
}
