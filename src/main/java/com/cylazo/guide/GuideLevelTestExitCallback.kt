/*
 * Handles the level test's exit menu. Choice 0 sets exitState to 2 and then, depending on the
 * launching intent's flags, either shows a confirm dialog or finishes at once. Choice 1 gathers a
 * screenshot and a debug report and opens the feedback screen. Confirm dialogs route their buttons
 * through GuideLevelTestDialogCallback, with mode 0 for a guide run and mode 1 otherwise.
 */
package com.cylazo.guide

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.base.App
import com.cylazo.ext.getDownloadDir
import com.cylazo.ext.toJson
import com.cylazo.setting.FeedBackActivity
import com.cylazo.util.DialogResultCallback
import com.cylazo.util.DialogUtil
import ui.ViewUtils
import kotlin.jvm.internal.Ref

class GuideLevelTestExitCallback(
    private val activity: GuideLevelTestActivity,
    private val exitState: Ref.IntRef
) : DialogResultCallback {

    // 0 leaves the test, 1 opens feedback with a screenshot and debug details
    override fun onSelected(dialog: Dialog, which: Int) {
        val b = activity
        when (which) {
            0 -> {
                // The value 2 records that the exit option was picked, and
                // GuideLevelTestDismissListener resumes the test only when this value is 1.
                exitState.element = 2
                when {
                    // isGuide takes priority over fromTarget when both are set, and a fromTarget
                    // run closes without asking.
                    b.intent.getBooleanExtra("isGuide", false) -> {
                        DialogUtil.showTitledOkOrNoDialog(
                            b,
                            b.getString(R.string.exit_test),
                            b.getString(R.string.skip_test_tips),
                            GuideLevelTestDialogCallback(b, 0)
                        ).setOnDismissListener(LevelTestDismissListener(b, 0))
                    }

                    b.intent.getBooleanExtra("fromTarget", false) -> {
                        b.isExiting = true
                        b.finish()
                    }

                    else -> {
                        DialogUtil.showTitledOkOrNoDialog(
                            b,
                            b.getString(R.string.exit_test),
                            b.getString(R.string.exit_test_message),
                            GuideLevelTestDialogCallback(b, 1)
                        ).setOnDismissListener(LevelTestDismissListener(b, 1))
                    }
                }
            }

            1 -> {
                try {
                    // The current time in milliseconds is appended to the download directory, so
                    // each report gets its own file name.
                    val fileName = "${b.getDownloadDir()}${System.currentTimeMillis()}.png"
                    Thread(GuideContentRunnable(b, fileName)).start()
                    val template = b.currentTemplate
                    // The report text starts with the current template's log, which reads "null"
                    // when there is no template. It then adds the screen size, the timer's
                    // visibility and duration, the api, the class name and logInfo, each on its
                    // own line.
                    var str = "${"\n${template?.log}"}\n 屏幕宽x高:${App.screenWidth}x${App.screenHeight}"
                    val isActionTimerShow = b.binding.actionTimerView.visibility == View.VISIBLE
                    val isShow = str +
                            "\n 倒计时是否可见:${isActionTimerShow}   时间：${b.binding.actionTimerView.duration}"
                    val content = (isShow + "\n api = ${b.api}") +
                            "\n className = GuideLevelTestActivity" +
                            "\n ${b.logInfo}"
                    val bundle = Bundle().apply {
                        putString("file", fileName)
                        putString("location", "spc")
                        putString("localFileDir", b.localFileDir)
                        val value = b.spcModel
                        putString(
                            "json",
                            (value?.toJson() ?: "") + content
                        )
                        // A null anywhere in this chain gives the string "null" rather than
                        // failing.
                        putString("targetId", b.spcModel?.exercise?.id.toString())
                        putString("targetType", "spc")
                    }
                    ViewUtils.launchActivity(b, FeedBackActivity::class.java, bundle, 12)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> return
        }
    }
}
