package com.cylazo.ailesson

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

/** The AI lesson: a typed message goes out on the streamed session message and the session shows in the history; a failed stream ends the reply; the teacher chosen. */
@RunWith(RobolectricTestRunner::class)
class AiLessonChatTest {

    @Test
    fun aTypedMessageOfTheLessonGoesToTheStreamedSessionMessageAndItsSessionToTheHistory() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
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
    }

    @Test
    fun aTeacherPickedOnTheStartPageIsShownThereAndKept() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var main = Start.openLauncher()
        while (main.javaClass.simpleName != "MainActivity") main = Start.next()!!
        // the AI tab first (its home keeps the learner's teacher), then the study tab's unit and its AI lesson
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.sparringLayout)?.isShown == true })
        main.findViewById<View>(R.id.sparringLayout).performClick()
        assertTrue(Start.waitFor { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("sparring") != null })
        main.findViewById<View>(R.id.studyLayout).performClick()
        val content = main.findViewById<com.cylazo.main.view.MainV2Layout>(R.id.contentLayout)
        assertTrue(Start.waitFor { content.holders.containsKey("101") })
        content.holders["101"]!!.binding.root.performClick()
        val unit = Start.next()!!
        fun row(v: View): View? = if (v is TextView && v.text.toString() == "Talk: Greetings") v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        assertTrue(Start.waitFor { row(unit.window.decorView) != null })
        var tap = row(unit.window.decorView)
        while (!tap!!.hasOnClickListeners()) tap = tap.parent as View
        tap.performClick()
        val start = Start.next()!! as AiLessonStartActivity
        assertTrue(Start.waitFor { start.detail?.role?.name == "Chao" })
        start.findViewById<View>(R.id.aiLessonTeacherView).performClick()
        val teachers = Start.next()!!
        val list = teachers.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aiLessonListRecyclerView)
        assertTrue(Start.waitFor { list.adapter!!.itemCount == 3 })
        list.scrollToPosition(1)
        assertTrue(Start.waitFor { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        assertTrue(teachers.isFinishing)
        // the start page takes Lin; the AI home sends the choice (/v2/ai/role/setting), so the page read again (as on its resume) keeps her
        assertEquals("Lin", start.detail?.role?.name)
        var shown = start.detail
        start.loadDetail()
        assertTrue(Start.waitFor {
            // a read answered before the choice arrived shows Chao: read again
            if (start.detail !== shown && start.detail?.role?.name == "Chao") { shown = start.detail; start.loadDetail() }
            start.detail !== shown && start.detail?.role?.name == "Lin"
        })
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
