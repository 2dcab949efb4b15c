/*
 * Implements six interfaces in one object that holds an untyped target, and each method casts that
 * target to the screen or continuation it expects. A method whose cast doesn't fit the stored
 * target throws ClassCastException, so an instance only serves the callbacks that match its
 * target. onStateChanged runs the result screen's YB animation once: it starts one coroutine per
 * value, sets the total counter and keeps the total job on the activity. onLessonStartSelected
 * sends a unit lesson tap to an AI lesson, the VIP page or a lesson start, based on type,
 * strategy, VIP status and unlock state.
 */
package com.cylazo.course

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.cylazo.R
import com.cylazo.ailesson.AiLessonStartActivity
import com.cylazo.base.StateListener
import com.cylazo.character.CharacterHelper
import com.cylazo.course.adapter.LessonStartCallback
import com.cylazo.course.template.PracticeListener
import com.cylazo.db.DBUnlockUtil
import com.cylazo.ext.AppUtils
import com.cylazo.model.LessonStart
import com.cylazo.util.ContinuationCallback
import com.cylazo.util.DialogResultCallback
import app.config.LessonDownloadDialog
import app.async.ActionRunnable
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import ui.ViewUtils

class StartCallbacks(private val target: Any) : StateListener, DialogResultCallback, LessonDownloadDialog, LessonStartCallback, PracticeListener, com.cylazo.course.template.WordSelectListener {

    /** The screen these callbacks serve (WordReviewCard reads it as its WordActivity). */
    val activity: Any
        get() = target

    override fun onStart() {
        (target as StartActivity).isSwipeBackEnabled = true
    }
    override fun onStateChanged(closeExpAnim: Boolean, closeYb: Boolean) {
        val activity = target as ResultActivity
        // Only state 0 starts the animation, and the state ends at -1, so repeat calls do nothing.
        if(activity.ybState == 0){
            activity.ybState = 1
            ViewUtils.gone(activity.binding.expLayout)
            activity.ybState = -1
            activity.binding.resultYbContent.removeAllViews()
            // These shared mutable boxes go to every item coroutine and to the total job, so they
            // can coordinate through them.
            val first = Ref.BooleanRef()
            val firstLastIndex = Ref.IntRef()
            // one coroutine per YB value, started with its position in the list
            for((index, value) in activity.ybValues.withIndex()){
                activity.lifecycleScope.launch(block = updateYBItem(activity, index, firstLastIndex, first, value))
            }
            // Both numbers are reset before setNumber, so each run starts from zero. For example,
            // base 10, extra 5 and bonus 3 give a target of 18, or 10 when only the base counts.
            activity.binding.ybTotal.startNumber = 0
            activity.binding.ybTotal.currentNumber = 0
            if(activity.onlyBaseYb){
                activity.binding.ybTotal.setNumber(activity.baseYb.toInt())
            }else{
                activity.binding.ybTotal.setNumber(activity.extraYb.toInt() + activity.bonusYb.toInt() + activity.baseYb.toInt())
            }
            activity.ybTotalJob = activity.lifecycleScope.launch(block = updateYBTotal(firstLastIndex))
        }
    }
    override fun onLessonStartSelected(item: LessonStart) {
        val activity = target as UnitActivity
        // An unlocked AI lesson opens its own start screen with its id, or an empty id when the id
        // is null, and skips all later checks.
        if(item.type == "ai" && item.unlock == 1){
            ViewUtils.launchActivityWithExtra(activity, "id", item.id ?: "", AiLessonStartActivity::class.java)
            return
        }
        // For example, a non-VIP user whose free strategy isn't "1" gets the VIP page for strategy
        // 0 and a started lesson for strategy 2. With free strategy "1", both strategies start the
        // lesson.
        if(item.strategy == 0 || item.strategy == 2){
            // non-VIP users: free strategy decides; VIP users fall through to the unlock check
            if(com.huawei.hms.adapter.PrefsHelper.getInt(0, 0, "CylaZo", "vip") != 1){
                val strategy = CharacterHelper.getPrefs(0, "free_strategy", "key", "CylaZo").getString("free_strategy", "")
                if(strategy != "1"){
                    if(item.strategy == 0){
                        activity.showVipPage("单元页")
                    } else {
                        UnitActivity.startLesson(activity, item)
                    }
                }else{
                    UnitActivity.startLesson(activity, item)
                }
                return
            }
        }
        // This check covers VIP users and every other strategy. A flagged or locally recorded
        // unlock starts the lesson, and otherwise a locked toast is shown.
        if(item.unlock == 1 || DBUnlockUtil.hasUnlockRecord(item.id)){
            UnitActivity.startLesson(activity, item)
        }else{
            ViewUtils.showToastRes(activity, R.string.lesson_locked_msg)
        }
    }
    override fun onMessage(message: String?) {
        (target as StartActivity).also {
            if(message != null){
                ViewUtils.showToast(it, message)
            }
            // Swipe-back is turned off even when no message is given.
            it.isSwipeBackEnabled = false
        }
    }
    override fun onVisibilityChanged(isVisible: Boolean) {
        (target as StartActivity).refreshState()
    }
    override fun onTimeUpdate(size: Float, callBack: ContinuationCallback) {
        val speedSize = AppUtils.formatFileSize(size.toLong())
        (target as StartActivity).also {
            // The formatted size and the continuation are posted to the UI thread through
            // ActionRunnable case 18.
            it.runOnUiThread(ActionRunnable(it, 18, speedSize, callBack))
        }
    }
    /**
     * Any dialog choice resumes the target continuation with 1, whatever its type.
     */
    override fun onSelected(dialog: Dialog, type: Int) {
        (target as ContinuationCallback).invoke(1)
    }

}
