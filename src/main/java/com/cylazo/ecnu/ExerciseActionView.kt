package com.cylazo.ecnu

import android.view.View
import com.cylazo.main.view.SettingChangeListener
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import ui.ViewUtils

/**
 * Taps of the ECNU lesson screens. Kind 0: the VIP lock of the lesson screen shows the VIP dialog
 * again (payload is its result callback); 1: the lesson's "more" button shows the lesson options
 * (payload is the settings listener); 2: the start screen's "more" under the sentences shows every
 * sentence (payload is the list of sentence views) and hides itself.
 */
class ExerciseActionView(private val kind: Int, private val activity: Any, private val payload: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val act = activity as ECNUCourseActivity
                DialogUtil.showVipDialog(
                    act,
                    act.lesson?.allowContinue == 1,
                    2,
                    act.currentLesson?.vip_entity,
                    payload as DialogResultCallback,
                    { VipActionFunction(16)() }
                )
            }
            1 -> {
                DialogUtil.showSettingOptionsDialog(activity as ECNUCourseActivity, payload as SettingChangeListener)
            }
            else -> {
                val act = activity as ECNUStartActivity
                (payload as List<*>).forEach { ViewUtils.show(it as View) }
                ViewUtils.hide(act.binding.sentenceMoreLayout)
            }
        }
    }
}
