/*
 * Supplies one of three values on demand, picked by the type code: a date formatter built from a
 * string resource, the week string array, or the result of closing a dialog. Each branch casts the
 * target directly, so its runtime class must match the chosen case.
 */
package com.cylazo.encourage;

import android.app.Dialog;
import android.content.Context;

import com.cylazo.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EncourageSupplier implements Function0 {
    public final int type;
    public final Object target;

    public EncourageSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        // Types 0 and 1 expect an EncourageActivity target; any other value expects a Dialog and
        // returns Unit.
        switch (type) {
            case 0: {
                Context context = (EncourageActivity) target;
                int index = EncourageActivity.INITIAL_INDEX;
                // Locale.ENGLISH keeps month and day names in English whatever the device locale.
                return new SimpleDateFormat(context.getString(R.string.check_time_format), Locale.ENGLISH);
            }
            case 1: {
                int index = EncourageActivity.INITIAL_INDEX;
                return ((EncourageActivity) target).getResources().getStringArray(R.array.week);
            }
            default:
                Dialog dialog = (Dialog) target;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
        }
    }
}
