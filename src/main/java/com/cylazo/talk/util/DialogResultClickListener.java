/*
 * Click listener that passes an integer result to a Function1 and dismisses a dialog. The type
 * fixes both the value and whether the dialog closes before or after the callback. The two
 * constructors differ only in argument order.
 */
package com.cylazo.talk.util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DialogResultClickListener implements View.OnClickListener {
	public final int type;
	public final Dialog dialog;
	public final Function1 callback;

	public DialogResultClickListener(Dialog dialog, Function1 callback, int type) {
		this.type = type;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// Types 0 to 3, 10, 11 and anything above 11 dismiss before the callback. Types 4 to 9
		// call back while the dialog is still showing.
		switch (type) {
			// Types 0 to 3 alternate: even types report 1 and odd types report 2.
			case 0:
				dialog.dismiss();
				callback.invoke(1);
				return;
			case 1:
				dialog.dismiss();
				callback.invoke(2);
				return;
			case 2:
				dialog.dismiss();
				callback.invoke(1);
				return;
			case 3:
				dialog.dismiss();
				callback.invoke(2);
				return;
			// Types 4 to 9 report -1, 0, 1, 2, 1 and 0 in turn; for example, type 6 reports 1.
			case 4:
				callback.invoke(-1);
				dialog.dismiss();
				return;
			case 5:
				callback.invoke(0);
				dialog.dismiss();
				return;
			case 6:
				callback.invoke(1);
				dialog.dismiss();
				return;
			case 7:
				callback.invoke(2);
				dialog.dismiss();
				return;
			case 8:
				callback.invoke(1);
				dialog.dismiss();
				return;
			case 9:
				callback.invoke(0);
				dialog.dismiss();
				return;
			case 10:
				dialog.dismiss();
				callback.invoke(1);
				return;
			case 11:
				dialog.dismiss();
				callback.invoke(2);
				return;
			// Any type above 11 reports 1.
			default:
				dialog.dismiss();
				callback.invoke(1);
				return;
		}
	}

	public DialogResultClickListener(Function1 callback, Dialog dialog, int type) {
		this.type = type;
		this.callback = callback;
		this.dialog = dialog;
	}
}
