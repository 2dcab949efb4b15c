package com.cylazo.me.vip

import android.content.Intent
import android.view.View
import backend.Backend
import com.cylazo.R
import com.cylazo.ranking.RankingRewardReceiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start

/** The wallet's coin page (its second tab) and the coin bill, which lists the coins a league chest gave. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Test
    fun theCoinBillListsTheChestsCoins() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val chest = Robolectric.buildActivity(RankingRewardReceiveActivity::class.java).setup().get()
        assertTrue(Start.waitFor { chest.binding.coinOffsetView.text.startsWith("+") })
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java).putExtra("index", 1)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        assertTrue(Start.waitFor { wallet.findViewById<View>(R.id.billView) != null })
        wallet.findViewById<View>(R.id.billView).performClick()
        val bills = Start.next()!!
        assertEquals("BillListActivity", bills.javaClass.simpleName)
        assertTrue(Start.waitFor { Start.texts(bills.window.decorView).contains("League chest") })
    }
}
