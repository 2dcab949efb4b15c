/*
 * Handles clicks on the study plan and reminder screen, choosing the action by the index given at
 * construction. Index 0 opens the main screen, index 1 drives a two-step continue button, index 2
 * toggles the reminder switch, index 3 opens the time picker, and any other index opens a weekday
 * picker dialog. It shares state through the activity's step, adapter, user, binding and
 * fromWelcome fields and through preferences under "CylaZo".
 */
package com.cylazo.guide

import stack.ActivityStack
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.WeekDayBinding
import app.binding2.RemindMeWeekBinding as WeekDialogBinding
import com.cylazo.R
import com.cylazo.ailesson.AiLessonClickHandler
import com.cylazo.base.App
import com.cylazo.main.MainActivity
import com.cylazo.main.util.UserSync
import com.cylazo.model.Label
import com.cylazo.talk.util.TalkClickListener
import com.cylazo.util.DialogUtil
import com.cylazo.util.DismissOnClickListener
import ui.ViewUtils

class GuideRemindClickListener(val index: Int,val activity: GuideStudyRemindActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) {
            ActivityStack.getInstance().finishAll()
            val bundle = Bundle()
            bundle.putBoolean("fromWelcome", true)
            ViewUtils.startActivity(activity, MainActivity::class.java, bundle, 12)
        } else if(index == 1) {
            // step advances before the selection is checked, so with nothing selected the next
            // press still goes on to the reminder time without storing a plan.
            if (activity.step == 1) {
                activity.step = 2
                activity.adapter?.let {
                    val pos = it.selectedPosition
                    // A selectedPosition of -1 means no row is chosen. The label is then null, and
                    // the store, result and analytics block is skipped.
                    val label = if (pos == -1){null} else it.models.get(pos)
                    label?.run {
                        activity.user?.run {
                            action_plan = label.name ?:""
                        }
                        val intent = Intent()
                        intent.putExtra("action_plan", label.name)
                        intent.putExtra("action_plan_label", label.label)
                        activity.setResult(10,intent)
                        try {
                            // The number after the first slash is the plan value: a name "A/3"
                            // splits to ["A","3"] and applies 3. A name with no slash or a
                            // non-numeric part throws, is caught and printed, and the user sync
                            // and event below still run.
                            val l = label.name.toString().split("/")[1].toInt()
                            activity.applyPlan(l)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        UserSync.update(activity.user)
                        // Each slash in the name becomes an underscore, so "A/3" logs
                        // studyPlan_select_A_3.
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(activity, "studyPlan_select_${label.name.toString().split("/").joinToString("_")}")
                    }
                }
                activity.showRemindStep()
            } else {
                val time = activity.binding.remindMe.text.toString()
                com.huawei.hms.adapter.PrefsHelper.putString(0, "CylaZo", "remindTimeV2", time)
                if (activity.fromWelcome) {
                    ActivityStack.getInstance().finishAll()
                    val bundle = Bundle()
                    bundle.putBoolean("fromWelcome", true)
                    ViewUtils.startActivity(activity, MainActivity::class.java, bundle, 12)
                } else {
                    activity.finish()
                }
            }
        }else if(index == 2){
            // The switch is flipped in code and then read back, so the stored remindStudy flag
            // matches the switch shown on screen.
            activity.binding.switchButton.isChecked = !activity.binding.switchButton.isChecked
            val isChecked = activity.binding.switchButton.isChecked
            com.huawei.hms.adapter.PrefsHelper.putBoolean(0, "CylaZo", "remindStudy", isChecked)
        }else if (index == 3){
            DialogUtil.showRemindTimeDialog(activity, activity.binding.remindMe)
        }else{
            val repeat = activity.binding.repeat
            val mDialogView = WeekDialogBinding.inflate(LayoutInflater.from(activity), null, false)
            val mDialog = Dialog(activity)
            val list = activity.resources.getStringArray(R.array.week_word)
            // Each week_word entry is split on "|". Only the first part is shown as the day name,
            // and the whole split goes to the row's click handler.
            list.forEachIndexed{_i,week->
                val weekLayout = mDialogView.weekLayout
                val itemBinding = WeekDayBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, LayoutInflater.from(weekLayout.context), weekLayout, false) as WeekDayBinding
                weekLayout.addView(itemBinding.root)
                val item = itemBinding
                val weeks = week.split("|")
                val weekTag = "weekTag_${_i}"
                item.day.setText(weeks[0])
                // A missing or empty weekTag_<index> preference marks the day unchecked with tag
                // 0. Any other stored value marks it checked with tag 1.
                val tag = com.huawei.hms.adapter.PrefsHelper.getString(0, "CylaZo", weekTag, "") ?:""
                if (TextUtils.isEmpty(tag)) {
                    item.checked.setTag(0)
                    item.checked.setImageResource(R.mipmap.remind_week_n)
                } else {
                    item.checked.setTag(1)
                    item.checked.setImageResource(R.mipmap.remind_week_y)
                }
                item.root.setOnClickListener(AiLessonClickHandler(_i,3,item,weekTag, weeks,activity))
            }
            mDialogView.saveWeek.setOnClickListener(TalkClickListener(19,repeat,mDialog))
            mDialogView.backViewWeek.setOnClickListener(DismissOnClickListener(mDialog, 2))
            DialogUtil.setupDialogWindow(activity, mDialog, mDialogView.root, R.style.anim_bottom, App.screenWidth, 0, Gravity.BOTTOM,true)
            // The dialog is shown only while the activity is alive, because showing a dialog on a
            // finishing or destroyed activity can fail with a window token error.
            if (!activity.isFinishing && !activity.isDestroyed) { mDialog.show() }
        }
    }
}
