/*
 * Checks with Robolectric that the quest report's starting counts are worked back from the
 * report's totals, and that a stardust card costing more than the learner holds opens no exchange
 * dialog. A fake backend is started before each test.
 */
package com.cylazo.task

import android.content.Intent
import android.view.View
import backend.Backend
import com.cylazo.R
import com.cylazo.discover.DiscoverClickListener
import com.cylazo.model.CardStardustCard
import com.cylazo.model.CardStardustIndex
import com.cylazo.model.QuestUserComplete
import com.cylazo.model.QuestUserCompleteReport
import com.cylazo.model.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Draw tickets and coins counted on the quest report, and the stardust an exchange needs. */
@RunWith(RobolectricTestRunner::class)
class CardCountsTest {

    @Before
    fun backend() {
        Backend.start()
    }

    /**
     * A finished quest whose reward has the given type and value, with one unit of variation;
     * animation marks a reward that was already shown.
     */
    private fun quest(type: String, value: String, animation: Int? = null) =
        QuestUserComplete(reward = Reward(type = type, value = value), variation_num = 1, finished = 1, animation = animation)

    @Test
    fun theReportStartsFromTheCountsBeforeThisSessionsRewards() {
        val report = QuestUserCompleteReport(
            draw_counter = 5, coin = 300,
            quests = arrayListOf(quest("draw_card", "2"), quest("draw_card", "1", animation = 1), quest("coin", "200"))
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), TaskAcceptanceActivity::class.java)
            .putExtra("model", report)
        val activity = Robolectric.buildActivity(TaskAcceptanceActivity::class.java, intent).setup().get()

        // Works back from totals of 5 draws and 300 coins: the draw_card reward of 2 is taken off
        // but the animated 1 is not, leaving 5 - 2 = 3, and the coin reward leaves 300 - 200 =
        // 100.
        TaskSetupRunnable(activity, 0).run()

        // The already animated reward is not taken off again.
        assertEquals("3", activity.binding.drawCounterView.text.toString())
        assertEquals("100", activity.binding.coinView.text.toString())
    }

    @Test
    fun tooLittleStardustOpensNoExchange() {
        // Not created: the shop's layout holds PAGViews, which Robolectric can't instrument.
        val shop = Robolectric.buildActivity(StarShopActivity::class.java).get()
        val card = CardStardustCard(stardust_price = 50, can_exchange = 1, type = "draw_counter")

        // The listener gets 49 stardust against a price of 50, one short of the exchange.
        DiscoverClickListener(card, 2, CardStardustIndex(stardust_num = 49), shop).onClick(View(shop))

        assertNull(ShadowDialog.getLatestDialog())
        // Instead of a dialog, the shortage is reported by a toast with the not_enough_stardust
        // text.
        assertEquals(shop.getString(R.string.not_enough_stardust), ShadowToast.getTextOfLatestToast())
    }
}
