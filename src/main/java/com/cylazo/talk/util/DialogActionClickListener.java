/*
 * Click listener that runs a no-argument callback and dismisses a dialog, with the type choosing
 * the order. The two constructors take the same arguments in swapped order.
 */
package com.cylazo.talk.util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener implements View.OnClickListener {
	public final int type;
	public final Dialog dialog;
	public final Function0 callback;

	public DialogActionClickListener(Dialog dialog, Function0 callback, int type) {
		this.type = type;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			// Types 4 and 9 dismiss first, so the callback runs after the dialog is gone. Every
			// other type, for example 0, runs the callback while the dialog is still showing.
			case 4:
			case 9:
				dialog.dismiss();
				callback.invoke();
				return;
			default:
				callback.invoke();
				dialog.dismiss();
				return;
		}
	}

	public DialogActionClickListener(Function0 callback, Dialog dialog, int type) {
		this.type = type;
		this.callback = callback;
		this.dialog = dialog;
	}
}
