/*
 * Handles clicks in the sentence test screen, with `mode` picking the action: 0 closes the
 * activity, 1 starts a recording, and any other value finishes the recording. Starting a recording
 * prepares the activity and requests record permission with the sentence's texts and audio. It
 * then switches the panels to the recording state and plays the wave animation. Last, it puts a
 * mode-2 handler on the recording panel, so tapping that panel ends the recording.
 */
package com.cylazo.sparring

import android.view.View
import ui.hide as gone
import app.ui3.setTextOrHide as setTextValue
import ui.show as visible

class SparringSentenceTestClickHandler(
    private val activity: SparringSentenceTestActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> { // 开始录音
                // With no current sentence a tap does nothing: no preparation, no permission
                // request and no panel change.
                activity.sentence?.let {
                    activity.prepareRecord()
                    // `evaluatorListener` is passed so recording callbacks reach the activity's
                    // listener. A null audio is sent as "".
                    com.cylazo.base.RecordPermissionHelper.requestRecordPermission(
                        activity,
                        it.title.toString(),
                        it.pinyin.toString(),
                        it.text_chivox,
                        it.audio ?: "",
                        activity.recordOption,
                        300,
                        activity.evaluatorListener
                    )
                    activity.binding.recordingPanel.visible()
                    activity.binding.messageView.visible()
                    // Scores and actions stay hidden while recording;
                    // `SparringSentenceRecordHandler.onRetry` shows the action panel again.
                    activity.binding.scoreLayout.gone()
                    activity.binding.actionPanelLayout.gone()
                    activity.binding.waveLayoutSVGA.setAnimation("svga_json/recording.json")
                    activity.binding.waveLayoutSVGA.playAnimation()
                    activity.binding.waveLayoutSVGA.visible()
                    activity.binding.messageView.setTextValue(activity.getString(com.cylazo.R.string.msg_speak_finish))
                    activity.binding.recordingPanel.setOnClickListener(SparringSentenceTestClickHandler(activity, 2))
                }
            }
            else -> {
                activity.finishRecord()
            }
        }
    }
}
