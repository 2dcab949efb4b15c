/*
 * Plays a title through the activity's audio player and attaches a GiftSender built from the
 * record info and score. It does nothing once the presenter is paused or released. The context
 * must be a BaseAudioActivity.
 */
package com.cylazo.course.template

import android.content.Context
import com.cylazo.base.BaseAudioActivity
import com.cylazo.model.RecordInfo
import kotlin.jvm.internal.Ref

class RecordDialogAction(
    private val presenter: LessonActionHandler,
    private val isMultiItem: Boolean,
    private val context: Context,
    private val defaultTitle: String,
    private val finalTitle: Ref.ObjectRef<String>,
    private val info: RecordInfo,
    private val score: Double,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        if (presenter.paused || presenter.released) return
        val listener = GiftSender(context, info, presenter, score)
        // Multi-item cards always play defaultTitle; single cards play finalTitle unless it is
        // empty, and then fall back to title.
        if (isMultiItem) {
            (context as BaseAudioActivity).playWithListener(defaultTitle, listener)
        } else {
            // finalTitle is read when this runs, not at construction, so a value set on the shared
            // ref later is used.
            val text = if (finalTitle.element.isEmpty()) title else finalTitle.element
            (context as BaseAudioActivity).playWithListener(text, listener)
        }
    }
}
