/*
 * Reacts to a sentence recording in the sentence test screen. A retry puts the action panel and
 * continue button back in place of the recording panel. A result stores the record on the current
 * sentence, starts score evaluation and updates the message text.
 */
package com.cylazo.sparring

import androidx.lifecycle.lifecycleScope
import com.cylazo.model.RecordInfo
import kotlinx.coroutines.launch
import ui.hide as gone
import app.ui3.setTextOrHide as setTextValue
import ui.show as visible

class SparringSentenceRecordHandler(
    private val activity: SparringSentenceTestActivity
) : com.bumptech.glide.BaseRecordListener() {
    override fun onRetry(recordInfo: com.cylazo.model.RecordInfo) {
        activity.binding.actionPanelLayout.visible()
        activity.binding.recordingPanel.gone()
        activity.binding.continueBtn.visible()
    }

    override fun onResult(recordInfo: com.cylazo.model.RecordInfo) {
        // If `sentence` is null the record is not kept, but evaluation below still runs.
        activity.sentence?.recordInfo = recordInfo
        val path = recordInfo.path
        val fileKey = recordInfo.recordScore
        val fileList = arrayListOf<RecordInfo>()
        fileList.add(recordInfo)
        // Built inside `lifecycleScope`, so the coroutine is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            com.cylazo.sparring.ScoreEvaluation(activity, fileKey, recordInfo, path)
        }
        activity.binding.messageView.setTextValue(activity.getString(com.cylazo.R.string.msg_play_finish))
    }
}
