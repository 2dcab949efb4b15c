package com.cylazo.ranking

import com.cylazo.model.RankingUserInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/** The reward countdown and the ranking change that the change screen shows. */
@RunWith(RobolectricTestRunner::class)
class RankingRulesTest {

    @Test
    fun theCountdownShowsEachSecondThenTheReceiveButton() {
        val fragment = RankingV2Fragment()
        val host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val left = Ref.LongRef().apply { element = 61 }
        val tick = RankingCountdownSubscriber(left, fragment)
        tick.onNext(0L)
        assertEquals("01:01", fragment.binding.rankingRewardInfoTimeView.text.toString())
        left.element = -1
        tick.onNext(1L)
        assertEquals(android.view.View.VISIBLE, fragment.binding.rankingRewardReceiveView.visibility)
    }

    @Test
    fun aPlaceDifferentFromTheLastShownIsAChange() {
        val users = listOf(RankingUserInfoModel(uid = 7), RankingUserInfoModel(uid = 3), RankingUserInfoModel(uid = 9))
        RankingHelper.currentIndex = RankingHelper.placeOf(3, users)
        RankingHelper.lastIndex = 3
        assertEquals(2, RankingHelper.currentIndex)
        assertTrue(RankingHelper.hasRankingChange())
        RankingHelper.lastIndex = 2
        assertFalse(RankingHelper.hasRankingChange())
        assertEquals(0, RankingHelper.placeOf(5, users))
    }
}
