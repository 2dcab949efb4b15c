/*
 * Callback whose kind picks the screen it acts on. Kind 0 shows the lesson detail loading dialog
 * and then posts the extension view; any other kind reloads the lesson list. The activity must
 * match the kind, since each branch casts it.
 */
package com.cylazo.discover2;

import com.cylazo.base.CylaZoBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonActivityAction implements Function0 {

    public final int kind;
    public final CylaZoBaseActivity activity;

    public LessonActivityAction(CylaZoBaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Discover2LessonDetailActivity detailActivity = (Discover2LessonDetailActivity) activity;
                detailActivity.showLoadingDialog();
                detailActivity.postExtensionView();
                return Unit.INSTANCE;
            }
            default:
                ((Discover2LessonListActivity) activity).reload();
                return Unit.INSTANCE;
        }
    }
}
