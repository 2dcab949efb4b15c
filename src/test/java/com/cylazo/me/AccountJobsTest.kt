package com.cylazo.me

import android.app.Activity
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps.click
import com.cylazo.me.ShellSteps.code
import com.cylazo.me.ShellSteps.emailRow
import com.cylazo.me.ShellSteps.next
import com.cylazo.me.ShellSteps.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The account jobs from the entrance, as a learner who is not signed in clicks them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /** The learner's password as users.json has it, for the tests after this one. */
    @After
    fun restore() {
        val f = Backend::class.java.getDeclaredField("users").apply { isAccessible = true }
        ((f.get(null) as Map<*, *>)["1001"] as com.google.gson.JsonObject).addProperty("password", "learn123")
    }

    @Test
    fun aNewAccountSignsUpOnlyWithTheMailedCodeAndStartsTheGuide() {
        val register = emailRow(R.id.startStudyNow)
        assertEquals("RegisterActivity", register.javaClass.simpleName)
        click(register, R.id.useEmail)
        val account = "newbie${System.nanoTime()}@example.com"
        type(register, R.id.account, account)
        click(register, R.id.actionCode)
        val mailed = code(register, account)
        type(register, R.id.code, "000000")
        type(register, R.id.password, "secret1")
        click(register, R.id.submit)
        // a wrong code is refused: the learner stays on the form
        assertNull(Start.next(3))
        type(register, R.id.code, mailed)
        click(register, R.id.submit)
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
        type(again, R.id.password, "learn123")
        click(again, R.id.submit)
        // the old password is refused: no main screen
        assertNull(Start.next(3))
        type(again, R.id.password, "newpass1")
        click(again, R.id.submit)
        next("MainActivity")
    }
}
