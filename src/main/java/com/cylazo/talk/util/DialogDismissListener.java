package com.cylazo.talk.util;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final int type;

	/** The confirm action and the shared choice of a confirm dialog (type 2); null for the others. */
	public final kotlin.jvm.functions.Function0<?> back;
	public final kotlin.jvm.internal.Ref.IntRef ref;

	public DialogDismissListener(int type) {
		this.type = type;
		this.back = null;
		this.ref = null;
	}

	/**
	 * A confirm dialog (the coin exchange): its button records 1 in [ref] before closing it, so the
	 * close runs [back] only after a confirmation; a plain close runs nothing.
	 */
	public DialogDismissListener(int type, kotlin.jvm.functions.Function0<?> back, kotlin.jvm.internal.Ref.IntRef ref) {
		this.type = type;
		this.back = back;
		this.ref = ref;
	}

	// Clears the "shown" flag that belongs to the dismissed dialog.
	@Override
	public final void onDismiss(DialogInterface it) {
		if (back != null) {
			if (ref != null && ref.element == 1) {
				back.invoke();
			}
			return;
		}
		// Each type resets one separate static flag so the matching dialog can be shown again; any
		// type above 1 clears dialogShown.
		switch (type) {
			case 0:
				com.bumptech.glide.d_2.a = false;
				return;
			case 1:
				TalkDialogs.bottomSheetShown = false;
				return;
			default:
				TalkDialogs.messageDialogShown = false;
				return;
		}
	}
}
