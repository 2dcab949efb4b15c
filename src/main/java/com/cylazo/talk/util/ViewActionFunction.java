/*
 * Zero-argument function that shows the view for type 0 or hides it for every other type, then
 * runs the follow-up callback and returns Unit.
 */
package com.cylazo.talk.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class ViewActionFunction implements Function0 {
	public final int type;
	public final View view;
	public final Function0 callback;

	public ViewActionFunction(View view, Function0 callback, int type) {
		this.type = type;
		this.view = view;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0: {
				ViewUtils.visible(view);
				// Unlike the hide branch, this branch has no null check, so type 0 needs a
				// non-null callback.
				this.callback.invoke();
				return Unit.INSTANCE;
			}
			default: {
				ViewUtils.gone(view);
				Function0 callback = this.callback;
				if (callback != null) {
					callback.invoke();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
