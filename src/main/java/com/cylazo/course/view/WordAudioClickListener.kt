/*
 * Plays one audio clip for the clicked position of a word recording detail view, picked by mode
 * from its audio data: the first phoneme entry at the index for mode 0, the second for modes 1 and
 * 2, and the text entry for all others. Exceptions from any lookup are caught and printed.
 */
package com.cylazo.course.view

import android.view.View
import com.cylazo.base.BaseAudioActivity

class WordAudioClickListener(
    private val detailView: WordRecordDetailView,
    private val index: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                try {
                    detailView.audioData?.phonemesList?.let {
                        if (it.size > index) {
                            // A missing audio returns from onClick without playing; the other
                            // branches skip this size check and rely on the catch instead.
                            playAudio(it[index]?.get(0)?.audio ?: return)
                        }
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
            1, 2 -> {
                try {
                    detailView.audioData?.phonemesList?.get(index)?.get(1)?.audio?.let { playAudio(it) }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                try {
                    detailView.audioData?.textList?.get(index)?.audio?.let { playAudio(it) }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    detailView.audioData?.textList?.get(index)?.audio?.let {playAudio(it)}
                } catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun playAudio(audio: String) {
        (detailView.context as? BaseAudioActivity)?.playFile(audio, false)
    }
}
