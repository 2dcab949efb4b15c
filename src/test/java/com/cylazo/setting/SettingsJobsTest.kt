/*
 * Drives the settings and me-tab screens from the main screen with the ShellSteps helpers, then
 * checks what the in-process Backend recorded with posted() or what it answers afterwards. Tests
 * that change learner "1001" first keep a deep copy in learner, and restore() writes it back after
 * each test so later tests see users.json's record. Dialogs are found through ShadowDialog by a
 * button they contain, because other popups of the main screen may be showing at the same time.
 */
package com.cylazo.setting

import android.app.Activity
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps.click
import com.cylazo.me.ShellSteps.mainScreen
import com.cylazo.me.ShellSteps.next
import com.cylazo.me.ShellSteps.type
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Start
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The settings and the me tab's forms, from the main screen as the signed-in learner clicks them. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    /**
     * Reads Backend's static "users" field by reflection (get(null) works only on a static field);
     * the map is live, so writes to it change what the backend answers.
     */
    private val users: MutableMap<String, JsonObject>
        @Suppress("UNCHECKED_CAST")
        get() = Backend::class.java.getDeclaredField("users").apply { isAccessible = true }.get(null) as MutableMap<String, JsonObject>

    /**
     * Stays null unless a test altered learner 1001, and then restore() has nothing to put back.
     */
    private var learner: JsonObject? = null

    /** The learner as users.json has it, for the tests after this one. */
    @After
    fun restore() {
        learner?.let { users["1001"] = it }
    }

    /**
     * Opens the me tab and waits until settingView is shown before clicking it, then returns the
     * SettingActivity that the click started.
     */
    private fun settings(): Activity {
        val main = mainScreen()
        click(main, R.id.meLayout)
        assertTrue(Start.waitFor { main.findViewById<android.view.View>(R.id.settingView)?.isShown == true })
        click(main, R.id.settingView)
        return next("SettingActivity")
    }

    @Test
    fun feedbackIsSentOnlyWithItsText() {
        val setting = settings()
        click(setting, R.id.helpLayout)
        click(next("HelpCenterActivity"), R.id.reportProblem)
        val feedback = next("FeedBackActivity")
        // an empty text stops at the click: nothing is sent (the one post below is the second click's)
        click(feedback, R.id.submit)
        assertTrue(Backend.posted("/app/feedback").isEmpty())
        type(feedback, R.id.contentView, "The audio stops after the first word.")
        click(feedback, R.id.submit)
        assertTrue(Start.waitFor { feedback.isFinishing })
        // single() fails on zero or several posts, so this also proves that the first, empty click
        // sent nothing.
        val sent = Backend.posted("/app/feedback").single()
        assertEquals("The audio stops after the first word.", sent["content"])
        // Form values arrive as strings, so the feedback type is compared as "1".
        assertEquals("1", sent["type"])
    }

    @Test
    fun aMessageSwitchIsSavedAndShowsWhenOpenedAgain() {
        val setting = settings()
        click(setting, R.id.messageLayout)
        val message = next("MessageSettingActivity") as MessageSettingActivity
        // The switches reflect the server's settings only once setting has loaded; the starting
        // states are comment on, stranger off.
        assertTrue(Start.waitFor { message.setting != null })
        assertTrue(message.mBinding.messageCommentSwitchButton.isChecked)
        click(message, R.id.messageCommentLayout)
        // the switch tells its listener once its slide has run
        assertTrue(Start.waitFor { message.setting!!.comment_type == 0 })
        assertFalse(message.mBinding.messageStrangerSwitchButton.isChecked)
        click(message, R.id.messageStrangerLayout)
        assertTrue(Start.waitFor { message.setting!!.not_stranger == 1 })
        // The top-right action saves and closes; the one post carries both flipped values as "0"
        // and "1".
        click(message, R.id.topRightAction)
        assertTrue(Start.waitFor { message.isFinishing })
        val sent = Backend.posted("/v1/talk/notify-update").single()
        assertEquals("0", sent["comment_type"])
        assertEquals("1", sent["not_stranger"])
        // Reopened from the same SettingActivity, the screen loads the settings again, so the
        // flipped switches show the saved values came back.
        click(setting, R.id.messageLayout)
        val again = next("MessageSettingActivity") as MessageSettingActivity
        assertTrue(Start.waitFor { again.setting != null })
        assertFalse(again.mBinding.messageCommentSwitchButton.isChecked)
        assertTrue(again.mBinding.messageStrangerSwitchButton.isChecked)
    }

    @Test
    fun aDeletedAccountCanNotLogInAgain() {
        // Copied before the account is deleted, so restore() can put learner 1001 back for later
        // tests.
        learner = users["1001"]!!.deepCopy()
        val setting = settings()
        click(setting, R.id.accountLayout)
        click(next("AccountSettingActivity"), R.id.delAccountLayout)
        val delete = next("DelAccountActivity")
        // the button answers once its countdown has run out
        assertTrue(Start.waitFor(60) { delete.findViewById<android.view.View>(R.id.delAccountBtn).alpha == 1f })
        click(delete, R.id.delAccountBtn)
        Start.click(Start.dialog()!!.window!!.decorView, R.id.delAccountBtnOk)
        // signed out, the entrance opens; the account is gone
        next("LoginStartActivity")
        // Backend.start() returns the port it listens on; the learner's credentials are posted
        // form-encoded (%40 is "@"), and a 422 answer means the login is refused.
        val login = URL("http://127.0.0.1:${Backend.start()}/v5/user/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use { it.write("account=learner%40example.com&password=learn123".toByteArray()) }
        assertEquals(422, login.responseCode)
    }

    /** The confirm dialog now showing (OK on its right), whatever popup of the main screen came after it. */
    private fun messageDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(R.id.messageRight) != null }

    @Test
    fun clearingTheCacheEmptiesItAndShowsTheNewSize() {
        // A 300,000-byte file in the cache dir makes the shown size non-zero before clearing.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "audio/lesson-101.mp3")
        cached.parentFile!!.mkdirs()
        cached.writeBytes(ByteArray(300_000))
        val setting = settings() as SettingActivity
        assertTrue(Start.waitFor { setting.mBinding.cache.text.isNotEmpty() && setting.mBinding.cache.text.toString() != "0kb" })
        click(setting, R.id.cacheLayout)
        assertTrue(Start.waitFor { messageDialog() != null })
        messageDialog()!!.findViewById<android.view.View>(R.id.messageRight).performClick()
        // Checked right after the click, without waiting: the label already reads "0kb" and the
        // file is gone.
        assertEquals("0kb", setting.mBinding.cache.text.toString())
        assertFalse(cached.exists())
    }

    @Test
    fun theRankingDialogHidesTheLearnerOnOkAndKeepsThemOnCancel() {
        learner = users["1001"]!!.deepCopy()
        click(settings(), R.id.studyLayout)
        val study = next("StudySettingActivity") as StudySettingActivity
        // Each answer reopens the dialog from rankingLayout, waits for it, and clicks one of its
        // two buttons.
        fun answer(button: Int) {
            click(study, R.id.rankingLayout)
            assertTrue(Start.waitFor { messageDialog() != null })
            messageDialog()!!.findViewById<android.view.View>(button).performClick()
        }
        answer(R.id.messageLeft)
        // Cancel leaves the switch off and closes the dialog.
        assertTrue(Start.waitFor { !study.mBinding.rankingSwitchButton.isChecked && messageDialog() == null })
        // Cancel posts no show_ranking at all.
        assertTrue(Backend.posted("/v2/my/update").none { it.containsKey("show_ranking") })
        answer(R.id.messageRight)
        assertTrue(Start.waitFor { study.mBinding.rankingSwitchButton.isChecked })
        // OK turns the switch on, and exactly one update carries show_ranking "0".
        assertEquals("0", Backend.posted("/v2/my/update").single { it.containsKey("show_ranking") }["show_ranking"])
    }

    @Test
    fun anOptionalUpdatesUpdateButtonOpensTheStoreAndKeepsTheAppOpen() {
        click(settings(), R.id.aboutLayout)
        val about = next("AboutActivity")
        // an older build than the server's newest, above its minimum: the update is optional (status 2)
        com.cylazo.base.App.versionCode = "101"
        val app = RuntimeEnvironment.getApplication()
        val market = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=${app.packageName}"))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" }
        })
        click(about, R.id.versionUpdate)
        // the update dialog, under the main screen's invite dialog
        fun update() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(R.id.versionRightBtn) != null }
        assertTrue(Start.waitFor { update() != null })
        update()!!.findViewById<android.view.View>(R.id.versionRightBtn).performClick()
        // The update is optional, so the about screen stays open after the button.
        assertFalse(about.isFinishing)
        // The activity started by the button carries the same market URI.
        assertEquals(market.data, shadowOf(app).nextStartedActivity?.data)
    }

    @Test
    fun aHelpQuestionOpensItsPage() {
        click(settings(), R.id.helpLayout)
        val help = next("HelpCenterActivity")
        // Depth-first search of the view tree for the first TextView with exactly this text; it
        // returns null when none is found.
        fun question(v: android.view.View): android.view.View? {
            if (v is android.widget.TextView && v.text.toString() == "Why can't I hear the audio?") return v
            return (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { question(g.getChildAt(it)) } }
        }
        assertTrue(Start.waitFor { question(help.window.decorView) != null })
        var row = question(help.window.decorView)!!
        // The matching text view may not be clickable itself, so the search climbs parents until
        // one has a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        val web = next("WebActivity").findViewById<android.webkit.WebView>(R.id.webView)
        // The help row opens a WebActivity, and its WebView is asked which URL it loaded last.
        assertEquals("https://help.service.example/audio", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anEducationApplicationNeedsItsFieldsAndIsAnswered() {
        val main = mainScreen()
        click(main, R.id.meLayout)
        assertTrue(Start.waitFor { main.findViewById<android.view.View>(R.id.settingView)?.isShown == true })
        click(main, R.id.meEduApply)
        val edu = next("EduApplyActivity")
        type(edu, R.id.nameView, "Lin")
        type(edu, R.id.countryView, "Norway")
        type(edu, R.id.contentView, "Our class of 20 wants to learn.")
        // the email is missing: the button stays off and nothing is sent
        assertEquals(0, edu.findViewById<android.view.View>(R.id.submitView).tag)
        click(edu, R.id.submitView)
        assertTrue(Backend.posted("/v1/edu-apply/add").isEmpty())
        type(edu, R.id.emailView, "lin@school.example")
        click(edu, R.id.submitView)
        val thanks = "Thank you, Lin: we will write to lin@school.example."
        // The thank-you toast names both the applicant and the address entered.
        assertTrue(Start.waitFor { ShadowToast.showedToast(thanks) })
        assertEquals("lin@school.example", Backend.posted("/v1/edu-apply/add").single()["email"])
    }

    @Test
    fun aDebugUserTurnsTheDebugEntryOnAndOpensItsScreens() {
        learner = users["1001"]!!.deepCopy()
        // Sets the debug flag on the live record, so /v1/user/settings reports debug; restore()
        // puts the copy back afterwards.
        users["1001"]!!.addProperty("debug", true)
        val main = mainScreen()
        click(main, R.id.meLayout)
        assertTrue(Start.waitFor { main.findViewById<android.view.View>(R.id.settingView)?.isShown == true })
        click(main, R.id.settingView)
        val setting = next("SettingActivity")
        val title = setting.findViewById<android.view.View>(R.id.topTitle)
        // five quick taps on the title, once /v1/user/settings said debug, turn the entry on for the next opening
        assertTrue(Start.waitFor { title.hasOnClickListeners() })
        repeat(5) { title.performClick() }
        // The entry shows only on the next opening, so the screen is left and opened again from
        // the main screen.
        click(setting, R.id.back)
        click(main, R.id.settingView)
        val again = next("SettingActivity")
        assertTrue(Start.waitFor { again.findViewById<android.view.View>(R.id.debugLayout).isShown })
        click(again, R.id.debugLayout)
        val debug = next("DebugActivity")
        click(debug, R.id.exerciseLayout)
        val types = next("DebugExerciseTypeActivity") as com.cylazo.setting.debug.DebugExerciseTypeActivity
        // The exercise-type screen is ready when its first list has 2 items and its second list
        // has an adapter.
        assertTrue(Start.waitFor { types.binding.recyclerView1.adapter?.itemCount == 2 && types.binding.recyclerView2.adapter != null })
        // The debug screen is still open under the type screen, so it is clicked again directly.
        click(debug, R.id.sttLayout)
        val stt = next("DebugSTTCreateActivity") as com.cylazo.setting.debug.DebugSTTCreateActivity
        // The speech-to-text screen's adapter holds 3 items once loaded.
        assertTrue(Start.waitFor { stt.adapter.items.size == 3 })
    }
}
