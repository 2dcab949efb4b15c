/*
 * Turns the speech engine's callbacks for one recording into results for the host activity. Live
 * score updates go to the host's listener, and status 2 schedules a stop. When recording ends, the
 * raw result is logged and parsed both into a sentence score against wordList and into
 * RecordSTInfo. These are bundled with the host's current text, audio and last record path, and
 * the listener gets either a retry or a finished result. When the openScoreDetailLayout preference
 * is on, a dialog also lists each word's score.
 */
package com.cylazo.base

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import app.binding2.DialogDialogMessageBinding
import app.config.ChiVoxEvaluator
import app.config.StudyRecordManager
import com.alibaba.fastjson.JSON
import com.ralrato.SkEgnManager
import com.ralrato.listener.OnRecordListener
import com.cylazo.R
import com.cylazo.course.CourseActivity
import com.cylazo.ext.toJson
import com.cylazo.me.vip.util.VipActionFunction
import com.cylazo.model.ChiVoxWord
import com.cylazo.model.RecordInfo
import com.cylazo.model.RecordSTInfo
import com.cylazo.util.AliyunLogger
import com.cylazo.util.DialogUtil
import ui.ViewUtils

class RecordResultHandler(
    private val host: SpeechBaseActivity,
    private val wordList: ArrayList<ChiVoxWord>
) : OnRecordListener {

    override fun onRecordStart() {}

    override fun onRecording(status: Int, score: Int) {
        host.resultListener?.onScoreChanged(status, score)
        if (status == 2) {
            host.scheduleRestart()
        }
    }

    override fun onRecordEnd(result: String?) {
        if (host.bluetoothEnabled) {
            host.bluetoothHelper.disableSco()
        }
        host.recordLog += "声通中文 日志信息 += $result"
        AliyunLogger.logInfo("声通评测原始结果", result.toString())
        val chiVoxInfo = ChiVoxEvaluator.parseSentenceScore(result, wordList)
        // A result that fastjson cannot parse leaves recSTInfo null instead of failing the whole
        // callback.
        val recSTInfo = try {
            JSON.parseObject(result, RecordSTInfo::class.java)
        } catch (_: Exception) {
            null
        }
        val recordInfo = RecordInfo(
            host.value,
            host.pinyin,
            SkEgnManager.getInstance(host.applicationContext).lastRecordPath,
            host.audio,
            host.uuid,
            chiVoxInfo,
            recSTInfo
        )
        // A message with no scored words counts as a failed evaluation: the listener is asked to
        // retry, and neither the study record nor the speech count is updated.
        if (chiVoxInfo.message.isNotEmpty() && chiVoxInfo.list.isEmpty()) {
            AliyunLogger.logError(javaClass.name, recordInfo.toJson())
            host.resultListener?.onRecordRetry(recordInfo)
        } else {
            AliyunLogger.logInfo(javaClass.name, recordInfo.toJson())
            host.resultListener?.onRecordFinished(recordInfo)
            StudyRecordManager.uploadRecord("speech", "1")
            val count = 1
            (host as? CourseActivity)?.updateSpeechCount(count)
        }
        host.path = recordInfo.path
        val context = host
        val sp = com.huawei.hms.adapter.PrefsHelper.getBoolean(0, "CylaZo", "openScoreDetailLayout", false)
        if (sp) {
            // The text starts with the total score and adds one line per word; a word scored 80
            // adds its text, then => 80, then its scoreList and a newline.
            var description = "最后得分:" + recordInfo.recordScore + "\n\n"
            recordInfo.chiVoxInfo?.list?.forEach {
                val text = it.text
                val score = it.score
                val result = it.scoreList
                description += "$text => $score "
                description += "$result\n"
            }
            VipActionFunction(14).apply {  }
            val dialogLayout = DialogDialogMessageBinding.inflate(LayoutInflater.from(context), null, false)
            val dialog = Dialog(context)
            ViewUtils.setText(dialogLayout.dialogMessageTitle, "声通语音评测结果")
            ViewUtils.setText(dialogLayout.dialogMessageContent, description)
            ViewUtils.show(dialogLayout.dialogMessageOk)
            ViewUtils.show(dialogLayout.dialogMessageClose)
            DialogUtil.setupDialogWindow(context, dialog, dialogLayout.root, R.style.anim_center, App.screenWidth * 4 / 5, 0, Gravity.CENTER, true)
            // The dialog is not shown when the host is finishing or already destroyed.
            if (!host.isFinishing && !host.isDestroyed) {
                dialog.show()
            }
        }
    }
}
