/*
 * Feeds AiStreamUpdateAction with plain views for loading, hidden and retry, a content TextView,
 * and SparringChatAdapter2, then checks the views' visibility and the model's advice after each
 * chunk. It also checks that ChatMessageClickListener removes only a message marked failed.
 */
package com.cylazo.sparring.adapter

import android.view.View
import android.widget.TextView
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.sparring.SparringChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sparring message list: streamed chunks merge into one message, and a failed one is retried. */
@RunWith(RobolectricTestRunner::class)
class SparringMessageListTest {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    private val loading = View(context)
    private val hidden = View(context)
    private val retry = View(context)
    private val content = TextView(context)
    private val adapter = SparringChatAdapter2()

    /**
     * A new action is built for each chunk, but the buffer and model passed in are shared between
     * calls, so the text of every chunk adds up in one place.
     */
    private fun chunk(data: AiData, buffer: StringBuffer, model: ChatMessageModel, done: () -> Unit = {}) =
        AiStreamUpdateAction(data, loading, hidden, retry, content, buffer, model, adapter, done).invoke(context)

    @Test
    fun streamedChunksMergeIntoOneAdvice() {
        val model = ChatMessageModel(data_json = ChatMessageContent())
        val buffer = StringBuffer()
        chunk(AiData(content = "你好"), buffer, model)
        // After one chunk, the advice holds just its text.
        assertEquals("你好", model.data_json?.advice)
        chunk(AiData(content = "，世界", done = true), buffer, model)
        assertEquals("你好，世界", model.data_json?.advice)
        // The chunk marked done completes the advice with both parts and hides the loading view.
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun anErrorChunkShowsTheRetryViewAndEndsTheStream() {
        val model = ChatMessageModel(data_json = ChatMessageContent())
        var ended = false
        // A chunk with error_status "1" shows the retry view, adds nothing to the advice and does
        // not call the done callback.
        chunk(AiData(content = "x", error_status = "1"), StringBuffer(), model) { ended = true }
        assertEquals(View.VISIBLE, retry.visibility)
        assertEquals(null, model.data_json?.advice)
        assertFalse(ended)
    }

    @Test
    fun onlyAFailedMessageIsRemovedForRetry() {
        val activity = Robolectric.buildActivity(SparringChatActivity::class.java).get()
        val list = SparringChatAdapter(SparringUiActions(activity, 2))
        val failed = ChatMessageModel(id = "1", isRetry = true, error_status = "1")
        val sent = ChatMessageModel(id = "2", isRetry = true, error_status = "0")
        list.messages.addAll(listOf(failed, sent))
        // With error_status "0", a message with isRetry set stays in the list when clicked.
        ChatMessageClickListener(sent, list).onClick(View(context))
        assertTrue(list.messages.contains(sent))
        ChatMessageClickListener(failed, list).onClick(View(context))
        // The message with error_status "1" is taken out of the list when clicked.
        assertFalse(list.messages.contains(failed))
    }
}
