/*
 * Reacts to the level test's countdown ending and to choices in its dialogs. When the visible
 * timer completes, the current exercise is scored as a timeout. Then either the template ends
 * itself or the test moves on. With kind 0, dialog result 0 exits and 1 opens feedback with a
 * screenshot and a diagnostic log. Any other kind requests microphone permission.
 */
package com.cylazo.course

import com.cylazo.course.view.ScreenshotTask
import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.cylazo.base.App
import com.cylazo.course.template.LayoutDHT
import com.cylazo.course.template.LayoutLYT
import com.cylazo.course.view.ActionTimerListener
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import permission.PermissionRequester
import ui.ViewUtils

class LevelTestDialogListener(
    private val activity: LevelTestActivity,
    private val kind: Int
) : DialogResultCallback, ActionTimerListener{

    override fun onComplete() {
        // A timer completing while hidden changes nothing, so no exercise is scored or skipped.
        if (activity.binding.actionTimerView.visibility == View.VISIBLE){
            if (activity.currentExercise != null) {
                // handleTimeout runs before the result fields are overwritten. Each write is
                // null-safe, so an exercise without userResult or result stays unscored.
                activity.handleTimeout()
                // Time ran out: mark the answer with a zero score
                activity.currentExercise?.userResult?.result?.score = 0.0
                activity.currentExercise?.userResult?.result?.type = "3"
                activity.currentExercise?.userResult?.result?.res = 2
            }
            val template = activity.templateView
            // LYT and DHT templates handle their own ending and return early. Only other templates
            // reach nextExercise.
            if (template is LayoutLYT) {
                template.onTimeUp()
                return
            }
            if (template is LayoutDHT) {
                template.finishExercise()
                return
            }
            activity.nextExercise()
        }
    }

    override fun onSelected(dialog: Dialog, result: Int) {
        when (kind) {
            0 -> {
                when (result) {
                    0 -> {
                        // isExiting is set before finish, so it is already true while the activity
                        // finishes.
                        activity.isExiting = true
                        activity.finish()
                    }
                    1 -> {
                        try {
                            val bundle = Bundle()
                            val file =
                                activity.getDownloadDir() + System.currentTimeMillis() + ".png"
                            // The screenshot is written in full before the feedback screen opens.
                            ScreenshotTask(activity, file, 2).run()
                            // The log gathers the template log, screen size, countdown visibility
                            // and duration, the API path and extraLog. It is appended after the
                            // exercise JSON.
                            var log = "\n" + activity.templateView?.log
                            log += "\n 屏幕宽x高:${App.screenWidth}x${App.screenHeight}"
                            val flag =
                                activity.binding.actionTimerView.visibility == View.VISIBLE
                            log += "\n 倒计时是否可见:${flag}   时间：${activity.binding.actionTimerView.duration}"
                            log += "\n api = ${activity.api}"
                            log += "\n className = LevelTestActivity"
                            log += "\n ${activity.extraLog}"
                            bundle.putString("file", file)
                            bundle.putString("location", activity.levelTest?.location)
                            bundle.putString("localFileDir", activity.localFileDir)
                            bundle.putString("json", (activity.currentExercise?.toJson() ?: "") + log)
                            bundle.putString("targetType", "level")
                            bundle.putString("targetId", "${activity.currentExercise?.id}")
                            ViewUtils.startActivity(activity, FeedBackActivity::class.java, bundle, 12)
                        } catch (e: Exception) {
                            // Any failure while capturing or building the report is printed and
                            // swallowed, so this choice cannot crash the test.
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // Request code 10 marks this permission result when it returns to the activity.
                PermissionRequester.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 10)
            }
        }
    }


}
