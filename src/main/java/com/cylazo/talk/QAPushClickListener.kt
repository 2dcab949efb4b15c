/*
 * Handles clicks on the question-push screen, and the branch number chooses among closing, picking
 * a sentence, showing knowledge words, toggling the AI panel and submitting. Every branch reads
 * and writes state on the passed QAPushActivity. Submission raises isLoading and the loading
 * dialog before handing off to TalkMomentHelper.publishMoment with a QAPushCallback.
 */
package com.cylazo.talk

import android.os.Bundle
import android.view.View
import com.cylazo.R
import com.cylazo.talk.util.TalkMomentHelper
import ui.ViewUtils

class QAPushClickListener(
    val activity: QAPushActivity,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val b = activity
        val e = branch
        when (e) {
            0-> {
                QAPushActivity.run {
                    b.finish()
                }
            }
            1 -> {
                QAPushActivity.run {
                    // putAll runs after putInt, so an index key in the launching extras would
                    // replace selectedIndex.
                    val bundle = Bundle()
                    bundle.putInt("index", b.selectedIndex)
                    val extras = b.intent.extras
                    if (extras != null) {
                        bundle.putAll(extras)
                    }
                    ViewUtils.openActivityForResult(
                        b,
                        QASelectSentenceActivity::class.java,
                        bundle,
                        4
                    )
                }
            }
            2->{
                // A list that is already loaded is reused; otherwise it is fetched behind a
                // loading dialog, and the reply goes to QAPushUpdater branch 1.
                if (b.knowledgeList.isNotEmpty()) {
                    b.showKnowledgeList()
                } else {
                    b.showLoadingDialog()
                    val knowType = ViewUtils.stringExtra(b.intent, "knowl_type")
                    TalkMomentHelper.getKnowledgeWords(b.knowledgeId, knowType, QAPushUpdater(b, 1))
                }
            }
            3 -> {
                QAPushActivity.run {
                    // The AI layout and its icon toggle together, so the selected icon goes with
                    // the visible panel.
                    val visible = b.binding.qaPushAiLayout.visibility==View.VISIBLE
                    if (visible) {
                        ViewUtils.gone(b.binding.qaPushAiLayout)
                        b.binding.qaPushAiView.setImageResource(R.mipmap.qa_push_ai)
                    } else {
                        ViewUtils.visible(b.binding.qaPushAiLayout)
                        b.binding.qaPushAiView.setImageResource(R.mipmap.qa_push_ai_select)
                    }
                }
            }
            else -> {
                QAPushActivity.run {
                    // Submit acts only while the submit view is fully opaque, and any other alpha
                    // ignores the click.
                    if (b.binding.qaPushSubmitView.alpha==1f) {
                        // Length is measured after trimming; for example, with maxLength 500, 501
                        // trimmed characters are rejected.
                        if (b.content.trim().length>b.maxLength) {
                            val str = b.getString(R.string.moment_edit_content_length).format(b.maxLength)
                            ViewUtils.showToastText(b, str)
                        } else {
                            // isLoading blocks a second publish while one is still in progress.
                            if (!b.isLoading) {
                                b.showLoadingDialog()
                                b.isLoading = true
                                // AI synthesis is sent as "1" only when the AI view is visible,
                                // the switch is on and isAiAvailable returns true; otherwise it is
                                // "0".
                                val aiSynthesis = if (b.binding.qaPushAiView.visibility==View.VISIBLE && b.binding.qaPushAiSwitchButton.isChecked && b.isAiAvailable()) {
                                    "1"
                                } else {
                                    "0"
                                }
                                // Tags are joined by prefixing a comma to every tag but the first,
                                // so [a, b, c] becomes a,b,c.
                                TalkMomentHelper.publishMoment(
                                    b.content.trim().toString(),
                                    "question",
                                    null,
                                    b.tags.mapIndexed { index, s -> if (index==0) s else ",$s" }.joinToString(""),
                                    b.audioPath,
                                    b.audioDuration,
                                    b.imagePaths,
                                    aiSynthesis,
                                    QAPushCallback(b, aiSynthesis)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
