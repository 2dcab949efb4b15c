/*
 * Lazy value factory that dispatches by type on a target held as Object. Type 0 builds a
 * TalkFollowAdapter for the follow list's uid, type 1 returns the gift send-to string, type 2
 * returns a time format string, and any other type invokes the target as a Function0 and returns
 * Unit.
 */
package com.cylazo.talk.view;

import android.view.View;

import com.cylazo.R;
import com.cylazo.talk.TalkWordActivity;
import com.cylazo.talk.adapter.TalkFollowAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewSupplier implements Function0 {
	public final int type;
	public final Object target;

	/**
	 * The target must match the cast its type uses in invoke, or the call throws
	 * ClassCastException.
	 */
	public ViewSupplier(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0: {
				FollowListView view = (FollowListView) target;
				return new TalkFollowAdapter(view.getUid(), false, false, null);
			}
			case 1: {
				View view = (TalkBaseView) target;
				int i = TalkBaseView.DEFAULT_STATE;
				return view.getContext().getString(R.string.gift_send_to);
			}
			case 2: {
				View view = (TalkResultView) target;
				int i = TalkResultView.STATE_IDLE;
				// Inside TalkWordActivity the view gets format 2; any other context, such as a
				// different activity, gets format 1.
				return view.getContext() instanceof TalkWordActivity
						? view.getContext().getString(R.string.talk_result_time_format2)
						: view.getContext().getString(R.string.talk_result_time_format1);
			}
			default: {
				((Function0) target).invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
