/*
 * Drives the sign-up guide under Robolectric and then checks what the in-process Backend recorded.
 * The first test answers three questions, picks a target, a plan and a reminder on the level page,
 * and reads each endpoint's posts from Backend.posted and the stored user from Backend's user map.
 * The second answers two questions, takes the level-test path and taps options found by walking
 * the view tree, then checks each exercise's posted result and the stored test level. Both use the
 * ShellSteps helpers (signUp, answer, next, click) and poll with Start.waitFor for work that
 * finishes later.
 */
package com.cylazo.guide

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps.answer
import com.cylazo.me.ShellSteps.click
import com.cylazo.me.ShellSteps.next
import com.cylazo.me.ShellSteps.signUp
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Start

/** A new learner's guide after signing up: the questions, the goal pages and the level test. */
@RunWith(RobolectricTestRunner::class)
class GuideJobsTest {

    private fun user(uid: String): JsonObject {
        // Reads Backend's private "users" field by reflection; get(null) works because the field
        // is static. Casting a missing uid's null entry to JsonObject throws, so the test fails
        // rather than reading nothing.
        val f = Backend::class.java.getDeclaredField("users").apply { isAccessible = true }
        return (f.get(null) as Map<*, *>)[uid] as JsonObject
    }

    /**
     * Gives the value of key in each body posted to path, in posting order. A body without the key
     * gives null.
     */
    private fun posted(path: String, key: String) = Backend.posted(path).map { it[key] }

    @Test
    fun theGuideKeepsTheAnswersTargetPlanAndReminderThenEnds() {
        val info = signUp()
        repeat(3) { answer(info) }
        val level = next("GuideLevelActivity") as GuideLevelActivity
        // Waits until the six target rows exist. The fourth row (index 3) is tapped next, and its
        // pick is later expected to post as "4".
        assertTrue(Start.waitFor { level.binding.targetContent.childCount == 6 })
        level.binding.targetContent.getChildAt(3).performClick()
        level.binding.ok.performClick()
        // The plan rows appear only after the target is confirmed. Row index 1 is the one expected
        // to record "plan_20" and an action_plan of "20".
        assertTrue(Start.waitFor { level.binding.planLayout.childCount == 3 && level.binding.ok.isShown })
        level.binding.planLayout.getChildAt(1).performClick()
        level.binding.ok.performClick()
        assertTrue(level.binding.remindLayout.isShown)
        level.binding.remindOkView.performClick()
        level.binding.remindTimeSelectLayout.performClick()
        // Confirming the reminder and tapping the time row ends the guide, which opens the loading
        // screen.
        next("GuideLoadingActivity")
        // The guide-over post is sent from the loading screen after it opens, so the test polls
        // for it instead of reading it at once.
        assertTrue(Start.waitFor { Backend.posted("/v1/user/guide/over").isNotEmpty() })
        // The uid comes from the last profile update; !! fails the test if that post carried none.
        val uid = Backend.posted("/v2/my/update").last()["uid"]!!
        assertEquals("other", posted("/v2/my/update", "profession").first())
        // Both the order and the count of record posts are checked: the target first, then the
        // plan, and nothing else.
        assertEquals(listOf("choose_target_level", "choose_action_plan"), posted("/v2/user/guide/record", "type"))
        assertEquals(listOf("4", "plan_20"), posted("/v2/user/guide/record", "value"))
        assertEquals("20:00", posted("/v1/remind/user/record", "remind_time").last())
        // Once the guide is over, the stored user's guide flag reads 0.
        assertEquals(0, user(uid)["guide"].asInt)
        assertEquals("20:00", user(uid)["remind_time"].asString)
        // the record keeps the target and the plan picked (every later post carries the current level, 1)
        assertEquals("4", user(uid)["target_level"].asString)
        assertEquals("20", user(uid)["action_plan"].asString)
    }

    /** The option of the shown exercise whose text is [text]: its box, which takes the tap. */
    private fun option(test: GuideLevelTestActivity, text: String): View {
        // Walks the tree depth first. For each shown TextView whose text matches, it takes the
        // R.id.item view of that TextView's parent, because that box takes the tap. single() fails
        // if no shown option, or more than one, has the text.
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v is TextView && v.text.toString() == text && v.isShown) found.add((v.parent as View).findViewById(R.id.item))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(test.binding.mainLayout)
        return found.single()
    }

    @Test
    fun theLevelTestScoresTheAnswersSentAndShowsTheResult() {
        val info = signUp()
        repeat(2) { answer(info) }
        // The level-test row is picked in place of a third answer, which leads to the test's start
        // page.
        click(info, R.id.levelTestItemLayout)
        val start = next("GuideStartActivity")
        click(start, R.id.studyAction)
        val test = next("GuideLevelTestActivity") as GuideLevelTestActivity
        // right at levels 1 and 2, wrong at level 3
        for (pick in listOf("你好", "谢谢", "所以")) {
            // A tap is only made once both the exercise view and spcNextModel are set, so the
            // answer can be checked against a loaded model.
            assertTrue(Start.waitFor { test.templateView != null && test.spcNextModel != null })
            // The current view is kept so an identity check can tell when the next exercise
            // replaces it.
            val shown = test.templateView
            option(test, pick).performClick()
            // the next exercise shows, or after the last the result is asked for
            assertTrue(Start.waitFor { test.templateView !== shown || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        }
        next("GuideLevelTestResultActivity")
        // The first three results "1", "1", "0" match the right, right, wrong picks; take(3)
        // ignores any later posts.
        assertEquals(listOf("1", "1", "0"), posted("/v2/spc/commit-answer", "result").take(3))
        // With levels 1 and 2 answered right and level 3 wrong, the stored test_level is expected
        // to be "2".
        assertEquals("2", user(Backend.posted("/v2/spc/commit-answer").first()["uid"]!!)["test_level"].asString)
    }
}
