/*
 * Callbacks for the level test result screen. Type 0 reads the isGuide intent extra, which
 * defaults to false when absent. Type 1 finishes the activity, and any other type calls
 * navigateNext.
 */
package com.cylazo.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LevelTestResultSupplier implements Function0 {
    public final int type;
    public final GuideLevelTestResultActivity activity;

    public LevelTestResultSupplier(GuideLevelTestResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        GuideLevelTestResultActivity guideLevelTestResultActivity = this.activity;
        switch (type) {
            case 0: {
                // The boolean is boxed because Function0 returns Object; the other cases return
                // Unit instead.
                return Boolean.valueOf(guideLevelTestResultActivity.getIntent().getBooleanExtra("isGuide", false));
            }
            case 1: {
                guideLevelTestResultActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                guideLevelTestResultActivity.navigateNext();
                return Unit.INSTANCE;
            }
        }
    }
}
