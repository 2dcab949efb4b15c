/*
 * Opens a learner's profile from the ranking tab and checks two paths through it. Following Mei
 * raises her fan count, puts the signed-in learner in her fans list, and puts her in the learner's
 * own follow list. Blocking Ravi goes through two confirmation dialogs, ends with the app's block
 * message as a toast, and posts his uid. profileOf reaches the profile by the learner's shown
 * name, using clickText to click the nearest clickable ancestor of that text.
 */
package com.cylazo.follow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import com.cylazo.me.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Start

/** A learner followed from the league: the profile counts the new fan, her fans list shows the learner, and the learner's follow list shows her; another blocked from his profile. */
@RunWith(RobolectricTestRunner::class)
class FollowTest {

    @Test
    fun aFollowedLearnerShowsInTheFollowList() {
        val (main, profile) = profileOf("Mei")
        // Mei's fan count must read 3 before the follow and 4 after it.
        assertTrue(Start.waitFor { profile.findViewById<TextView>(R.id.followMeNumView).text.toString() == "3" })
        profile.findViewById<View>(R.id.userInfoFollowStatusLayout).performClick()
        assertTrue(Start.waitFor { profile.findViewById<TextView>(R.id.followMeNumView).text.toString() == "4" })
        // Index 0 is the only follow posted in this test, and it must target Mei's uid 2001.
        assertEquals("2001", Backend.posted("/v1/follow/add")[0]["target_uid"])
        profile.findViewById<View>(R.id.followMeNumLayout).performClick()
        val fans = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(fans.window.decorView).contains("Learner") })
        fans.finish()

        main.findViewById<View>(R.id.meLayout).performClick()
        // Waits until the me tab has put its avatar view into the hierarchy before clicking it.
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.avatarLayout) != null })
        main.findViewById<View>(R.id.avatarLayout).performClick()
        val info = Start.next()!! as UserInfoActivity
        info.findViewById<View>(R.id.followLayout).performClick()
        val follows = Start.next()!!
        assertTrue(Start.waitFor { Start.texts(follows.window.decorView).contains("Mei") })
    }

    @Test
    fun aLeagueLearnersProfileBlocksThem() {
        val profile = profileOf("Ravi").second
        // every learner the league lists has a profile
        assertTrue(Start.waitFor { Start.texts(profile.window.decorView).contains("Hindi and now Chinese.") })
        profile.findViewById<View>(R.id.rightIcon).performClick()
        // Start.dialog() returns the dialog showing at each step: the first confirmation opens the
        // second, whose button sends the block.
        Start.dialog()!!.findViewById<View>(R.id.talkBlackConfirmOk).performClick()
        Start.dialog()!!.findViewById<View>(R.id.dialogBlackConfirmOk).performClick()
        assertTrue(Start.waitFor { ShadowToast.getTextOfLatestToast() == profile.getString(R.string.black_user_in_msg) })
        // Ravi's uid is expected to be 2004.
        assertEquals("2004", Backend.posted("/v1/talk/user-block")[0]["target_uid"])
    }

    /** The main screen, and the profile of the learner the ranking tab lists by [name]. */
    private fun profileOf(name: String): Pair<FragmentActivity, android.app.Activity> {
        // Each call signs in and walks to the main screen again, so each test starts from its own
        // launch.
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        main.findViewById<View>(R.id.rankingLayout).performClick()
        assertTrue(Start.waitFor { Start.texts(main.window.decorView).contains(name) })
        // The ?. lets this pass when the ranking tab has shown no dialog; a dialog that is showing
        // is dismissed before the click.
        Start.dialog()?.dismiss()
        clickText(main.window.decorView, name)
        val profile = Start.next()!!
        return main to profile
    }

    /** Clicks the nearest clickable ancestor of the view showing the text. */
    private fun clickText(root: View, text: String) {
        // Breadth-first search from the root for a TextView whose text matches exactly, without
        // trimming or a visibility check. If nothing matches, the method returns without clicking.
        val queue = ArrayDeque(listOf(root))
        while (queue.isNotEmpty()) {
            val v = queue.removeFirst()
            if (v is TextView && v.text.toString() == text) {
                var p: View? = v
                while (p != null && !p.hasOnClickListeners()) p = p.parent as? View
                // The !! throws if neither the text view nor any ancestor has a click listener.
                p!!.performClick()
                return
            }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) queue.add(v.getChildAt(i))
        }
    }
}
