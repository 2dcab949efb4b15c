/*
 * Each option view in a popup gets its own instance. Its type fixes the integer passed to the
 * Function1 listener, and the popup window is closed before that call in every branch, so the
 * listener never runs with the popup still open.
 */
package com.cylazo.talk.util;

import android.view.View;

import anim.PopupConfig;

import kotlin.jvm.functions.Function1;

// Dismisses the popup and reports the index bound to the clicked option.
public final class DialogChoiceClickListener implements View.OnClickListener {
	public final int type;
	public final PopupConfig dialogHolder;
	public final Function1 listener;

	public DialogChoiceClickListener(PopupConfig dialogHolder, Function1 listener, int type) {
		this.type = type;
		this.dialogHolder = dialogHolder;
		this.listener = listener;
	}

	@Override
	public final void onClick(View it) {
		// Types 0 to 3 report 1 to 4, and type 4 reports 0. Types 5 and 6 report 1 and 2, and any
		// other type reports 3. For example, type 2 reports 3 and type 9 falls to the default and
		// reports 3.
		switch (type) {
			case 0:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(1);
				return;
			case 1:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(2);
				return;
			case 2:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(3);
				return;
			case 3:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(4);
				return;
			case 4:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(0);
				return;
			case 5:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(1);
				return;
			case 6:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(2);
				return;
			default:
				dialogHolder.getPopupWindow().dismiss();
				listener.invoke(3);
				return;
		}
	}
}
