package com.cylazo.me.vip

import android.view.View
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.me.ShellSteps
import com.cylazo.me.ShellSteps.dialogRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Start

/** The gifts received (the me tab's profile, its gift row) are worth their value (the rules in the help); cashing out offers each pay method; turned into diamonds (the confirm titled "Transformation"), the value goes down and the diamonds up, and the toast says how much. */
@RunWith(RobolectricTestRunner::class)
class GiftCashOutTest {

    @Test
    fun giftValueTurnsIntoDiamonds() {
        // the me tab's profile row, then the profile's gift row: the learner's own gift page
        val main = ShellSteps.meTab(R.id.meData)
        main.findViewById<View>(R.id.meData).performClick()
        Start.next()!!.findViewById<View>(R.id.userDataGiftLayout).performClick()
        val gifts = Start.next()!!
        assertEquals("GiftActivity", gifts.javaClass.simpleName)
        gifts.findViewById<View>(R.id.cashOutBtn).performClick()
        val cash = Start.next()!!
        // 2 roses and 3 roses (5 each) and a panda (50)
        assertTrue(Start.waitFor { cash.findViewById<TextView>(R.id.giftValueView).text.toString() == "75" })
        // its help shows the cash-out rules (/v2/talk/withdrawal-rules)
        cash.findViewById<View>(R.id.iconRight).performClick()
        assertTrue(Start.waitFor { Start.dialog()?.findViewById<TextView>(R.id.cashHelpContentView)?.text?.contains("Cash out from 50 gift value") == true })
        Start.dialog()!!.dismiss()
        // cashing out: each pay method of /v2/talk/withdrawal-channel is a row to choose
        cash.findViewById<View>(R.id.cashOutBtn).performClick()
        val cashEdit = Start.next()!! as CashOutEditActivity
        assertTrue(Start.waitFor { cashEdit.channels.size == 2 })
        cashEdit.findViewById<View>(R.id.cashOutTypeLayout).performClick()
        assertTrue(Start.waitFor { dialogRows(R.id.cashMethodsRecyclerView) == 2 })
        cashEdit.finish()
        cash.findViewById<View>(R.id.transformationBtn).performClick()
        val edit = Start.next()!! as CashOutEditActivity
        // the balance and the channel's rate loaded
        assertTrue(Start.waitFor { edit.giftValue == 75 && edit.transformRate > 0 })
        edit.findViewById<TextView>(R.id.giftValueEditView).text = "20"
        edit.findViewById<View>(R.id.cashOutBtn).performClick()
        // the confirm dialog's title has no placeholder left
        assertEquals("Transformation", Start.dialog()!!.findViewById<TextView>(R.id.dialogTalkCashTitle).text.toString())
        Start.dialog()!!.findViewById<View>(R.id.dialogTalkCashMessageBtn).performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/talk/withdrawal").size == 1 })
        assertEquals("transform", Backend.posted("/v2/talk/withdrawal")[0]["subtype"])
        assertTrue(Start.waitFor { ShadowToast.getTextOfLatestToast() == "Transformation success: 20" })
        assertTrue(Start.waitFor { cash.findViewById<TextView>(R.id.giftValueView).text.toString() == "55" })
    }
}
