/*
 * Click listener that reports a choice to a MomentEditCallback and then dismisses the dialog.
 */
package com.cylazo.talk.util;

import android.app.Dialog;
import android.view.View;

import com.cylazo.talk.MomentEditCallback;

public final class DialogIntClickListener implements View.OnClickListener {
	public final int type;
	public final MomentEditCallback listener;
	public final Dialog dialog;

	public DialogIntClickListener(MomentEditCallback listener, Dialog dialog, int type) {
		this.type = type;
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View it) {
		switch (type) {
			// Type 0 reports 1 and any other type reports 0. In both branches the callback runs
			// before the dialog is dismissed.
			case 0:
				listener.invoke(1);
				dialog.dismiss();
				return;
			default:
				listener.invoke(0);
				dialog.dismiss();
				return;
		}
	}
}
