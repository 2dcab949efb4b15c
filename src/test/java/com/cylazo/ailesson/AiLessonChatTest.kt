package com.cylazo.ailesson

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.config.LessonHelper
import app.ui3.setMarkdownText
import backend.Backend
import com.cylazo.R
import com.cylazo.api.ApiClient
import com.cylazo.model.AiData
import com.cylazo.model.ChatMessageContent
import com.cylazo.model.ChatMessageModel
import com.cylazo.model.TalkUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start
import java.io.IOException

/** The AI lesson: a typed message goes out on the streamed session message and the session shows in the history, its report reading the study plan; the teacher chosen; back's exit dialog; the sentence sheet; a recognised line's editor; a reply's heading bold from its first word; a failed stream ends the reply. */
@RunWith(RobolectricTestRunner::class)
class AiLessonChatTest {

    private fun mainScreen(): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        return main
    }

    /** A tap on the text once it shows: the nearest view that takes the click. */
    private fun tap(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString().trim() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(Start.waitFor { find(root) != null })
        var v = find(root)
        while (!v!!.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aTypedMessageOfTheLessonGoesToTheStreamedSessionMessageAndItsSessionToTheHistory() {
        mainScreen()
        // the study tab opens an AI lesson's start page by its id
        val start = Start.open(Intent(RuntimeEnvironment.getApplication(), AiLessonStartActivity::class.java).putExtra("id", "1"))
        assertTrue(Start.waitFor { Start.texts(start.window.decorView).contains("Greetings") })
        val generated = Backend.posted("/v2/ai/session/generate").size
        start.findViewById<View>(R.id.aiLessonStartView).performClick()
        val lesson = Start.next()!!
        assertEquals("AiLessonActivity", lesson.javaClass.simpleName)
        assertTrue(Start.waitFor { Backend.posted("/v2/ai/session/generate").size == generated + 1 })
        // the session's speech config (/v2/ai/session/config) gives the reply speeds to pick from
        assertTrue(Start.waitFor { lesson.findViewById<TextView>(R.id.aiLessonPlaySpeed3View).text == "1.0X" })
        lesson.findViewById<EditText>(R.id.aiLessonTrTipsEditView).setText("你好，我叫小明。")
        lesson.findViewById<View>(R.id.aiLessonTrTipsEditSendView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains("你好，我叫小明。") == true })
        // a reply's whole message, as the stream reader hands a chunk on (HttpUtil's hidden split keeps the stand-in's from it: README)
        val reply = ChatMessageModel(id = "r1", type = "text", fromUser = TalkUser(uid = "ai"), data_json = ChatMessageContent(content = "你说：你好。"))
        Thread { androidx.camera.camera2.impl.p_2(2, lesson, StringBuffer(), "", "").invoke(AiData("1", message = reply)) }.start()
        assertTrue(Start.waitFor { Start.texts(lesson.window.decorView).joinToString("").contains("你说：你好。") })
        // the played session shows in the lesson's history (its top bar's right icon)
        lesson.finish()
        start.findViewById<View>(R.id.iconRight).performClick()
        val history = Start.next()!!
        assertEquals("AiLessonHistoryActivity", history.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(history.window.decorView).contains("Greetings") })
        // its row opens the session's report, which reads the study plan (/v9/study/fadein): the lessons of the learner's unit
        LessonHelper.fadeInData = null
        history.findViewById<View>(R.id.aiLessonHistoryItemView).performClick()
        assertEquals("AiLessonReportActivity", Start.next()!!.javaClass.simpleName)
        assertTrue(Start.waitFor { LessonHelper.fadeInData?.items?.map { it.title } == listOf("Hello", "Goodbye", "Talk: Greetings") })
    }

    @Test
    fun aTeacherPickedOnTheStartPageIsShownThereAndKept() {
        val main = mainScreen()
        // the study tab's unit and its AI lesson, the AI tab (whose home keeps its own teacher) never opened
        val content = main.findViewById<com.cylazo.main.view.MainV2Layout>(R.id.contentLayout)
        assertTrue(Start.waitFor { content.holders.containsKey("101") })
        content.holders["101"]!!.binding.root.performClick()
        tap(Start.next()!!.window.decorView, "Talk: Greetings")
        val start = Start.next()!! as AiLessonStartActivity
        assertTrue(Start.waitFor { start.detail?.role?.name == "Chao" })
        assertEquals(null, (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("sparring"))
        start.findViewById<View>(R.id.aiLessonTeacherView).performClick()
        val teachers = Start.next()!!
        val list = teachers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aiLessonListRecyclerView)
        assertTrue(Start.waitFor { list.adapter!!.itemCount == 3 })
        list.scrollToPosition(1)
        assertTrue(Start.waitFor { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        assertTrue(teachers.isFinishing)
        // the start page takes Lin and sends the choice (/v2/ai/role/setting), so the page read again (as on its resume) keeps her
        assertEquals("Lin", start.detail?.role?.name)
        var shown = start.detail
        start.loadDetail()
        assertTrue(Start.waitFor {
            // a read answered before the choice arrived shows Chao: read again
            if (start.detail !== shown && start.detail?.role?.name == "Chao") { shown = start.detail; start.loadDetail() }
            start.detail !== shown && start.detail?.role?.name == "Lin"
        })
    }

    /** Study tab -> unit 101 -> "Talk: Greetings" -> start: the lesson. */
    private fun greetingsLesson(): AiLessonActivity {
        val content = mainScreen().findViewById<com.cylazo.main.view.MainV2Layout>(R.id.contentLayout)
        assertTrue(Start.waitFor { content.holders.containsKey("101") })
        content.holders["101"]!!.binding.root.performClick()
        tap(Start.next()!!.window.decorView, "Talk: Greetings")
        val start = Start.next()!! as AiLessonStartActivity
        assertTrue(Start.waitFor { start.detail != null })
        start.findViewById<View>(R.id.aiLessonStartView).performClick()
        return Start.next()!! as AiLessonActivity
    }

    @Test
    fun backAsksToExitAndOnlyTheButtonLabelledOkEndsTheLesson() {
        val lesson = greetingsLesson()
        // back asks "Exit ok": Cancel keeps the lesson, OK ends it
        for (button in listOf("Cancel", "OK")) {
            lesson.onBackPressedDispatcher.onBackPressed()
            tap(Start.dialog()!!.window!!.decorView, button)
            assertEquals(button == "OK", lesson.isFinishing)
        }
    }

    @Test
    fun aRecognisedLineTappedOpensTheEditorWithCancelAndOkOrInChineseWithSendAndDelete() {
        val lesson = greetingsLesson()
        val record = lesson.findViewById<com.cylazo.ailesson.view.AiRecordTextStatusView>(R.id.aiRecordTextStatusView)
        val buttons = listOf(R.id.aiLessonTrTipsEditSendView, R.id.aiLessonTrTipsEditDelView, R.id.aiLessonTrTipsCancelView, R.id.aiLessonTrTipsOkView)
        // the learner's turn (the record button shows); a line heard in the other language (shown as onSpeechInput shows it): its tap opens the editor with Cancel and Ok
        assertTrue(Start.waitFor { lesson.findViewById<View>(R.id.aiLessonRecordView).isShown })
        record.showRecordText("Hello", "", false)
        assertTrue(Start.waitFor { record.binding.aiLessonRecordTextOtherLangView.isShown })
        record.binding.aiLessonRecordTextOtherLangView.performClick()
        assertEquals(listOf(false, false, true, true), buttons.map { lesson.findViewById<View>(it).isShown })
        lesson.findViewById<View>(R.id.aiLessonTrTipsCancelView).performClick()
        // a Chinese line recognised: its tap opens the editor with Send and Delete, and the edited line is sent
        record.showRecordText("你好，我叫小明。", "")
        assertTrue(Start.waitFor { record.binding.aiLessonRecordTextZhView.isShown })
        record.binding.aiLessonRecordTextZhView.performClick()
        assertEquals(listOf(true, true, false, false), buttons.map { lesson.findViewById<View>(it).isShown })
        lesson.findViewById<EditText>(R.id.aiLessonTrTipsEditView).setText("你好，我叫小红。")
        lesson.findViewById<View>(R.id.aiLessonTrTipsEditSendView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains("你好，我叫小红。") == true })
    }

    @Test
    fun aTextbookDialoguesSentenceOpensTheSentenceSheetListingEachSentence() {
        val main = mainScreen()
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.meBooks)?.isShown == true })
        main.findViewById<View>(R.id.meBooks).performClick()
        tap(Start.next()!!.window.decorView, "Greetings")
        // the dialogue tab's two sentences; a tap opens the sheet (dialog_ai_sentence) with a row for each
        val detail = Start.next()!!
        assertTrue(Start.waitFor { detail.findViewById<ViewGroup?>(R.id.sentenceLayout)?.childCount == 2 })
        detail.findViewById<ViewGroup>(R.id.sentenceLayout).getChildAt(1).performClick()
        val sheet = Start.dialog()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aiSentenceRecyclerView)
        assertTrue(Start.waitFor { sheet.childCount == 2 })
    }

    @Test
    fun aReplysHeadingWithABoldWordInItIsBoldFromItsFirstWord() {
        // a reply's markdown as the chat rows show it (setMarkdownText)
        val view = TextView(RuntimeEnvironment.getApplication())
        view.setMarkdownText("## Hello **you** there\n")
        val text = view.text as android.text.Spanned
        val bold = text.getSpans(0, text.length, android.text.style.StyleSpan::class.java).filter { text.getSpanEnd(it) > text.getSpanStart(it) }
        assertEquals(text.indexOf("Hello"), bold.minOf { text.getSpanStart(it) })
    }

    @Test
    fun aFailedStreamEndsTheReplyWithAnErrorInsteadOfEndingItsThread() {
        val replies = ArrayList<AiData>()
        ApiClient.launchRequest(io.reactivex.Observable.error(IOException("reset")), HashMap(), "m1", { replies.add(it as AiData) }, {})
        assertTrue(Start.waitFor(5) { replies.isNotEmpty() })
        assertEquals("m1", replies[0].id)
        assertTrue(replies[0].done)
        assertEquals("1", replies[0].error_status)
    }
}
