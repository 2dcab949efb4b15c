/*
 * Calls RankingCountdownSubscriber.onNext by hand on a fragment hosted in a set-up activity. The
 * seconds left sit in a Ref.LongRef that the test changes between ticks. 61 seconds show as 01:01,
 * and a negative count brings up the receive button.
 */
package com.cylazo.ranking

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/** The reward countdown of the ranking page. */
@RunWith(RobolectricTestRunner::class)
class RankingRulesTest {

    @Test
    fun theCountdownShowsEachSecondThenTheReceiveButton() {
        val fragment = RankingV2Fragment()
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The subscriber reads the remaining seconds from this ref, so changing element between
        // calls changes what the next tick shows.
        val left = Ref.LongRef().apply { element = 61 }
        val tick = RankingCountdownSubscriber(left, fragment)
        tick.onNext(0L)
        assertEquals("01:01", fragment.binding.rankingRewardInfoTimeView.text.toString())
        left.element = -1
        tick.onNext(1L)
        assertEquals(android.view.View.VISIBLE, fragment.binding.rankingRewardReceiveView.visibility)
    }
}
