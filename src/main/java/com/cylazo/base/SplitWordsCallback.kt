package com.cylazo.base

import com.ralrato.SkEgnManager
import com.ralrato.setting.RecordSetting
import com.cylazo.course.util.RecordHelp
import com.cylazo.ext.logMessage
import com.cylazo.model.ChiVoxWord
import com.cylazo.util.AliyunLogger
import com.cylazo.util.LocalDataUtil
import com.cylazo.util.PinyinTextUtil

/**
 * Starts the engine's evaluation once the prompt is split into words: the words are what
 * RecordResultHandler scores the result against. seek is the silence the engine waits for.
 */
class SplitWordsCallback(
    private val host: SpeechBaseActivity,
    private val textChiVox: String,
    private val text: String,
    private val pinyin: String,
    private val seek: Int,
    private val kind: Int
) : (ArrayList<ChiVoxWord>) -> Unit {

    override fun invoke(words: ArrayList<ChiVoxWord>) {
        val nowText = PinyinTextUtil.convert(
            textChiVox.lowercase().replace("|", " ").replace("\"", "”").replace("'", "‘").replace("0", "5")
        )
        logMessage(host, "===评测文本:$nowText")
        host.recordLog += "\n声通中文评测文本:$nowText"
        AliyunLogger.logInfo("评测文本", host.recordLog)
        val recordSetting = RecordSetting()
        // A "|" in the text is a multi-answer prompt for the cloud choice core; anything else is
        // sentence evaluation on the device.
        if (text.contains("|")) {
            recordSetting.coreType = "choice.rec.cn"
            recordSetting.coreProvideType = "cloud"
        } else {
            recordSetting.coreType = "sent.eval.cn"
            recordSetting.coreProvideType = "native"
        }
        recordSetting.isForceRecord = true
        recordSetting.seek = seek
        recordSetting.ref_length = 100
        recordSetting.slack = LocalDataUtil.getFloat2("stCNSlack", RecordHelp.getScore()).toDouble()
        if (textChiVox.contains("/") || text.contains("|")) {
            recordSetting.refText = text.trim()
        } else if (textChiVox.isNotEmpty()) {
            recordSetting.refPinyin = nowText
        } else {
            recordSetting.refText = text.trim()
        }
        host.recordLog += "\n开始录音:" + recordSetting.refText
        SkEgnManager.getInstance(host.applicationContext).startRecord(recordSetting, RecordResultHandler(host, words))
    }
}
