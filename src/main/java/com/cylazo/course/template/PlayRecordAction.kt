/*
 * A deferred step after a recording on a grammar-explain page. If the page is neither visible nor
 * detached, it registers ScoreSentenceAction as the next playback callback, then either triggers
 * the listen control or plays audio.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref

class PlayRecordAction(
    private val page: GrammarExplainTemplate,
    private val context: Context,
    private val playMyAudio: Boolean,
    private val resultText: Ref.ObjectRef<String>,
    private val recordInfo: RecordInfo,
    private val score: Double,
    private val path: String,
) : Function0<Unit> {
    override fun invoke() {
        if (page.pageVisible || page.detached) {
            return
        }
        (context as BaseAudioActivity).playWithBackCallback(ScoreSentenceAction(page, recordInfo, score, context))
        // RecordResultListener makes the opposite choice for the same flag: there, true plays
        // audio and false triggers the listen control.
        if (playMyAudio) {
            page.actionPanel.actionPanelListen.setFromUser2(false)
        } else {
            context.playFile(if (resultText.element.isEmpty()) path else resultText.element, false)
        }
    }
}
