/*
 * Receives HTTP results for several guide screens and routes each one to the activity given at
 * construction, with the branch picked by type. On success, type 3 builds the study-time rows,
 * type 2 shows a message count, type 1 finishes the level-test result, type 0 loads plans and
 * reminder data into GuideLevelActivity, and any other type stores base data on
 * GuideUserInfoActivity. On error, only type 4 shows its own toast; the other types defer to
 * HttpCallBack. The object passed to success must have the type its branch casts to.
 */
package com.cylazo.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.cylazo.R
import com.cylazo.api.HttpCallBack
import com.cylazo.base.CylaZoBaseActivity
import com.cylazo.event.SwitchLevelEvent
import com.cylazo.event.UpdateLevel
import com.cylazo.ext.postEvent
import com.cylazo.model.BaseData
import com.cylazo.model.Label
import app.binding2.StudyTimeBinding as LayoutStudyTimeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ViewUtils

class GuideHttpCallback : HttpCallBack<Any?> {

    private var type: Int
    private var target: CylaZoBaseActivity

    constructor(target: CylaZoBaseActivity, type: Int) : super(target) {
        this.type = type
        this.target = target
    }

    /**
     * Calls HttpCallBack's no-argument constructor instead of passing target to it.
     */
    constructor(target: CylaZoBaseActivity, type: Int, withoutContext: Boolean) : super() {
        this.type = type
        this.target = target
    }

    override fun error(code: Int, msg: String) {
        when (type) {
            // Type 4 replaces the base error handling with a fixed network-error toast, whatever
            // the code and msg.
            4 -> {
                ViewUtils.toast(target as GuideUserInfoActivity, R.string.network_error)
            }
            else -> super.error(code, msg)
        }
    }

    override fun success(obj: Any?) {
        when (type) {
            3 -> {
                val timeList = obj as ArrayList<Label>
                val activity = target as GuideStudyTimeActivity
                val timeValue = timeList.map { it.label ?: "" }
                // Old rows are removed first, so a repeated response does not add a second list.
                with(activity.binding.timeContent) {
                    removeAllViews()
                }
                // Every listener gets this same list object while it is still being filled, so
                // once the loop ends each listener can reach all rows.
                val bindings = ArrayList<LayoutStudyTimeBinding>()
                timeValue.forEachIndexed { i, value ->
                    with(activity.binding.timeContent) {
                        val inflater = com.huawei.hms.adapter.PrefsHelper.layoutInflater(this, "timeContent", "from(...)")
                        // the item binding is inflated through its static inflate method
                        val lb = LayoutStudyTimeBinding::class.java
                            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                            .invoke(null, inflater, this, false) as LayoutStudyTimeBinding
                        addView(lb.root)
                        bindings.add(lb)
                        lb.value.text = value
                        // The first row starts out selected. For example, with three labels, row 0
                        // is highlighted and selectedTime holds timeList[0].name, or empty when
                        // that name is null.
                        if (i == 0) {
                            activity.selectedTime = timeList[i].name ?: ""
                            ViewUtils.setTextColorRes(lb.value, R.color.theme)
                            lb.icon.setImageResource(R.mipmap.checked_yes)
                            lb.value.setBackgroundResource(R.drawable.guide_study_box_select)
                        }
                        lb.root.setOnClickListener(GuideItemClickListener(activity, timeList, i, bindings, lb))
                    }
                }
            }
            2 -> {
                val count = obj as String
                val activity = target as GuideStartActivity
                val messageCounter: TextView = activity.binding.messageCounter
                val format = activity.getString(R.string.message_counter)
                // The count is wrapped in a color and placed into the message_counter format, then
                // rendered as HTML.
                val text = String.format(format, ViewUtils.colorText(count, "#FEAC2B"))
                ViewUtils.setHtmlText(messageCounter, text)
                ViewUtils.show(activity.binding.messageCounter)
            }
            1 -> {
                obj as String
                val activity = target as GuideLevelTestResultActivity
                // If user is null, the string "null" is posted as the level.
                activity.postEvent(UpdateLevel(activity.user?.test_level.toString()))
                activity.postEvent(SwitchLevelEvent())
                activity.finish()
                activity.navigateNext()
            }
            0 -> {
                val data = obj as BaseData
                val activity = target as GuideLevelActivity
                activity.baseData = data
                val t = activity.planList
                try {
                    // default_time is split on ":". For example, "20:15" gives hour "20" and
                    // minute "15", and a null time falls back to "21" and "30". A value without a
                    // colon sets the hour, then throws on get(1), which is caught below and leaves
                    // the minute unchanged.
                    val time = data.remind?.time?.default_time?.split(":")
                    activity.remindHour = time?.get(0) ?: "21"
                    activity.remindMinute = time?.get(1) ?: "30"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The plan list is replaced in place only when the response has plans; null plans
                // keep the current list.
                data.plans?.let {
                    t.clear()
                    t.addAll(it)
                }
                // When showPlan is set, the plan page opens. Otherwise a reminder already on the
                // activity takes precedence and also closes the plan panel, and the server's
                // reminder is used only when the activity has none.
                if (activity.showPlan) {
                    activity.showPlanPage()
                } else {
                    val remind = activity.remind
                    when {
                        remind != null -> {
                            GuideLevelActivity.applyRemind(activity, remind)
                            ViewUtils.gone(activity.binding.pageTitleMessageLayout)
                            ViewUtils.gone(activity.binding.pageLevel)
                            activity.launch(Dispatchers.Main) {
                                activity.closePlan()
                            }
                        }
                        else -> {
                            data.remind?.let { GuideLevelActivity.applyRemind(activity, it) }
                        }
                    }
                }
                // The isPlan extra sets pageState to 1 after the rest of the setup.
                if (activity.intent.getBooleanExtra("isPlan", false)) {
                    activity.pageState = 1
                }
            }
            else -> {
                val data = obj as BaseData
                val activity = target as GuideUserInfoActivity
                activity.baseData = data
                // Posting to guideAiLayout runs the supplier in a later pass of the main thread,
                // after baseData has been stored.
                activity.binding.guideAiLayout.post {
                    GuideUserInfoSupplier(activity, 5).invoke()
                }
            }
        }
    }
}
