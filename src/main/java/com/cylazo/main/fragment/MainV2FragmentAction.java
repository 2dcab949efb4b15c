/*
 * Wraps one call as a Kotlin Function0: invoke runs loadStudyPosition on the stored fragment with
 * the stored flag, then returns Unit.
 */
package com.cylazo.main.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainV2FragmentAction implements Function0 {
    public final MainV2Fragment fragment;
    public final boolean flag;

    public MainV2FragmentAction(MainV2Fragment mainV2Fragment, boolean flag) {
        this.fragment = mainV2Fragment;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.fragment.loadStudyPosition(this.flag);
        return Unit.INSTANCE;
    }
}
