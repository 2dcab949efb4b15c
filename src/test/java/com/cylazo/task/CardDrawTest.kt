package com.cylazo.task

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Backend
import com.cylazo.R
import com.cylazo.ext.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Start

/** A card drawn from a picked set (cylazo://card-home), or bought with stardust for a picked set, joins the learner's collection of that set. */
@RunWith(RobolectricTestRunner::class)
class CardDrawTest {

    @Test
    fun aDrawnCardCountsInItsSet() {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppUtils.routeUri(host, "cylazo://card-home", "", "", null)
        val draw = Start.next()!! as CardDetailActivity
        assertTrue(Start.waitFor { draw.binding.cardDrawView.isEnabled && draw.home != null })
        draw.binding.cardDrawView.performClick()
        // the draw's animations end (the renderer stand-in plays each in no time): the sets are offered
        assertTrue(Start.waitFor { draw.binding.cardItem1View.text.toString() == "Animals" })
        draw.binding.cardItem1View.performClick()
        assertTrue(Start.waitFor { Backend.posted("/v2/card/user/draw").size == 1 })
        assertEquals("1", Backend.posted("/v2/card/user/draw")[0]["type_id"])
        // the drawn card appears, then opens
        assertTrue(Start.waitFor { draw.binding.cardTopMsgView.text.toString() == "猫" && draw.binding.clickCloseView.visibility == View.VISIBLE })

        val intent = Intent(RuntimeEnvironment.getApplication(), CardListActivity::class.java).putExtra("type_id", "1")
        val list = Robolectric.buildActivity(CardListActivity::class.java, intent).setup().get()
        assertTrue(Start.waitFor { list.findViewById<TextView>(R.id.currentNumView).text.toString() == "1" })
    }

    /** The card home (its route, as the app opens it), once its data has come. */
    private fun cardHome(): CardDetailActivity {
        Backend.start()
        Start.signIn("learner@example.com", "learn123")
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        AppUtils.routeUri(host, "cylazo://card-home", "", "", null)
        val draw = Start.next()!! as CardDetailActivity
        assertTrue(Start.waitFor { draw.home != null })
        return draw
    }

    @Test
    fun theStarShopsCardComesFromThePickedSet() {
        val draw = cardHome()
        draw.binding.starShopLayoutView.performClick()
        val shop = Start.next()!!
        // "a card of a set you pick" costs 20 of the learner's 30 stardust
        assertTrue(Start.waitFor { "20" in Start.texts(shop.window.decorView) })
        (shop.window.decorView as android.view.ViewGroup).touchables.first { "20" in Start.texts(it) }.performClick()
        Start.dialog()!!.findViewById<View>(R.id.okView).performClick()
        val pick = Start.next()!! as CardDetailActivity
        val sets = pick.binding.cardTypeRecyclerView
        assertTrue(Start.waitFor { sets.childCount == 3 })
        sets.getChildAt(1).performClick()                   // Food
        assertTrue(Start.waitFor { Backend.posted("/v1/card/stardust/exchange").size == 1 })
        assertEquals("2", Backend.posted("/v1/card/stardust/exchange")[0]["type_id"])
        assertTrue(Start.waitFor { pick.binding.cardTopMsgView.text.toString() == "米饭" })
    }

    @Test
    fun theDrawsCollectionOpensTheSetsWithoutTheirBanner() {
        val draw = cardHome()
        draw.binding.cardCollectLayout.performClick()
        val sets = Start.next()!! as CardSetActivity
        assertTrue(Start.waitFor { sets.binding.recyclerView.adapter?.itemCount == 3 })
        // the banner leads to the draw the learner came from
        assertEquals(View.GONE, sets.binding.btnView.visibility)
    }
}
