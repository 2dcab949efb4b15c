/*
 * Plays a sparring scene end to end through the Backend and the activity stack that Start follows
 * (next, waitFor, texts): list, detail, chat, result, history, sentence test, scores and the
 * session in Chao's list. The microphone is replaced through ShadowAudioRecord by a 220 Hz tone
 * for a set number of samples, followed by silence. A second, smaller test checks which row the
 * chat adapter reports inserted for the first streamed reply chunk.
 */
package com.cylazo.sparring

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.ailesson.SparringUiActions
import com.cylazo.sparring.adapter.SparringChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin
import start.Start

/** A sparring scene from the AI tab's list: its detail, the chat, the result, its history, its sentences and its session in Chao's list. */
@RunWith(RobolectricTestRunner::class)
class SparringSceneTest {

    /**
     * Collects every text under the activity's window.
     */
    private fun show(a: Activity) = Start.texts(a.window.decorView)

    @Test
    fun aSceneIsPlayedFromItsDetailToItsResultHistoryAndSentenceTest() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        // Follows each launched screen until MainActivity is reached.
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.sparringLayout)?.isShown == true })
        main.findViewById<View>(R.id.sparringLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<RecyclerView?>(R.id.recyclerView)?.let { Start.texts(it).contains("Ordering coffee") } == true })
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is clicked only after the list shows "Ordering coffee", so its rows are
        // bound.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Start.next()!!
        assertTrue(Start.waitFor { show(detail).contains("Order a latte") })

        detail.findViewById<View>(R.id.sparringDetailStartView).performClick()
        Start.dialog()!!.findViewById<View>(R.id.sparringStartRightView).performClick()
        val chat = Start.next()!!
        assertEquals("SparringChatActivity", chat.javaClass.simpleName)
        // The chat sends only once its session exists, which is why sessionId must be non-empty
        // first.
        assertTrue(Start.waitFor { (chat as SparringChatActivity).sessionId.isNotEmpty() })
        chat.findViewById<EditText>(R.id.recordingTextEditView).setText("我要一杯拿铁。")
        chat.findViewById<View>(R.id.recordingTextSendView).performClick()
        // The sent text travels inside the data_json field of the message post.
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains("我要一杯拿铁。") == true })
        // the sent line shows in the chat's list, laid out in the window (whole, or a view a character once it is split)
        val sentRows = chat.findViewById<RecyclerView>(R.id.talkSpeechRecyclerView)
        assertTrue(Start.waitFor { Start.texts(sentRows).joinToString("").contains("我要一杯拿铁。") && sentRows.height > 0 })
        chat.findViewById<View>(R.id.bottomFinishView).performClick()
        val result = Start.next()!!
        assertEquals("SparringChatResultActivity", result.javaClass.simpleName)
        // the report lists the learner's own line on its side, counted as theirs
        assertTrue(Start.waitFor { show(result).containsAll(listOf("Ordering coffee", "我要一杯拿铁。")) })
        // The learner sent one line, so exactly 1 message is counted as theirs.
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

        // each sentence is spoken into the microphone (the first for 0.6 s, the second not at all):
        // the panel tap ends the recording, the speech engine scores it and Continue moves on
        var heard = 0
        // voice is the number of samples of tone to hand out; heard counts every sample read
        // across all reads, tone or silence.
        var voice = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(audio: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // For each sample, the tone runs while heard is below voice, at amplitude
                    // 8000, 220 Hz and 16,000 samples a second; after that it is 0. For voice 9600
                    // that is 9600 / 16000 = 0.6 s of sound.
                    for (i in 0 until size) audio[offset + i] = if (heard++ < voice) (8000 * sin(heard * 2 * PI * 220 / 16000)).toInt().toShort() else 0
                    return size
                }
            }
        }
        // The recording permission is granted before any speak tap.
        org.robolectric.Shadows.shadowOf(test.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // 9600 samples is 0.6 s of voice for the first sentence; 0 keeps the second silent.
        for ((sentence, spoken) in listOf("我要一杯拿铁。" to 9600, "多少钱？" to 0)) {
            assertTrue(show(test).toString(), Start.waitFor { show(test).contains(sentence) })
            assertTrue(!test.findViewById<View>(R.id.continueBtn).isShown)
            // Reset per sentence, so each recording starts from the beginning of its own tone.
            heard = 0
            voice = spoken
            test.findViewById<View>(R.id.actionPanelSpeak).performClick()
            assertTrue(test.findViewById<View>(R.id.recordingPanel).isShown)
            // Waits until at least 16,000 samples, one second at this rate, have been read before
            // ending the recording.
            assertTrue(Start.waitFor { heard >= 16000 })
            test.findViewById<View>(R.id.recordingPanel).performClick()
            assertTrue(Start.waitFor { test.findViewById<View>(R.id.continueBtn).isShown })
            test.findViewById<View>(R.id.continueBtn).performClick()
        }
        val scores = Start.next()!!
        assertEquals("SparringSentenceTestResultActivity", scores.javaClass.simpleName)
        // The last Continue opens the scores and closes the test screen.
        assertTrue(test.isFinishing)
        // scored from the audio: 0.6 s of voice for six characters (150 ms each) gives 66, silence 0
        assertTrue(show(scores).toString(), Start.waitFor { show(scores).containsAll(listOf("我要一杯拿铁。", "66", "多少钱？", "0")) })

        // the played session is one of Chao's: its row opens the chat with its messages
        main.findViewById<View>(R.id.aiChaoView).performClick()
        val chao = Start.next()!!
        val rows = chao.findViewById<RecyclerView>(R.id.chaoMainRecyclerView)
        // Waits until more than one row exists and row 1 is bound before clicking it.
        assertTrue(Start.waitFor { (rows.adapter?.itemCount ?: 0) > 1 && rows.findViewHolderForAdapterPosition(1) != null })
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.chaoMainItemView).performClick()
        val qa = Start.next()!!
        assertEquals("QaChatActivity", qa.javaClass.simpleName)
        assertTrue(show(qa).toString(), Start.waitFor { show(qa).joinToString("").contains("你说：“我要一杯拿铁。”。一共6个字，1句话。") })
        // The chat's adapter holds both the learner's line and the reply that counts its 6
        // characters and 1 sentence.
        val texts = (qa as com.cylazo.talk.QaChatActivity).adapter.messages.map { it.data_json?.content }
        assertTrue(texts.toString(), texts.containsAll(listOf("我要一杯拿铁。", "你说：“我要一杯拿铁。”。一共6个字，1句话。")))
    }

    @Test
    fun theFirstStreamedReplyChunkIsAnnouncedAsANewRowBeforeTheFooter() {
        val inserted = ArrayList<Int>()
        val chat = Robolectric.buildActivity(SparringChatActivity::class.java).get()
        val adapter = SparringChatAdapter(SparringUiActions(chat, 4))
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted.add(positionStart) }
        })
        // On an empty adapter, the first chunk of reply "r1" is announced as an insert at position
        // 0, ahead of the footer.
        adapter.sendMessage("你好", false, "r1", null, false, null, null)
        assertEquals(listOf(0), inserted)
    }
}
