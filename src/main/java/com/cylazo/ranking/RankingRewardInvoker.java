/*
 * Wraps a reward claim as a no-argument Kotlin function: invoking it calls receive on the stored
 * activity with the stored index and returns Unit, so it can be handed to code expecting a
 * Function0.
 */
package com.cylazo.ranking;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class RankingRewardInvoker implements Function0 {

    public final RankingRewardReceiveActivity activity;

    public final int index;

    public RankingRewardInvoker(RankingRewardReceiveActivity rankingRewardReceiveActivity, int index) {
        this.activity = rankingRewardReceiveActivity;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        RankingRewardReceiveActivity rankingRewardReceiveActivity = this.activity;
        // Launches the reward coroutine in the activity's lifecycle scope
        rankingRewardReceiveActivity.receive(index);
        return Unit.INSTANCE;
    }
}
