/*
 * Opens the ranking tab from the main screen against the local backend and waits until the
 * fragment tagged ranking has a view whose content lists the learner. It then checks the order of
 * the names. Last, it taps the receive view, continues in the RankingRewardDialog held by the
 * tab's child fragment manager and follows the coins to the me tab.
 */
package com.cylazo.ranking

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Start

/** The ranking tab from the main screen: the learner's league group, and last week's chest opened. */
@RunWith(RobolectricTestRunner::class)
class RankingTabTest {

    @Test
    fun theTabDrawsTheGroupAndTheChestAddsItsCoins() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!! as FragmentActivity
        main.findViewById<View>(R.id.rankingLayout).performClick()
        // The tab's fragment appears after the click is handled, so the lookup by tag is polled
        // until its view exists.
        assertTrue(Start.waitFor { main.supportFragmentManager.findFragmentByTag("ranking")?.view != null })
        val tab = main.supportFragmentManager.findFragmentByTag("ranking")!!
        val content = tab.requireView().findViewById<android.widget.LinearLayout>(R.id.contentLayout)
        assertTrue(Start.waitFor { Start.texts(content).contains("Learner") })
        // best first: the group's leader, then the learner's place after those with more points
        val texts = Start.texts(content)
        // The order of the collected texts is read as the order of the rows, so comparing indexes
        // checks the ranking from top to bottom.
        assertTrue(texts.indexOf("Mei") < texts.indexOf("Learner"))
        assertTrue(texts.indexOf("Learner") < texts.indexOf("Ravi"))

        tab.requireView().findViewById<View>(R.id.rankingRewardReceiveView).performClick()
        // The dialog is looked up in the tab's child fragment manager, not the activity's, and its
        // continue button must exist before it is clicked.
        assertTrue(Start.waitFor { (tab.childFragmentManager.findFragmentByTag("RankingRewardDialog") as? DialogFragment)?.dialog?.findViewById<View>(R.id.continueBtn) != null })
        val chest = tab.childFragmentManager.findFragmentByTag("RankingRewardDialog") as DialogFragment
        chest.dialog!!.findViewById<View>(R.id.continueBtn).performClick()
        // After continue, the dialog must show the +15 reward.
        assertTrue(Start.waitFor { Start.texts(chest.dialog!!.window!!.decorView).contains("+15") })
        // Once the chest is received, the tab hides its receive view.
        assertEquals(View.GONE, tab.requireView().findViewById<View>(R.id.rankingRewardReceiveView).visibility)
        // the me tab's coins read the account: 20 and the chest's 15
        main.findViewById<View>(R.id.meLayout).performClick()
        // The exact string 35 is polled, since the me tab fills its coins in after the tab switch.
        assertTrue(Start.waitFor { main.findViewById<android.widget.TextView>(R.id.meExchangeView).text.toString() == "35" })
    }
}
