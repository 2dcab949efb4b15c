/*
 * Walks the account jobs from the entrance screen, using ShellSteps helpers against Backend.
 * learner reads user "1001" from Backend's private user map by reflection. restore puts back the
 * password and the verified flag that the reset and check tests change. The tests cover sign-up
 * with a mailed code, password reset, the trial visitor's fast study, and the email check needed
 * before joining a talk room. Each code flow first submits "000000" and expects it to be refused,
 * then submits the code that code() reads back for the account.
 */
package com.cylazo.me

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps.click
import com.cylazo.me.ShellSteps.code
import com.cylazo.me.ShellSteps.emailRow
import com.cylazo.me.ShellSteps.mainScreen
import com.cylazo.me.ShellSteps.said
import com.cylazo.talk.fragment.TalkFragment
import com.cylazo.me.ShellSteps.next
import com.cylazo.me.ShellSteps.type
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Start

/** The account jobs from the entrance, as a learner who is not signed in clicks them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val learner: JsonObject
        get() = (Backend::class.java.getDeclaredField("users").apply { isAccessible = true }.get(null) as Map<*, *>)["1001"] as JsonObject

    /** The learner's password and check as users.json has them, for the tests after this one. */
    @After
    fun restore() {
        learner.addProperty("password", "learn123")
        learner.addProperty("verified", "1")
    }

    @Test
    fun aNewAccountSignsUpOnlyWithTheMailedCodeAndStartsTheGuide() {
        val register = emailRow(R.id.startStudyNow)
        assertEquals("RegisterActivity", register.javaClass.simpleName)
        click(register, R.id.useEmail)
        // nanoTime makes the address new on each run, so it cannot clash with an account made
        // earlier.
        val account = "newbie${System.nanoTime()}@example.com"
        type(register, R.id.account, account)
        click(register, R.id.actionCode)
        // The mailed code is read right after the request, before the refused "000000" is typed.
        val mailed = code(register, account)
        type(register, R.id.code, "000000")
        type(register, R.id.password, "secret1")
        click(register, R.id.submit)
        // a wrong code is refused: the learner stays on the form
        assertTrue(said("The verification code is incorrect."))
        // Peeking does not consume the intent, so this only shows that no new screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        type(register, R.id.code, mailed)
        click(register, R.id.submit)
        // The right code signs up and opens the guide's first page.
        next("GuideUserInfoActivity")
    }

    @Test
    fun aResetPasswordLogsInAndTheOldOneNoLonger() {
        val login = emailRow(R.id.registerView)
        assertEquals("LoginActivity", login.javaClass.simpleName)
        click(login, R.id.forgotPassword)
        val reset = next("ResetPasswordActivity")
        type(reset, R.id.account, "learner@example.com")
        click(reset, R.id.actionCode)
        type(reset, R.id.code, code(reset, "learner@example.com"))
        type(reset, R.id.password, "newpass1")
        click(reset, R.id.submit)
        // the login form opens again with the account filled in
        val again: Activity = next("LoginActivity")
        assertTrue(reset.isFinishing)
        assertEquals("learner@example.com", again.findViewById<android.widget.EditText>(R.id.account).text.toString())
        // The old password is tried first and must now be refused.
        type(again, R.id.password, "learn123")
        click(again, R.id.submit)
        // the old password is refused: no main screen
        assertTrue(said("Incorrect account or password."))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
        type(again, R.id.password, "newpass1")
        click(again, R.id.submit)
        next("MainActivity")
    }

    @Test
    fun fastStudySignsTheTrialVisitorInAndTheGuideGoesOn() {
        ShellSteps.entrance().findViewById<View>(R.id.startStudyNow).performClick()
        val types = next("LoginTypeActivity")
        val rows = types.findViewById<android.view.ViewGroup>(R.id.contentLayout)
        val fast = types.getString(R.string.fast_study)
        // the trial's row, offered to a device with no visitor account yet
        fun trial() = (0 until rows.childCount).map { rows.getChildAt(it) }
            .firstOrNull { it.findViewById<android.widget.TextView>(R.id.loginTypeTextView)?.text.toString() == fast }
        // The row list fills in later, so the test polls for the trial row.
        assertTrue(Start.waitFor { trial() != null })
        trial()!!.findViewById<View>(R.id.loginTypeItemView).performClick()
        next("GuideLoadingActivity")
        // signed in as the visitor the stand-in made, the guide ends and its VIP page follows
        next("VipDetailActivity")
        // The uid comes from the stored prefs. If it is missing, the "" default finds no user and
        // the cast throws.
        val uid = Start.prefs().getString("uid", "")!!
        val visitor = (Backend::class.java.getDeclaredField("users").apply { isAccessible = true }.get(null) as Map<*, *>)[uid] as JsonObject
        // The trial account is stored as a visitor with its guide flag at 0, and the guide-over
        // post came from that uid.
        assertEquals(1, visitor["visitor"].asInt)
        assertEquals(0, visitor["guide"].asInt)
        assertEquals(uid, Backend.posted("/v1/user/guide/over").last()["uid"])
    }

    /**
     * The first showing dialog that holds the verify view, or null.
     */
    private fun verifyDialog(): Dialog? = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.dialogVerifyView) != null }

    @Test
    fun anUncheckedLearnerJoinsATalkRoomOnlyAfterTheAccountCheck() {
        // Clearing verified is what makes the talk room ask for the check; restore sets it back to
        // "1".
        learner.addProperty("verified", "")
        val main = mainScreen()
        // a learner who went through the talk guide before
        com.cylazo.talk.util.TalkUserApi.markGuide(null, 1)
        // The test waits until the talk-guide flag has been posted before opening the talk tab.
        assertTrue(Start.waitFor { Backend.posted("/v1/talk/user-config").any { it["is_guide"] == "1" } })
        click(main, R.id.talkLayout)
        // The fragment is looked up again on each call, because it may not be added yet when the
        // tab is first clicked.
        val talk = { (main as FragmentActivity).supportFragmentManager.findFragmentByTag("talk") as TalkFragment? }
        assertTrue(Start.waitFor { (talk()?.joinAdapter?.itemCount ?: 0) > 0 && talk()?.view != null })
        val rooms = talk()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun room(): View? {
            // The list is measured and laid out by hand at 1080×1920 so it binds its first row.
            // room() does this again on each poll.
            rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rooms.layout(0, 0, 1080, 1920)
            return rooms.getChildAt(0)?.findViewById(R.id.itemLayoutView)
        }
        assertTrue(Start.waitFor { room() != null })
        room()!!.performClick()
        // not checked yet: the verify dialog, whose button opens the check by email
        assertTrue(Start.waitFor { verifyDialog() != null })
        verifyDialog()!!.findViewById<View>(R.id.dialogVerifyView).performClick()
        val check = next("AccountCheckActivity") as AccountCheckActivity
        // The check reached from the verify dialog opens in email mode, not phone mode.
        assertFalse(check.isPhoneMode)
        type(check, R.id.account, "learner@example.com")
        click(check, R.id.actionCode)
        val mailed = code(check, "learner@example.com")
        type(check, R.id.code, "000000")
        click(check, R.id.submit)
        assertTrue(said("The verification code is incorrect."))
        assertFalse(check.isFinishing)
        type(check, R.id.code, mailed)
        click(check, R.id.submit)
        assertTrue(Start.waitFor { check.isFinishing })
        // A successful check stores "1" under "verified" in the prefs.
        assertEquals("1", Start.prefs().getString("verified", ""))
        // checked, the room opens
        rooms.getChildAt(0).findViewById<View>(R.id.itemLayoutView).performClick()
        assertEquals("TalkTopicListActivity", Start.next()!!.javaClass.simpleName)
    }
}
