/*
 * Function0 callback for SparringDetailActivity: code 0 opens ChaoTXActivity, and every other code
 * starts a chat.
 */
package com.cylazo.sparring;

import com.cylazo.me.vip.ChaoTXActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class DetailAction implements Function0<Unit> {
    // Selects which action this callback runs.
    public final int action;
    public final SparringDetailActivity activity;

    public DetailAction(SparringDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        SparringDetailActivity activity = this.activity;
        switch (this.action) {
            case 0:
                ViewUtils.open(activity, ChaoTXActivity.class, false);
                return Unit.INSTANCE;
            case 1:
                // A null session id is passed here, unlike DetailClickListener code 0, which can
                // pass the id of a session to continue.
                activity.startChat(null);
                return Unit.INSTANCE;
            // Codes other than 0 and 1 behave the same as 1.
            default:
                activity.startChat(null);
                return Unit.INSTANCE;
        }
    }
}
