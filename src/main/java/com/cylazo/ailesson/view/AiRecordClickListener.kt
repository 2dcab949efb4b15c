/*
 * Handles clicks for AiRecordTextStatusView, with each instance bound by actionKind to one action.
 * The actions are checking typed text, submitting, playing or selecting the recognised text, and,
 * for any other kind, closing the box.
 */
package com.cylazo.ailesson.view

import android.view.View
import ui.ViewUtils

// Click handler for the record text status view; actionKind selects the button.
class AiRecordClickListener : View.OnClickListener {

    val actionKind: Int
    val statusView: AiRecordTextStatusView

    constructor(recordTextStatusView: AiRecordTextStatusView, actionKind: Int) {
        this.statusView = recordTextStatusView
        this.actionKind = actionKind
    }

    override fun onClick(v: View) {
        when (this.actionKind) {
            0 -> {
                val text = ViewUtils.textOf(this.statusView.binding.aiLessonRecordTextOtherLangView)
                // Empty text does nothing. The view is hidden only when a listener exists and
                // onCheck returns true.
                if (text.length > 0) {
                    this.statusView.onBackListener?.let {
                        if (it.onCheck(text, false)) {
                            ViewUtils.hide(this.statusView)
                        }
                    }
                }
            }
            1 -> this.statusView.submitRecordText()
            2 -> {
                // Requires a non-empty participle. start() on the play view runs even when no
                // listener is set.
                if (this.statusView.participle.length > 0) {
                    this.statusView.onBackListener?.let { it.onPlay(this.statusView.participle, this.statusView.binding.aiLessonRecordPlayView) }
                    this.statusView.binding.aiLessonRecordPlayView.start()
                }
            }
            3 -> {
                // Hands participle and path to the listener, then hides and resets the view,
                // whether or not a listener exists.
                if (this.statusView.participle.length > 0) {
                    this.statusView.onBackListener?.onSelect(this.statusView.participle, this.statusView.path)
                    ViewUtils.hide(this.statusView)
                    this.statusView.reset()
                }
            }
            else -> this.statusView.closeRecordBox()
        }
    }
}
