package com.cylazo.talk.util;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final int type;

	public DialogDismissListener(int type) {
		this.type = type;
	}

	// Clears the "shown" flag that belongs to the dismissed dialog.
	@Override
	public final void onDismiss(DialogInterface it) {
		// Each type resets one separate static flag so the matching dialog can be shown again; any
		// type above 1 clears messageDialogShown.
		switch (type) {
			case 0:
				com.bumptech.glide.BaseRecordListener.dialogShown = false;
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
