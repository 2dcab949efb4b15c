package com.cylazo.sparring

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** A sparring scene from the AI tab's list: its detail, the chat, the result, its history and its sentences. */
@RunWith(RobolectricTestRunner::class)
class SparringSceneTest {

    private fun show(a: Activity) = Start.texts(a.window.decorView)

    @Test
    fun aSceneIsPlayedFromItsDetailToItsResultHistoryAndSentenceTest() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        Start.waitFor(2) { false }
        main.findViewById<View>(R.id.sparringLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<RecyclerView?>(R.id.recyclerView)?.let { Start.texts(it).contains("Ordering coffee") } == true })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Start.next()!!
        assertTrue(Start.waitFor { show(detail).contains("Order a latte") })

        detail.findViewById<View>(R.id.sparringDetailStartView).performClick()
        Start.dialog()!!.findViewById<View>(R.id.sparringStartRightView).performClick()
        val chat = Start.next()!!
        assertEquals("SparringChatActivity", chat.javaClass.simpleName)
        assertTrue(Start.waitFor { (chat as SparringChatActivity).sessionId.isNotEmpty() })
        chat.findViewById<EditText>(R.id.recordingTextEditView).setText("我要一杯拿铁。")
        chat.findViewById<View>(R.id.recordingTextSendView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains("我要一杯拿铁。") == true })
        chat.findViewById<View>(R.id.bottomFinishView).performClick()
        val result = Start.next()!!
        assertEquals("SparringChatResultActivity", result.javaClass.simpleName)
        // the report lists the learner's own line on its side, counted as theirs
        assertTrue(Start.waitFor { show(result).containsAll(listOf("Ordering coffee", "我要一杯拿铁。")) })
        assertEquals(1L, (result as SparringChatResultActivity).myMessageCount)
        chat.finish()

        detail.findViewById<View>(R.id.historyView).performClick()
        val history = Start.next()!!
        assertTrue(Start.waitFor { show(history).contains("Ordering coffee") })

        detail.findViewById<View>(R.id.sparringDetailSentenceView).performClick()
        val sentences = Start.next()!!
        assertTrue(Start.waitFor { show(sentences).containsAll(listOf("我要一杯拿铁。", "多少钱？")) })
        sentences.findViewById<View>(R.id.sparringSentenceStartView).performClick()
        val test = Start.next()!!
        assertEquals("SparringSentenceTestActivity", test.javaClass.simpleName)
        assertTrue(Start.waitFor { show(test).contains("I'd like a latte.") })

        // each sentence is spoken: the panel tap ends the recording; the speech engine (a device,
        // whose stand-in never records) reports it ended, and Continue moves on
        test as SparringSentenceTestActivity
        org.robolectric.Shadows.shadowOf(test.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        for (sentence in listOf("我要一杯拿铁。", "多少钱？")) {
            assertTrue(show(test).toString(), Start.waitFor { show(test).contains(sentence) })
            assertTrue(!test.findViewById<View>(R.id.continueBtn).isShown)
            test.findViewById<View>(R.id.actionPanelSpeak).performClick()
            assertTrue(test.findViewById<View>(R.id.recordingPanel).isShown)
            test.findViewById<View>(R.id.recordingPanel).performClick()
            test.evaluatorListener.onRecordRetry(com.cylazo.model.RecordInfo(text = sentence))
            assertTrue(test.findViewById<View>(R.id.continueBtn).isShown)
            test.findViewById<View>(R.id.continueBtn).performClick()
        }
        val scores = Start.next()!!
        assertEquals("SparringSentenceTestResultActivity", scores.javaClass.simpleName)
        assertTrue(test.isFinishing)
        assertTrue(Start.waitFor { show(scores).containsAll(listOf("我要一杯拿铁。", "多少钱？")) })
    }
}
