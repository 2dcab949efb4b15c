/*
 * Function0 that dispatches by type. Type 0 returns the result of onFirstAnimEnd, type 1 returns
 * the result of onSecondAnimEnd, and any other type returns Unit.
 */
package com.cylazo.talk.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callbacks of the division animation. */
public final class DivisionAnimSupplier implements Function0 {
	public final int type;

	public DivisionAnimSupplier(int type) {
		this.type = type;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0:
				return TalkWordView$divisionAnim$1$1.onFirstAnimEnd();
			case 1:
				return TalkWordView$divisionAnim$1$1.onSecondAnimEnd();
			default: {
				int i = TalkTopicView.DEFAULT_INDEX;
				return Unit.INSTANCE;
			}
		}
	}
}
