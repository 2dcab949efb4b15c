/*
 * Handles the end of a recording's playback. It logs an analytics event, stores the sentence count
 * on the RecordInfo and gathers every RecordInfo held by the host. It then either rewards or
 * submits the attempt, depending on the score, and finally hides the recording panel.
 */
package com.cylazo.course.template

import android.content.Context
import androidx.datastore.preferences.AnalyticsTracker
import com.cylazo.base.BaseAudioActivity
import com.cylazo.base.StateListener
import com.cylazo.course.BaseCourseActivity
import com.cylazo.event.CoinEvent
import com.cylazo.ext.CoinType
import com.cylazo.ext.Result
import com.cylazo.ext.postEvent
import com.cylazo.model.RecordInfo
import ui.hide as gone

/**录音播放停止后的回调*/
class RecordingStopListener(
    private val context: Context,
    private val recordInfo: RecordInfo,
    private val host: LessonActionHandler,
    private val score: Double
)
    : StateListener {

    override fun onStateChanged(preState: Boolean, currentState: Boolean) {
        AnalyticsTracker.logEvent(context, "textLearn_sentence_recordingPlay_stop")
        // The count is the size of host.kewenEntity's sentence list, or 1 when the entity or its
        // list is null.
        val sentenceIndex = when {
            host.kewenEntity?.sentences != null -> host.kewenEntity?.sentences!!.size
            else -> 1
        }
        recordInfo.sentenceSize = sentenceIndex
        val recordList = ArrayList<RecordInfo>()
        host.recordInfoMap.onEach { info ->
            recordList.add(info.value)
        }
        // The score is truncated before the check, so 59.9 becomes 59 and fails while 60.4 passes.
        // This branch casts context hard to BaseAudioActivity, whereas the else branch does
        // nothing when context is not a BaseCourseActivity.
        if (score.toInt() >= 60.0) {
            (context as BaseAudioActivity).reportResult(Result.Yes)
            context.postEvent(
                CoinEvent(
                    1.0,
                    CoinType.Speak,
                    score,
                    host.currentSid,
                    true,
                    recordList,
                    null,
                    null,
                    recordInfo.text
                )
            )
        } else {
            (context as? BaseCourseActivity)?.submitRecord(
                recordList, 0.0, 0.0, 2, 2, score, host.currentSid, null, recordInfo.text
            )
        }
        host.actionPanel.recordingPanel.gone()
    }
}
