/*
 * Relays recorder events to a RecordingPanel: level changes redraw the wave, and a result for the
 * panel's current uuid stops the timer, loads the audio and hides the buttons.
 */
package com.cylazo.course.view

import com.cylazo.model.RecordInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sound.AudioInfoLoader
import ui.hide as gone

class RecordingPanelCallback(val it:RecordingPanel): com.bumptech.glide.BaseRecordListener(){
    override fun onLevel(p0: Int, p1: Int) {
        it.binding.waveLayoutSVGA.updateWave(p1)
    }

    /**
     * Only filters out released panels and other uuids, then does nothing further.
     */
    override fun onRetry(info: RecordInfo) {
        if (it.isReleased) {
            return
        }
        if (it.uuid != info.uuid) {
            return
        }
    }

    override fun onResult(info: RecordInfo) {
        if (it.isReleased) {
            return
        }
        if (it.uuid != info.uuid) {
            return
        }
        it.stopRecordTimer()
        try {
            it.binding.apply {
                userAudioView.mPath = info.path
                AudioInfoLoader.load(info.path, RecordAudioCallback(it))
                btnLayout.gone()
                val score = info.recordScore
                val list = arrayListOf<RecordInfo>()
                list.add(info)
                // updateScore runs in GlobalScope, outside any lifecycle, with a one-item list.
                GlobalScope.launch { it.updateScore(info, score, list) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
