/*
 * Function1 that unboxes its Integer argument and returns Unit without otherwise using it.
 */
package com.cylazo.talk.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QAnswerCallback implements Function1 {
	@Override
	public final Object invoke(Object o) {
		((Integer) o).intValue();
		int i = QAnswerListView.initialState;
		return Unit.INSTANCE;
	}
}
