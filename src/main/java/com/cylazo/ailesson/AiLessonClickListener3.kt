/*
 * Handles a click in the lesson screen in one of three ways, picked by the mode fixed at
 * construction: it toggles the tips view, moves the sentence selection forward, or shows the
 * lesson content for the message. The only state it changes is the sentence adapter's selected
 * position, which it reads from the activity on each click.
 */
package com.cylazo.ailesson

import android.view.View
import com.cylazo.R
import com.cylazo.model.ChatMessageModel
import ui.ViewUtils

/**
 * Click handler for [AiLessonActivity], dispatched on mode:
 *   * mode 0 toggles the task tips view,
 *   * mode 1 advances to the next sentence once the current one is done, or submits after the last,
 *   * any other mode submits right away.
 */
class AiLessonClickListener3(
    private val self: AiLessonActivity,
    private val msg: ChatMessageModel?,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(it: View) {
        when (mode) {
            0 -> {
                // Visibility 0 is View.VISIBLE, so a visible tips view is hidden. Any other state
                // shows the view with the message's tips, or an empty string when the message or
                // its data is null.
                if (self.binding.aiLessonTopTipsView.visibility == 0) {
                    ViewUtils.gone(self.binding.aiLessonTopTipsView)
                } else {
                    self.binding.aiLessonTopTipsView
                        .showTip(self.getString(R.string.your_task), msg?.data_json?.tips ?: "")
                    ViewUtils.visible(self.binding.aiLessonTopTipsView)
                }
            }
            1 -> {
                val self1 = self
                val adapter = self1.sentenceAdapter
                // The user can move on only when every sentence up to the selected one has been
                // recorded; otherwise a toast is shown.
                if (adapter != null && adapter.areRecordedUpTo(adapter.selectedPosition)) {
                    val adapter1 = self1.sentenceAdapter
                    // Example: with 5 sentences, position 3 passes because 3 < 4 and moves to 4.
                    // At position 4 the lesson content is shown instead.
                    if (adapter1 != null && adapter1.selectedPosition < adapter1.sentences.size - 1) {
                        val sp = self.sentenceAdapter
                        if (sp != null) {
                            sp.notifyItemChanged(sp.selectedPosition)
                            // The pre-increment updates selectedPosition before this notify, so
                            // the old row and the new row are both redrawn.
                            sp.notifyItemChanged(++sp.selectedPosition)
                        }
                        AiLessonActivity.updateKeWenButtons(self)
                    } else {
                        msg?.let { AiLessonActivity.showKeWenContent(self, it) }
                    }
                } else {
                    ViewUtils.showToast(self, R.string.study_next_msg)
                }
            }
            else -> msg?.let { AiLessonActivity.showKeWenContent(self, it) }
        }
    }
}
