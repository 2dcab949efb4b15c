package com.cylazo.talk

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import com.cylazo.main.MainActivity
import com.cylazo.talk.fragment.MomentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start

/** A question asked from the me tab's Q&A shows among the learner's questions; an empty one is not sent. */
@RunWith(RobolectricTestRunner::class)
class QaJobTest {

    @Test
    fun aQuestionAskedFromMyQaShowsInMyQuestions() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.meLayout).performClick()
        Start.waitFor(1) { false }
        main.findViewById<View>(R.id.qaItemView).performClick()
        val mine = Start.next()!! as QAMeActivity
        mine.binding.qaAddView.performClick()
        val ask = Start.next()!! as QAPushActivity
        // the submit stays off until the watcher has read some text
        val before = Backend.posted("/v2/talk/moment/publish").size
        assertEquals(0.3f, ask.binding.qaPushSubmitView.alpha)
        ask.binding.qaPushSubmitView.performClick()
        assertEquals(before, Backend.posted("/v2/talk/moment/publish").size)
        ask.binding.qaPushView.setText("怎么用“了”？")
        assertEquals("怎么用“了”？", ask.content)
        assertEquals(1f, ask.binding.qaPushSubmitView.alpha)
        ask.binding.qaPushSubmitView.performClick()
        assertTrue(Start.waitFor { ask.isFinishing })
        assertEquals(listOf("question"), Backend.posted("/v2/talk/moment/publish").drop(before).map { it["type"] })
        val questions = (mine as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<MomentListFragment>().first { it.type == "wenda" }
        assertTrue(Start.waitFor { questions.adapter.moments.any { it.content == "怎么用“了”？" && it.type == "question" } })
    }
}
