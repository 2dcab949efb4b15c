/*
 * Click listener that forwards a click to an object held as Object. Type 0 casts it to MomentView
 * and calls handleClick; other types cast it to ActionDispatcher and invoke it. The listener must
 * match the type's cast, or the click throws ClassCastException.
 */
package com.cylazo.talk.view;

import android.view.View;

import com.cylazo.course.template.ActionDispatcher;

public final class ActionClickListener implements View.OnClickListener {
	public final int type;
	public final Object listener;

	public ActionClickListener(Object listener, int type) {
		this.type = type;
		this.listener = listener;
	}

	@Override
	public final void onClick(View it) {
		switch (type) {
			case 0: {
				int i = MomentView.DEFAULT_STATE;
				((MomentView) listener).handleClick();
				return;
			}
			default: {
				int i = MomentView.DEFAULT_STATE;
				((ActionDispatcher) listener).invoke();
				return;
			}
		}
	}
}
