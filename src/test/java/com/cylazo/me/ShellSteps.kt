package com.cylazo.me

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.cylazo.R
import com.cylazo.ext.VocabularyCache
import com.cylazo.guide.GuideUserInfoActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.Start

/** The start's steps that the account, guide and settings tests share, clicked as a new learner does. */
object ShellSteps {

    /** The next screen of that class, skipping the ones opened before it. */
    fun next(name: String, seconds: Long = 30): Activity {
        var a = Start.next(seconds)
        while (a != null && a.javaClass.simpleName != name) a = Start.next(seconds)
        return a ?: throw AssertionError("no $name")
    }

    /** The learner signed in, the launcher opened to the main screen and its me tab, until the row [id] shows and takes clicks
     *  (the offer banner shows before its answer sets what it opens). */
    fun meTab(id: Int): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!!
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View>(id)?.run { isShown && hasOnClickListeners() } == true })
        return main
    }

    /** The rows that the list [id] of a dialog showing lays out (another may show over it, as the main screen's invite dialog). */
    fun dialogRows(id: Int): Int = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        ?.let { rows(it.findViewById(id)) } ?: 0

    /** The rows the list lays out at a phone's width. */
    fun rows(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.childCount
    }

    /** The screen laid out in a phone's window (360 by 780 dp), as the learner sees it. */
    fun window(a: Activity): View = a.window.decorView.apply {
        val (w, h) = resources.displayMetrics.density.let { (360 * it).toInt() to (780 * it).toInt() }
        measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        layout(0, 0, w, h)
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    private fun message(text: String) = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && Start.texts(it.window!!.decorView).contains(text) }

    /** Whether the message shows to the learner, as a toast or in a message dialog (which the learner then closes). */
    fun said(text: String): Boolean {
        val shown = Start.waitFor { ShadowToast.showedToast(text) || message(text) != null }
        message(text)?.findViewById<View>(R.id.toastClose)?.performClick()
        Start.waitFor { message(text) == null }
        return shown
    }

    /** The code the stand-in mailed to the account, once the form has had its answer (as the learner waits for the mail). */
    fun code(a: Activity, account: String): String {
        assertTrue(Start.waitFor { ShadowToast.showedToast(a.getString(R.string.get_code_msg)) })
        val f = Class.forName("backend.AccountAnswers").getDeclaredField("codes").apply { isAccessible = true }
        return (f.get(null) as Map<*, *>)[account].toString()
    }

    /** The launcher, the privacy dialog agreed, the first language: the entrance, with no forced update. */
    fun entrance(): Activity {
        Backend.start()
        Start.openLauncher()
        Start.waitFor(30) { Start.dialog() != null }
        Start.click(Start.dialog()!!.window!!.decorView, R.id.privacyYes)
        val lang = next("SwitchLanguageActivity")
        val rows = lang.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Start.waitFor { rows.childCount > 0 })
        // the first language, the button going on once its row is bound as chosen
        rows.getChildAt(0).performClick()
        assertTrue(Start.waitFor { lang.findViewById<View>(R.id.btnView).alpha == 1f })
        click(lang, R.id.btnView)
        val start = next("LoginStartActivity")
        // the version check has its answer: no update asked
        assertTrue(Start.waitFor { VocabularyCache.appVersion != null })
        assertNull(Start.dialog())
        return start
    }

    /** The email row of the login types, from the entrance's button. */
    fun emailRow(startButton: Int): Activity {
        click(entrance(), startButton)
        val types = next("LoginTypeActivity")
        assertTrue(Start.waitFor { types.findViewById<ViewGroup>(R.id.contentLayout).childCount > 0 })
        types.findViewById<ViewGroup>(R.id.contentLayout).getChildAt(0).findViewById<View>(R.id.loginTypeItemView).performClick()
        return Start.next()!!
    }

    /** The learner signed in, from the launcher to the main screen. */
    fun mainScreen(): Activity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        return next("MainActivity")
    }

    /** A new account by email with the mailed code: the guide's questions open. */
    fun signUp(account: String = "newbie${System.nanoTime()}@example.com"): GuideUserInfoActivity {
        val register = emailRow(R.id.startStudyNow)
        click(register, R.id.useEmail)
        type(register, R.id.account, account)
        click(register, R.id.actionCode)
        type(register, R.id.code, code(register, account))
        type(register, R.id.password, "secret1")
        click(register, R.id.submit)
        return next("GuideUserInfoActivity") as GuideUserInfoActivity
    }

    /** Answers the guide's question now shown with its last option. */
    fun answer(info: GuideUserInfoActivity) {
        val items = info.findViewById<ViewGroup>(R.id.guideItemsLayout)
        assertTrue(Start.waitFor { items.childCount > 1 })
        val step = info.step
        items.getChildAt(items.childCount - 1).performClick()
        click(info, R.id.guideContinueView)
        // the next question shows, or after the last the next screen is asked for
        assertTrue(Start.waitFor { info.step != step || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
    }
}
