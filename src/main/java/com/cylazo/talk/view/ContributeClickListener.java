/*
 * Click listener that opens TalkContributeActivity from the stored context through
 * ViewUtils.startActivity, passing false as the last argument. Type 0 and every other type start
 * the same activity, so the type only chooses between two branches with the same effect.
 */
package com.cylazo.talk.view;

import android.content.Context;
import android.view.View;

import com.cylazo.talk.TalkContributeActivity;

import ui.ViewUtils;

public final class ContributeClickListener implements View.OnClickListener {
	public final int type;
	public final Context context;

	public ContributeClickListener(Context context, int type) {
		this.type = type;
		this.context = context;
	}

	@Override
	public final void onClick(View it) {
		switch (type) {
			case 0: {
				int i = TalkTopicView.DEFAULT_INDEX;
				ViewUtils.startActivity(context, TalkContributeActivity.class, false);
				return;
			}
			default: {
				int i = TalkWordView.DEFAULT_STATE;
				ViewUtils.startActivity(context, TalkContributeActivity.class, false);
				return;
			}
		}
	}
}
