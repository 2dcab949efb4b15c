/*
 * Maps a click on the QA chat screen to one action, chosen by the type code given at construction.
 * The actions are hiding the help guide, closing the screen, opening one of two other screens, or
 * acting on the status bar. For the status bar, the view's tag decides what happens. It either
 * stops the AI answer in progress or requests the last answer again with the stored question,
 * session id and message id.
 */
package com.cylazo.talk

import android.view.View
import com.cylazo.R
import com.cylazo.sparring.ChaoMainActivity
import ui.hide as gone
import ui.openActivity
import com.cylazo.ext.startActivityWithExtra as openActivity
import com.cylazo.ext.startActivityWithBundle as openActivity

/**
 * One instance serves one control. The type is not range-checked, so any value other than 0 to 3
 * falls through to the status-bar branch.
 */
class QaChatClickHandler(val activity: QaChatActivity, val type: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.binding.qaHelpGuideLayout.gone()
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                activity.openActivity(ChaoMainActivity::class.java, false)
            }
            3 -> {
                activity.openActivity(QaChatRuleActivity::class.java, false)
            }
            else -> {
                // The tag is compared with an Int, so a null tag, or a tag holding any other
                // value, matches none of the three branches and the click does nothing.
                if (activity.binding.qaChatStatusLayout.tag == 1) {
                    // pause
                    activity.aiStopped = true
                    activity.messageAdapter.aiMessage = null
                    //停掉所有answer
                    val adapter = activity.messageAdapter
                    // Every message still flagged as AI content is marked as finished and not
                    // loading. If some text had already arrived, the cancel notice is appended
                    // after a space; otherwise the notice replaces the content.
                    adapter.messages.filter{it.is_ai_content==true }.forEach {
                        it.apply {
                            is_ai_content = false
                            isLoading = false
                            if (isLoadContent==true) {
                                data_json?.apply {
                                    content = "${data_json?.content} ${adapter.context?.getString(R.string.qa_answer_ai_cancel)}"
                                }
                            } else {
                                data_json?.apply {
                                    content = adapter.context?.getString(R.string.qa_answer_ai_cancel)
                                }
                            }

                        }
                    }
                    // Only the last item in the list is refreshed after the loop.
                    activity.messageAdapter.let { it.refreshItem(it.messages.size - 1) }
                    //停止请求
                    activity.updateStatus(2)
                    // The safe call leaves nothing to dispose when no request subscription was
                    // stored. The aiStopped flag was already set above.
                    activity.aiDisposable?.dispose()
                } else if (activity.binding.qaChatStatusLayout.tag == 2) {
                    // retry
                    activity.requestAnswer(activity.lastQuestion, activity.lastSessionId, activity.lastMessageId, "1")
                } else if (activity.binding.qaChatStatusLayout.tag == 3) {
                    // load again
                    activity.requestAnswer(activity.lastQuestion, activity.lastSessionId, activity.lastMessageId, "1")
                }
            }
        }
    }
}
