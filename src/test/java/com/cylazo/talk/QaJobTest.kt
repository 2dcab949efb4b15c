/*
 * Drives the Q&A screens end to end under Robolectric against a local backend. Each test signs the
 * same learner in, opens MainActivity, clicks through the screens, and casts Start.next() to the
 * activity that click must open. Each post is read back with Backend.posted and counted against a
 * size taken just before the action, so posts made during setup are not counted. List rows are
 * reached through laidOut, which gives a RecyclerView a fixed 1080×1920 layout so that getChildAt
 * has rows to return. The two tag tests share tagList(), which walks from the me tab to
 * MomentTagListActivity.
 */
package com.cylazo.talk

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.main.MainActivity
import com.cylazo.talk.fragment.MomentListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start

/** A question asked from the me tab's Q&A shows among the learner's questions (an empty one is not sent) and its detail asks for the AI's answer; an answer written to a question shows in its answers. */
@RunWith(RobolectricTestRunner::class)
class QaJobTest {

    @Test
    fun aQuestionAskedFromMyQaShowsInMyQuestions() {
        // The backend starts before sign-in, and sign-in happens before MainActivity opens, so the
        // me tab loads for this signed-in learner.
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.meLayout).performClick()
        // The Q&A row only shows once the me tab has filled in after the click, so the test waits
        // for it before clicking it.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.qaItemView)?.isShown == true })
        main.findViewById<View>(R.id.qaItemView).performClick()
        val mine = Start.next()!! as QAMeActivity
        // my questions have loaded once, so the reload after the question is their last answer
        lateinit var questions: MomentListFragment
        // The "wenda" fragment is captured into questions inside the wait through also. The wait
        // ends only when that fragment exists and isLoading is false, so a missing fragment and a
        // loading one both keep it polling.
        assertTrue(Start.waitFor {
            (mine as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MomentListFragment>()
                .firstOrNull { it.type == "wenda" }?.also { questions = it }?.isLoading == false
        })
        mine.binding.qaAddView.performClick()
        val ask = Start.next()!! as QAPushActivity
        // the sentence row opens the sentence pick, which back closes
        ask.binding.qaPushSelectSentenceLayout.performClick()
        val pick = Start.next()!! as QASelectSentenceActivity
        pick.binding.back.performClick()
        // The back button finishes the sentence pick, which returns the test to the ask screen
        // before it types.
        assertTrue(pick.isFinishing)
        // the submit stays off until the watcher has read some text
        val before = Backend.posted("/v2/talk/moment/publish").size
        assertEquals(0.3f, ask.binding.qaPushSubmitView.alpha)
        ask.binding.qaPushSubmitView.performClick()
        assertEquals(before, Backend.posted("/v2/talk/moment/publish").size)
        // setText fires the text watcher, which copies the text into ask.content and lifts the
        // submit from 0.3 to full alpha.
        ask.binding.qaPushView.setText("怎么用“了”？")
        assertEquals("怎么用“了”？", ask.content)
        assertEquals(1f, ask.binding.qaPushSubmitView.alpha)
        ask.binding.qaPushSubmitView.performClick()
        assertTrue(Start.waitFor { ask.isFinishing })
        // Dropping the posts made before the click leaves only this screen's posts: exactly one,
        // and its type field must be "question".
        assertEquals(listOf("question"), Backend.posted("/v2/talk/moment/publish").drop(before).map { it["type"] })
        assertTrue(Start.waitFor { questions.adapter.moments.any { it.content == "怎么用“了”？" && it.type == "question" } })
        // its detail, with no answers yet, offers the AI's answer while the learner has AI answers left (3 a day)
        laidOut(questions.view!!.findViewById(R.id.momentListRecyclerView)).getChildAt(questions.adapter.moments.indexOfFirst { it.content == "怎么用“了”？" }).performClick()
        val detail = Start.next()!! as QADetailActivity
        lateinit var send: View
        // The whole window is measured and laid out again on every poll so that the pager builds
        // its page and the send view inside it. The wait ends when that view is found with tag 1,
        // and the view is kept in send for the click.
        assertTrue(Start.waitFor {
            detail.window.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            detail.binding.viewPager.findViewById<View>(R.id.qaAnswerItemAiSendView)?.also { send = it }?.tag == 1
        })
        // The exact text is checked among the pager's texts before the send view is clicked.
        assertTrue("Ai wenda message 2: 24 3" in Start.texts(detail.binding.viewPager))
        send.performClick()
        // After the click, the send view is hidden rather than disabled.
        assertEquals(View.GONE, send.visibility)
    }

    @Test
    fun anAnswerWrittenFromAQuestionOfTheMomentsQaShowsInItsAnswers() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // a learner who went through the talk guide before
        com.cylazo.talk.util.TalkUserApi.markGuide(null, 1)
        // The wait is on the posted user-config carrying is_guide "1", not on markGuide returning.
        // This makes sure the backend holds the flag before the talk tab loads.
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/user-config").any { it["is_guide"] == "1" } })
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.talkLayout).performClick()
        // The talk tab's list must hold exactly four join rows before child 1 is taken. Child 1
        // opens the moments screen, which is cast only to FragmentActivity.
        assertTrue(Start.waitFor { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) == 4 })
        laidOut(main.findViewById(R.id.recyclerView)).getChildAt(1).findViewById<View>(R.id.itemLayoutView).performClick()
        val moments = Start.next()!! as FragmentActivity
        lateinit var questions: MomentListFragment
        // The wait ends once the "wenda" fragment has at least one question, so child 0 below is
        // its first question.
        assertTrue(Start.waitFor {
            moments.supportFragmentManager.fragments.filterIsInstance<MomentListFragment>().firstOrNull { it.type == "wenda" }
                ?.also { questions = it }?.adapter?.moments?.isNotEmpty() == true
        })
        laidOut(questions.view!!.findViewById(R.id.momentListRecyclerView)).getChildAt(0).performClick()
        val detail = Start.next()!! as QADetailActivity
        // The detail's moment must be set before the test reads its pager.
        assertTrue(Start.waitFor { detail.moment != null })
        // the answer the question already has shows, on its first load too
        assertTrue(Start.waitFor { "的 comes before a noun, 得 after a verb." in Start.texts(detail.binding.viewPager) })
        detail.binding.qaDetailWriteView.performClick()
        val answer = Start.next()!! as QAPushAnswerActivity
        answer.binding.qaPushView.setText("“得”放在动词后面。")
        answer.binding.qaPushSubmitView.performClick()
        assertTrue(Start.waitFor { answer.isFinishing })
        // The new answer must appear in the detail that was already open, which the test never
        // reopens.
        assertTrue(Start.waitFor { "“得”放在动词后面。" in Start.texts(detail.binding.viewPager) })
    }

    /** The tag list, opened from the me tab's messages. */
    private fun tagList(): MomentTagListActivity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val main = Start.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(R.id.meLayout).performClick()
        // The message row only shows after the me tab fills in, so the test waits for it before
        // clicking.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.message)?.isShown == true })
        main.findViewById<View>(R.id.message).performClick()
        val messages = Start.next()!!
        // the messages' first row ("Topics this week") opens the tag list
        lateinit var row: View
        // The list is laid out again on each poll, and row 0 is kept only once it holds "Topics
        // this week". The rows may fill in after the messages screen has opened.
        assertTrue(Start.waitFor {
            messages.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it).getChildAt(0) }
                ?.also { row = it }?.let { "Topics this week" in Start.texts(it) } == true
        })
        row.performClick()
        return Start.next()!! as MomentTagListActivity
    }

    @Test
    fun aQuestionAskedFromATagIsPostedWithThatTag() {
        val tags = tagList()
        lateinit var tagRow: View
        assertTrue(Start.waitFor {
            tags.findViewById<RecyclerView>(R.id.tagsRecyclerView)?.let { laidOut(it).getChildAt(1) }?.also { tagRow = it } != null
        })
        tagRow.performClick()
        val tag = Start.next()!! as MomentTagDetailActivity
        // The tag detail must hold its tagId before add is clicked, so the question is posted with
        // its tag.
        assertTrue(Start.waitFor { tag.tagId.isNotEmpty() })
        tag.binding.qaAddView.performClick()
        val ask = Start.next()!! as QAPushActivity
        ask.binding.qaPushView.setText("这个话题怎么说？")
        val before = Backend.posted("/v2/talk/moment/publish").size
        ask.binding.qaPushSubmitView.performClick()
        assertTrue(Start.waitFor { ask.isFinishing })
        // There is exactly one new post, and its tags field equals the tag detail's tagName.
        assertEquals(listOf(tag.tagName), Backend.posted("/v2/talk/moment/publish").drop(before).map { it["tags"] })
    }

    @Test
    fun aTagListRefreshThatFailsShowsNoneOfTheOldTags() {
        val tags = tagList()
        val list = tags.findViewById<RecyclerView>(R.id.tagsRecyclerView)
        // The wait lasts until the tags have loaded and loading has stopped, so the real load
        // cannot overwrite the failed refresh sent below.
        assertTrue(Start.waitFor { tags.tagAdapter!!.tags.isNotEmpty() && !tags.isLoading })
        val first = "#" + tags.tagAdapter!!.tags[0].name
        assertTrue(first in Start.texts(laidOut(list)))
        // a pull to refresh (page 1) whose answer fails: the tag callback hands on no list
        tags.isLoadMore = false
        // The activity's callback is called directly with a null list and false, standing for a
        // failed answer without going through the backend.
        ActivityCallback(tags, 2).invoke(null, false)
        // After the failed refresh, the first tag's "#name" text is gone from the list laid out
        // again.
        assertFalse(first in Start.texts(laidOut(list)))
    }

    /**
     * The list is measured and laid out at an exact 1080×1920, so it binds rows for getChildAt.
     * apply returns the same list, so calls can chain on it.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
}
