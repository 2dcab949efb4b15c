package com.cylazo.lottery

import android.view.View
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Start

/** The invitation lottery: the invites earn the draws, and the share card is drawn to a picture. */
@RunWith(RobolectricTestRunner::class)
class LotteryTest {

    @Test
    fun eachInviteGivesOneDrawAndTheCardIsShared() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val lottery = Robolectric.buildActivity(LotteryActivity::class.java).setup().get()
        // two friends joined with the learner's code
        assertTrue(Start.waitFor { Start.texts(lottery.window.decorView).contains("Lottery number: 2") })
        lottery.findViewById<View>(R.id.lotteryStart).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/invite/prize").size == 1 })
        // the draw uses one up
        assertTrue(Start.waitFor { Start.texts(lottery.window.decorView).contains("Lottery number: 1") })

        lottery.findViewById<View>(R.id.inviteNow).performClick()
        val share = Start.next()!!
        assertEquals("LotteryShareActivity", share.javaClass.simpleName)
        val card = share.findViewById<View>(R.id.shareContentLayout)
        assertTrue(card.width > 0 && card.height > 0)
    }
}
