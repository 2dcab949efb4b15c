/*
 * Click listener that switches the watch-list dialog's table tab. Type 0 selects tab 0 and every
 * other type selects tab 1, both through TalkDialogs.updateTableTabs on the stored binding.
 */
package com.cylazo.talk.util;

import android.view.View;

import app.binding2.DialogTalkWatchListBinding;

public final class ChoiceClickListener implements View.OnClickListener {
	public final int type;
	public final DialogTalkWatchListBinding owner;

	public ChoiceClickListener(DialogTalkWatchListBinding owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View it) {
		switch (type) {
			case 0:
				TalkDialogs.updateTableTabs(owner, 0);
				return;
			default:
				TalkDialogs.updateTableTabs(owner, 1);
				return;
		}
	}
}
