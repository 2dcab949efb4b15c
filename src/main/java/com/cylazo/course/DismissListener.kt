/*
 * Handles a dialog being dismissed, with the integer type deciding how to cast the captured
 * objects and what to do with them. Types 0 and 1 follow the same path for two start screens, and
 * type 2 removes a medal from the list and shows the rest on the main screen. Any other type sets
 * the shared flag, cancels the held job if there is one, and stops and reschedules the speech
 * player.
 */
package com.cylazo.course

import android.content.DialogInterface
import com.cylazo.base.SpeechBaseActivity
import com.cylazo.ecnu.ECNUStartActivity
import com.cylazo.main.MainActivity
import com.cylazo.model.MedalModel
import com.cylazo.util.ContinuationCallback
import kotlinx.coroutines.Job
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class DismissListener(private val type: Int, private val data: Serializable, private val first: Any, private val second: Any?) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when(type){
            0 -> {
                val state = data as Ref.BooleanRef
                val activity = first as BaseLessonStartActivity
                val callBack = second as ContinuationCallback
                // A true flag leaves swipe-back as it is. Either way the screen refreshes and the
                // continuation resumes with 0.
                if(!state.element){
                    activity.isSwipeBackEnabled = false
                }
                activity.refreshState()
                callBack.invoke(0)
            }
            1 -> {
                val state = data as Ref.BooleanRef
                val activity = first as ECNUStartActivity
                val callBack = second as ContinuationCallback
                if(!state.element){
                    activity.isSwipeBackEnabled = false
                }
                activity.refreshState()
                callBack.invoke(0)
            }
            2 -> {
                val list = data as ArrayList<Any>
                val model = first as MedalModel
                val activity = second as MainActivity
                // remove drops the first element equal to the model. If none matches, the
                // unchanged list is shown again.
                list.remove(model)
                activity.showMedals(list)
            }else -> {
                val state = data as Ref.BooleanRef
                val job = first as Ref.ObjectRef<Job?>
                val activity = second as SpeechBaseActivity?
                state.element = true
                // The job box may hold null, so the cancel is skipped when no job was stored.
                job.element?.cancel(null)
                activity?.stopPlayer()
                activity?.scheduleRestart()
            }
        }
    }
}
