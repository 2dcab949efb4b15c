package com.cylazo.me

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import backend.Backend
import com.cylazo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The account jobs from the start screen, as a learner who is not signed in clicks them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /** The learner's password as users.json has it, for the tests after this one. */
    @After
    fun restore() {
        val f = Backend::class.java.getDeclaredField("users").apply { isAccessible = true }
        ((f.get(null) as Map<*, *>)["1001"] as com.google.gson.JsonObject).addProperty("password", "learn123")
    }

    private fun next(name: String): Activity {
        var a = Start.next(20)
        while (a != null && a.javaClass.simpleName != name) a = Start.next(5)
        return a ?: throw AssertionError("no $name")
    }

    /** The start screen's login link, then the email row of the login types. */
    private fun emailRow(startButton: Int): Activity {
        Backend.start()
        Start.prefs().edit().putBoolean("agreePrivacyUser", true).commit()
        Start.openLauncher()
        val start = next("LoginStartActivity")
        // a current app gets no forced update on the start screen
        Start.waitFor(2) { false }
        assertNull(Start.dialog())
        start.findViewById<android.view.View>(startButton).performClick()
        val types = next("LoginTypeActivity")
        Start.waitFor(2) { false }
        (types.findViewById<ViewGroup>(R.id.contentLayout)).getChildAt(0).findViewById<android.view.View>(R.id.loginTypeItemView).performClick()
        return Start.next(10)!!
    }

    private fun code(account: String): String {
        val f = Class.forName("backend.AccountAnswers").getDeclaredField("codes").apply { isAccessible = true }
        return (f.get(null) as Map<*, *>)[account].toString()
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    @Test
    fun aNewAccountSignsUpWithTheMailedCodeAndStartsTheGuide() {
        val register = emailRow(R.id.startStudyNow)
        assertEquals("RegisterActivity", register.javaClass.simpleName)
        register.findViewById<android.view.View>(R.id.useEmail).performClick()
        val account = "newbie${System.nanoTime()}@example.com"
        type(register, R.id.account, account)
        register.findViewById<android.view.View>(R.id.actionCode).performClick()
        Start.waitFor(5) { Backend.posted("/v1/user/code").isNotEmpty() }
        type(register, R.id.code, "000000")
        type(register, R.id.password, "secret1")
        register.findViewById<android.view.View>(R.id.submit).performClick()
        Start.waitFor(3) { false }
        // a wrong code is refused: the learner stays on the form
        assertNull(Start.next(1))
        type(register, R.id.code, code(account))
        register.findViewById<android.view.View>(R.id.submit).performClick()
        next("GuideUserInfoActivity")
    }

    @Test
    fun aResetPasswordLogsInAndTheOldOneNoLonger() {
        val login = emailRow(R.id.registerView)
        assertEquals("LoginActivity", login.javaClass.simpleName)
        login.findViewById<android.view.View>(R.id.forgotPassword).performClick()
        val reset = next("ResetPasswordActivity")
        type(reset, R.id.account, "learner@example.com")
        reset.findViewById<android.view.View>(R.id.actionCode).performClick()
        Start.waitFor(5) { Backend.posted("/v1/user/code").isNotEmpty() }
        type(reset, R.id.code, code("learner@example.com"))
        type(reset, R.id.password, "newpass1")
        reset.findViewById<android.view.View>(R.id.submit).performClick()
        Start.waitFor(5) { reset.isFinishing }
        type(login, R.id.account, "learner@example.com")
        type(login, R.id.password, "learn123")
        login.findViewById<android.view.View>(R.id.submit).performClick()
        // the old password is refused: no main screen
        var after = Start.next(3)
        while (after != null) {
            assertEquals("LoginActivity", after.javaClass.simpleName)
            after = Start.next(1)
        }
        type(login, R.id.password, "newpass1")
        login.findViewById<android.view.View>(R.id.submit).performClick()
        next("MainActivity")
    }
}
