/*
 * Deferred actions for a WriteBoardDialog, chosen by the action code given at construction, each
 * reading and writing the owner's fields directly. Code 0 logs the start-writing event once after
 * a click has armed startWritePending. Code 1 shows the "+1" coin badge, chains a code-2 instance
 * through runDelayed and refreshes the owner. Any other code hides the badge. Every view access
 * tolerates a null binding.
 */
package com.cylazo.course.fragment;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import anim.ViewAnimationsKt;

import app.binding2.WriteDialogBinding;

import com.cylazo.ext.ExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class WriteBoardAction implements Function0<Unit> {
    private final WriteBoardDialog owner;
    private final int action;

    public WriteBoardAction(WriteBoardDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (action) {
            case 0: {
                // The flag is cleared before logging, so each arming by WriteBoardClickListener
                // yields at most one event even if this action runs repeatedly.
                if (owner.startWritePending) {
                    owner.startWritePending = false;
                    Context context = owner.getContext();
                    if (context != null) {
                        androidx.datastore.preferences.AnalyticsTracker.logEvent(context, "writingBoard_startWrite");
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                WriteDialogBinding binding = owner.binding;
                if (binding != null) {
                    TextView coinNumber = binding.coinNumber;
                    if (coinNumber != null) {
                        ViewUtils.setText(coinNumber, "+1");
                    }
                }
                WriteDialogBinding binding1 = owner.binding;
                if (binding1 != null) {
                    LinearLayout coinLayout = binding1.coinLayout;
                    if (coinLayout != null) {
                        ViewAnimationsKt.popIn(coinLayout);
                    }
                }
                // The new instance with code 2 falls into the default branch, so after the 1000L
                // delay passed to runDelayed the badge shown above is hidden again.
                ExtKt.runDelayed(owner, 1000L, new WriteBoardAction(owner, 2));
                owner.updateState();
                return Unit.INSTANCE;
            }

            default: {
                WriteDialogBinding binding = owner.binding;
                if (binding != null) {
                    LinearLayout coinLayout = binding.coinLayout;
                    if (coinLayout != null) {
                        ViewUtils.hideView(coinLayout);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
