package com.cylazo.ranking;

import androidx.lifecycle.l0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.i0_2;

/**
 * Wraps the reward launch as a Function0 so it can be passed where a no-argument callback is
 * expected; it always returns Unit.
 */
public final class RankingRewardInvoker implements Function0 {

    public final RankingRewardReceiveActivity activity;

    public final int index;

    public RankingRewardInvoker(RankingRewardReceiveActivity rankingRewardReceiveActivity, int index) {
        this.activity = rankingRewardReceiveActivity;
        this.index = index;
    }

    /**
     * Returns immediately after starting the coroutine; the reward work runs later and is
     * cancelled if the activity's lifecycle scope ends first.
     */
    @Override
    public final Object invoke() {
        RankingRewardReceiveActivity rankingRewardReceiveActivity = this.activity;
        // Launches the reward coroutine in the activity's lifecycle scope
        i0_2.s(l0_2.f(rankingRewardReceiveActivity), null, null, new RankingRewardReceiveActivity$create$2$1$1(rankingRewardReceiveActivity, index, null), 3);
        return Unit.INSTANCE;
    }
}
