package com.cylazo.me.vip

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.Start

/** The gifts received are worth their value (the rules in the help); turned into diamonds, the value goes down and the diamonds up, and the toast says how much. */
@RunWith(RobolectricTestRunner::class)
class GiftCashOutTest {

    @Test
    fun giftValueTurnsIntoDiamonds() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        // the learner's own gift page, as the profile's gift row opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftActivity::class.java).putExtra("uid", "1001")
        val gifts = Robolectric.buildActivity(GiftActivity::class.java, intent).setup().get()
        gifts.findViewById<View>(R.id.cashOutBtn).performClick()
        val cash = Start.next()!!
        // 2 roses and 3 roses (5 each) and a panda (50)
        assertTrue(Start.waitFor { cash.findViewById<TextView>(R.id.giftValueView).text.toString() == "75" })
        // its help shows the cash-out rules (/v2/talk/withdrawal-rules)
        cash.findViewById<View>(R.id.iconRight).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<TextView>(R.id.cashHelpContentView)?.text?.contains("Cash out from 50 gift value") == true })
        Start.dialog()!!.dismiss()
        cash.findViewById<View>(R.id.transformationBtn).performClick()
        val edit = Start.next()!! as CashOutEditActivity
        // the balance and the channel's rate loaded
        assertTrue(Start.waitFor { edit.giftValue == 75 && edit.transformRate > 0 })
        edit.findViewById<TextView>(R.id.giftValueEditView).text = "20"
        edit.findViewById<View>(R.id.cashOutBtn).performClick()
        Start.dialog()!!.findViewById<View>(R.id.dialogTalkCashMessageBtn).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/withdrawal").size == 1 })
        assertEquals("transform", Backend.posted("/v2/talk/withdrawal")[0]["subtype"])
        assertTrue(Start.waitFor { ShadowToast.getTextOfLatestToast() == "Transformation success: 20" })
        assertTrue(Start.waitFor { cash.findViewById<TextView>(R.id.giftValueView).text.toString() == "55" })
    }
}
