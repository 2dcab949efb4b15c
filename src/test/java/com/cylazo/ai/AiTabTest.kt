package com.cylazo.ai

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The AI jobs from the main screen's sparring tab (the AI home): Q&A, translation, essay, photo recognition, a custom scene; the Chao tutor page reads the free uses made. */
@RunWith(RobolectricTestRunner::class)
class AiTabTest {

    private fun aiHome(): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        var screen = Start.openLauncher()
        while (screen.javaClass.simpleName != "MainActivity") screen = Start.next()!!
        // the sparring tab shows once /v1/ai/config has answered
        assertTrue(Start.waitFor { screen.findViewById<View?>(R.id.sparringLayout)?.isShown == true })
        screen.findViewById<View>(R.id.sparringLayout).performClick()
        Start.waitFor { screen.findViewById<ViewGroup?>(R.id.aiTypeContentLayout)?.let { Start.texts(it).contains("Essay") } == true }
        return screen
    }

    private fun module(main: Activity, title: String): Activity {
        val columns = main.findViewById<ViewGroup>(R.id.aiTypeContentLayout)
        val items = (0 until columns.childCount).flatMap { c -> (columns.getChildAt(c) as ViewGroup).let { col -> (0 until col.childCount).map { col.getChildAt(it) } } }
        items.first { it.findViewById<TextView>(R.id.aiTypeTextView).text == title }.findViewById<View>(R.id.aiTypeItemView).performClick()
        return Start.next()!!
    }

    private fun show(a: Activity) = Start.texts(a.window.decorView)

    @Test
    fun qaAnswersEachQuestionAndReportsTheGrades() {
        val start = module(aiHome(), "Q&A")
        assertTrue(Start.waitFor { show(start).contains("Answer the teacher's questions") })
        // its level picker (dialog_ai_select_level) lists the exercise's levels
        start.findViewById<View>(R.id.levelLayout).performClick()
        val levels = Start.dialog()!!
        assertTrue(Start.waitFor { Start.texts(levels.window!!.decorView).containsAll(listOf("HSK 1", "HSK 2")) })
        levels.dismiss()
        start.findViewById<View>(R.id.aiQaStartView).performClick()
        val qa = Start.next()!!
        assertTrue(Start.waitFor { show(qa).contains("你叫什么名字？") })
        for ((i, answer) in listOf("我叫小明，我是英国人。", "英国。", "喜欢").withIndex()) {
            qa.findViewById<EditText>(R.id.aiLessonTrTipsEditView).setText(answer)
            qa.findViewById<View>(R.id.aiLessonTrTipsEditSendView).performClick()
            assertTrue(Start.waitFor { qa.findViewById<View>(R.id.bottomFinishView).isShown })
            qa.findViewById<View>(R.id.bottomFinishView).performClick()
            // the next question is shown (or, after the last, the report asked for)
            assertTrue(Start.waitFor { (qa as com.cylazo.ai.AiQaActivity).itemIndex > i || qa.isFinishing })
        }
        assertEquals(3, Backend.posted("/v2/ai/special/message").size)
        val report = Start.next()!!
        assertEquals("AiQaReportActivity", report.javaClass.simpleName)
        // three answered questions: 5 exp and a coin each
        assertTrue(Start.waitFor { show(report).containsAll(listOf("+15", "+3")) })
        report.finish()
        // the exercise shows in the Q&A history with its count of answered questions
        start.findViewById<View>(R.id.iconRight).performClick()
        val history = Start.next()!!
        assertEquals("AiHistoryActivity", history.javaClass.simpleName)
        assertTrue(Start.waitFor { show(history).containsAll(listOf("Answer the teacher's questions", "3/3")) })
    }

    @Test
    fun translationAndEssayAreAnsweredAndListed() {
        val main = aiHome()
        val trans = module(main, "Translate")
        assertTrue(Start.waitFor { show(trans).contains("中文") })
        trans.findViewById<EditText>(R.id.aiTransEditText).setText("I like tea. It is good!")
        trans.findViewById<View>(R.id.aiInputOkView).performClick()
        assertTrue(show(trans).toString(), Start.waitFor { show(trans).contains("[zh] \"I like tea. It is good!\": 16 characters, 2 sentence(s).") })
        trans.findViewById<View>(R.id.historyIcon).performClick()
        val history = Start.next()!!
        assertTrue(Start.waitFor { show(history).contains("I like tea. It is good!") })

        val essay = module(main, "Essay")
        essay.findViewById<View>(R.id.aiEssaySubmitView).performClick()
        // refused at once: no request (its loading dialog) is started
        assertEquals(null, Start.dialog())
        assertEquals(0, Backend.posted("/v2/ai/essay/submit").size)
        essay.findViewById<EditText>(R.id.aiEssayEditText).setText("今天天气很好。我们去公园！")
        essay.findViewById<View>(R.id.aiEssaySubmitView).performClick()
        val detail = Start.next()!!
        assertTrue(Start.waitFor { show(detail).contains("Your essay has 11 characters in 2 sentences.") })
        detail.finish()
        essay.findViewById<View>(R.id.iconRight).performClick()
        val essays = Start.next()!!
        assertTrue(Start.waitFor { show(essays).contains("今天天气很好。我们去公园！") })
    }

    @Test
    fun aPickedPhotoIsRecognisedAndItsDetailShowsThePhotoItsWordsAndItsChatAndTheHistoryThePhoto() {
        val recognition = module(aiHome(), "Photo words")
        recognition.findViewById<View>(R.id.inputPhotoView).performClick()
        val pick = org.robolectric.Shadows.shadowOf(recognition.application).nextStartedActivity
        val photo = java.io.File(recognition.cacheDir, "street.jpg")
        val bitmap = android.graphics.Bitmap.createBitmap(200, 300, android.graphics.Bitmap.Config.ARGB_8888)
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, it) }
        org.robolectric.Shadows.shadowOf(recognition).receiveResult(pick, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        assertTrue(Start.waitFor { recognition.findViewById<View>(R.id.saveImageView).isShown })
        recognition.findViewById<View>(R.id.saveImageView).performClick()
        val detail = Start.next()!! as AiImageRecognitionDetailActivity
        assertTrue(Start.waitFor { detail.findViewById<View>(R.id.photoView).height > 0 && detail.findViewById<View>(R.id.menuChatLayout).isShown })
        // the detail in: its words tab shows the first recognised word (with words, the detail is not asked again)
        assertTrue(Start.waitFor { detail.sessionId.isNotEmpty() })
        assertTrue(Start.waitFor { detail.currentWord?.text?.let { show(detail).contains(it) } == true })
        // the chat tab holds the recognition's answer, built from the uploaded file's name
        detail.findViewById<View>(R.id.menuChatLayout).performClick()
        val name = Backend.posted("/v2/ai/recognition/submit").single()["image"]!!.substringAfterLast('/')
        assertTrue(show(detail).toString(), Start.waitFor { show(detail).contains("The picture $name (${name.length} characters in its name).") })
        detail.finish()
        // the history's row shows the photo, loaded from its URL on the object store
        recognition.findViewById<View>(R.id.historyView).performClick()
        val history = Start.next()!!
        assertTrue(Start.waitFor { show(history).contains("The picture $name (${name.length} characters in its name).") })
        val thumb = history.findViewById<View>(R.id.aiImageRecognitionHistoryImageView)
        assertTrue(Start.waitFor { (thumb.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? com.bumptech.glide.request.Request)?.isComplete == true })
    }

    @Test
    fun aCustomSceneOpensItsChatWhereTheLearnerWrites() {
        val main = aiHome()
        main.findViewById<View>(R.id.diyLayout).performClick()
        val custom = Start.next()!!
        custom.findViewById<View>(R.id.randomView).performClick()
        // a random scene fills the title and both roles
        assertTrue(Start.waitFor { custom.findViewById<EditText>(R.id.aiRoleView).text.isNotEmpty() })
        val title = custom.findViewById<EditText>(R.id.sceneView).text.toString()
        custom.findViewById<View>(R.id.aiCustomStartView).performClick()
        val chat = Start.next()!!
        assertEquals("SparringChatActivity", chat.javaClass.simpleName)
        assertTrue(show(chat).toString(), Start.waitFor { show(chat).contains(title) })
        // the session that the scene generated holds the learner's line
        assertTrue(Start.waitFor { (chat as com.cylazo.sparring.SparringChatActivity).sessionId.isNotEmpty() })
        chat.findViewById<EditText>(R.id.recordingTextEditView).setText("我想问路。")
        chat.findViewById<View>(R.id.recordingTextSendView).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains("我想问路。") == true })
        chat.finish()
        // the scene's session shows in the custom scenes' history
        custom.findViewById<View>(R.id.iconRight).performClick()
        val history = Start.next()!!
        assertTrue(title + " " + history + show(history), Start.waitFor { show(history).contains(title) })
    }

    @Test
    fun leavingACustomScenesChatWithOkOpensItsResultWithTheLinesSaid() {
        val main = aiHome()
        main.findViewById<View>(R.id.diyLayout).performClick()
        val custom = Start.next()!!
        custom.findViewById<View>(R.id.randomView).performClick()
        assertTrue(Start.waitFor { custom.findViewById<EditText>(R.id.aiRoleView).text.isNotEmpty() })
        custom.findViewById<View>(R.id.aiCustomStartView).performClick()
        val chat = Start.next()!! as com.cylazo.sparring.SparringChatActivity
        assertTrue(Start.waitFor { chat.sessionId.isNotEmpty() })
        for (line in listOf("我想问路。", "火车站在哪儿？")) {
            // a line is taken once the last one's 3 s have passed
            assertTrue(Start.waitFor { !chat.speechStopped })
            chat.findViewById<EditText>(R.id.recordingTextEditView).setText(line)
            chat.findViewById<View>(R.id.recordingTextSendView).performClick()
            assertTrue(Start.waitFor { Backend.posted("/v2/talk/session/message").lastOrNull()?.get("data_json")?.contains(line) == true })
        }
        // back asks "Exit ok"; OK ends the session (/v2/ai/scene/session-over) and opens its result
        chat.onBackPressedDispatcher.onBackPressed()
        val found = ArrayList<View>()
        Start.dialog()!!.window!!.decorView.findViewsWithText(found, "OK", View.FIND_VIEWS_WITH_TEXT)
        var ok = found.first { (it as TextView).text == "OK" }
        while (!ok.hasOnClickListeners()) ok = ok.parent as View
        ok.performClick()
        val result = Start.next()!!
        assertEquals("SparringChatResultActivity", result.javaClass.simpleName)
        // it reads the session's lines: the first row shown, the last one scrolled to
        assertTrue(show(result).toString(), Start.waitFor { show(result).contains("我想问路。") })
        val rows = result.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.reportRecyclerView)
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        assertTrue(show(result).toString(), Start.waitFor { show(result).contains("火车站在哪儿？") })
    }

    @Test
    fun aTeacherPickedFromTheRolesListPlaysOnTheHomeAndIsKept() {
        val main = aiHome()
        val home = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<com.cylazo.ai.fragment.AiFragment>().single()
        assertEquals("Chao", home.role?.name)
        main.findViewById<View>(R.id.aiRoleReplaceView).performClick()
        val roles = Start.next()!!
        val list = roles.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.aiLessonListRecyclerView)
        assertTrue(Start.waitFor { list.adapter!!.itemCount == 3 })
        list.scrollToPosition(2)
        assertTrue(Start.waitFor { list.findViewHolderForAdapterPosition(2) != null })
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        assertTrue(roles.isFinishing)
        assertTrue(Start.waitFor { home.player.currentMediaItem?.localConfiguration?.uri.toString() == "role/mei.mp4" })
        // the choice is kept: the home read again shows it
        home.role = null
        home.loadHomeInfo()
        assertTrue(Start.waitFor {
            // a read answered before the choice's request arrived shows the old role: read again
            if (home.role?.name == "Chao") { home.role = null; home.loadHomeInfo() }
            home.role?.name == "Mei"
        })
    }

    @Test
    fun theChaoTutorPageReadsTheFreeUsesMade() {
        val main = aiHome()
        val trans = module(main, "Translate")
        assertTrue(Start.waitFor { show(trans).contains("中文") })
        trans.findViewById<EditText>(R.id.aiTransEditText).setText("Tea.")
        trans.findViewById<View>(R.id.aiInputOkView).performClick()
        assertTrue(Start.waitFor { show(trans).any { it.startsWith("[zh] \"Tea.\"") } })
        // the me tab's Chao chat, its Chao icon, the tutor's page (/v2/ai/package/userinfo): the translation is a free use
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View?>(R.id.qaChatItemView)?.isShown == true })
        main.findViewById<View>(R.id.qaChatItemView).performClick()
        ShellSteps.next("QaChatActivity").findViewById<View>(R.id.chaoTopIcon).performClick()
        ShellSteps.next("ChaoMainActivity").findViewById<View>(R.id.txView).performClick()
        val tx = ShellSteps.next("ChaoTXActivity") as com.cylazo.me.vip.ChaoTXActivity
        // a learner never in Chao sees the title, not the list (ChaoTxActionHandler 1), which holds the rows
        assertTrue(Start.waitFor { tx.usageAdapter.usages.any { it.usage_type_title == "Translate" } && Start.texts(tx.window.decorView).any { it.endsWith("free AI uses left") } })
    }

    @Test
    fun aConfigCallbackThatAsksForTheConfigAgainIsAnsweredToo() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // a waiting caller queued by a caller being answered gets the same answer
        var data: com.cylazo.model.AiConfig? = null
        var loader: com.cylazo.model.AiConfig? = null
        com.cylazo.sparring.util.AiConfigData.loadConfig({ com.cylazo.sparring.util.AiConfigData.loadConfig({ data = it }) })
        analytics.AiConfigLoader.loadConfig { analytics.AiConfigLoader.loadConfig { loader = it } }
        assertTrue(Start.waitFor(5) { data != null && loader != null })
    }

    @Test
    fun aConfigLoadAskedForWhenTheLastOneEndsIsAnswered() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // an end callback that loads the config again (a retry) starts a request of its own
        var data: com.cylazo.model.AiConfig? = null
        com.cylazo.sparring.util.AiConfigData.loadConfig(endBack = { com.cylazo.sparring.util.AiConfigData.loadConfig({ data = it }) })
        assertTrue(Start.waitFor(5) { data != null })
    }
}
