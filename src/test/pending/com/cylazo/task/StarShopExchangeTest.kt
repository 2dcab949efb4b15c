package com.cylazo.task

import com.cylazo.discover.DiscoverClickListener
import com.cylazo.model.CardStardustCard
import com.cylazo.model.CardStardustIndex
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The stardust an exchange needs. */
@RunWith(RobolectricTestRunner::class)
class StarShopExchangeTest {

    @Test
    fun tooLittleStardustOpensNoExchange() {
        val shop = Robolectric.buildActivity(StarShopActivity::class.java).setup().get()
        val card = CardStardustCard(stardust_price = 50, can_exchange = 1, type = "draw_counter")

        DiscoverClickListener(card, 2, CardStardustIndex(stardust_num = 49), shop).onClick(shop.binding.root)

        assertNull(ShadowDialog.getLatestDialog())
    }
}
