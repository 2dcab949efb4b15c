package com.cylazo.lottery

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps.dialogRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Start

/** The invitation lottery (the me tab's invite row): the invites earn the draws, a good won asks where it is sent, my prizes lists them, and the share card is drawn to a picture and shared. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {

    @Test
    fun eachInviteGivesOneDrawAndTheCardIsShared() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        Start.openLauncher()
        val main = Start.next()!!
        // the invite row shows as the app config (/v1/user/app-config, loaded by the main screen) says
        assertTrue(Start.waitFor { com.cylazo.main.util.LauncherIconUtil.config != null })
        main.findViewById<View>(R.id.meLayout).performClick()
        assertTrue(Start.waitFor { main.findViewById<View>(R.id.meInvite)?.isShown == true })
        main.findViewById<View>(R.id.meInvite).performClick()
        val lottery = Start.next()!!
        // two friends joined with the learner's code
        assertTrue(Start.waitFor { Start.texts(lottery.window.decorView).contains("Lottery number: 2") })
        lottery.findViewById<View>(R.id.lotteryStart).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/invite/prize").size == 1 })
        // the draw uses one up
        assertTrue(Start.waitFor { Start.texts(lottery.window.decorView).contains("Lottery number: 1") })
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<View>(R.id.lotteryResultClose) != null })
        Start.dialog()!!.findViewById<View>(R.id.lotteryResultClose).performClick()
        // the second prize is a good: its button asks where to send it
        lottery.findViewById<View>(R.id.lotteryStart).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.let { "Panda notebook" in Start.texts(it.window!!.decorView) } == true })
        Start.dialog()!!.findViewById<View>(R.id.lotteryResultBtn).performClick()
        val contact = Start.next()!!
        contact.findViewById<TextView>(R.id.lotteryContactEmail).text = "learner@example.com"
        contact.findViewById<TextView>(R.id.lotteryContactPhone).text = "5550100"
        contact.findViewById<View>(R.id.lotteryContactBtn).performClick()
        assertTrue(Start.waitFor { contact.isFinishing })
        assertEquals("2", Backend.posted("/v2/invite/prize-info")[0]["id"])
        // my prizes lists both
        lottery.findViewById<View>(R.id.lotteryMy).performClick()
        assertTrue(Start.waitFor { Start.texts(lottery.window.decorView).containsAll(listOf("Panda notebook", "7 days of VIP")) })
        // the prize history (everyone's: both and Mei's) and the rules (/v2/invite/rule) lay out their rows
        lottery.findViewById<View>(R.id.lotteryHistory).performClick()
        assertTrue(Start.waitFor { dialogRows(R.id.lotteryHistoryRecyclerView) >= 3 })
        lottery.findViewById<View>(R.id.lotteryRule).performClick()
        assertTrue(Start.waitFor { dialogRows(R.id.lotteryRuleRecyclerView) == 3 })

        lottery.findViewById<View>(R.id.inviteNow).performClick()
        val share = Start.next()!!
        assertEquals("LotteryShareActivity", share.javaClass.simpleName)
        val card = share.findViewById<View>(R.id.shareContentLayout)
        assertTrue(card.width > 0 && card.height > 0)
        // with its link (/v1/share/url) the share dialog shows; "More" hands the card's picture to the system's share
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<GridView>(R.id.shareGridView)?.adapter != null })
        val grid = Start.dialog()!!.findViewById<GridView>(R.id.shareGridView)
        val more = grid.adapter.count - 1
        grid.performItemClick(grid.adapter.getView(more, null, grid), more, more.toLong())
        var chooser: Intent? = null
        assertTrue(Start.waitFor { chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; chooser != null })
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith("ShareCard.png"))
    }
}
