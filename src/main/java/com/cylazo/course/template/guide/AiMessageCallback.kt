/*
 * Renders streamed AI reply chunks into one chat item on the UI thread. A chunk with a message
 * hides the loading view and starts StreamAiReply. An error chunk shows a toast and stops. Any
 * other chunk, and a message chunk after its own handling, appends its content to the shared
 * buffer and redraws the whole buffer as HTML.
 */
package com.cylazo.course.template.guide

import android.app.Activity
import android.view.View
import ui.hide as hideView
import app.ui3.setHtmlText
import ui.showToast
import ui.show as showView
import com.jalvemex.library.util.AnimUtil
import com.cylazo.R
import androidx.datastore.preferences.AnalyticsTracker as EventTracker
import com.cylazo.model.AiData
import app.binding2.GuideItemAiBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AiMessageCallback(
    private val ctx: Activity?,
    private val ai: LayoutLessonGuideAi,
    private val itemAiBinding: GuideItemAiBinding,
    private val strBuffer: StringBuffer
) : (AiData) -> Unit {
    /**
     * Does nothing when ctx is null, because all work runs inside its runOnUiThread.
     */
    override fun invoke(m: AiData) {
        ctx?.runOnUiThread {
            when {
                m.message != null -> {
                    m.message?.let { message ->
                        itemAiBinding.guideAiLoadingView.hideView()
                        itemAiBinding.guideAiContentView.showView()
                        var li = ""
                        // Runs on the main dispatcher without blocking this callback, so the steps
                        // below continue at once.
                        GlobalScope.launch(Dispatchers.Main) {
                            StreamAiReply(message, "⏎", li, ai, itemAiBinding).launch()
                        }
                        if (ai.isContinueEnabled()) {
                            AnimUtil.fadeSlideInVertically(ai.binding.guideAiContinueView, util.DensityUtils.dpToPx(ai.context, 46).toFloat(), 300)
                        }
                        EventTracker.logEvent(ai, "guide_aidialogue_sq", "source", ai.sourceOf())
                    }
                }
                // Only a non-empty error_status counts as an error; a null or empty one falls
                // through to content handling.
                m.error_status?.isNotEmpty() == true -> {
                    ctx.showToast(
                        if (m.error_message != null) m.error_message!!
                        else ctx.getString(R.string.request_failed))
                    if (ai.isContinueEnabled()) {
                        AnimUtil.fadeSlideInVertically(ai.binding.guideAiContinueView, util.DensityUtils.dpToPx(ai.context, 46).toFloat(), 300)
                    }
                    // Returns before the buffer is touched, so an error chunk adds no text.
                    return@runOnUiThread
                }
            }
            // Swaps loading for content on the first content chunk; later chunks find the loading
            // view already hidden.
            if (itemAiBinding.guideAiLoadingView.visibility == View.VISIBLE) {
                itemAiBinding.guideAiLoadingView.hideView()
                itemAiBinding.guideAiContentView.showView()
            }
            (m.content ?: "")
                .replace("\n", "<br/>")
                .replace("\r", "<br/>")
                .let { strBuffer.append(it) }
            // The buffer keeps every chunk so far, so each call redraws the full reply; chunks
            // "Hi" and "\nthere" show "Hi<br/>there", and "\r\n" becomes two breaks.
            itemAiBinding.guideAiContentView.setHtmlText(strBuffer.toString())
            if (m.done && ai.isContinueEnabled()) {
                // The scroll view clamps this large y to its bottom, so the view scrolls to the
                // end of the reply.
                ai.binding.scrollView.smoothScrollTo(0, 500000)
                AnimUtil.fadeSlideInVertically(ai.binding.guideAiContinueView, util.DensityUtils.dpToPx(ai.context, 46).toFloat(), 300)
            }
        }
    }
}
