/*
 * Click listener on a result view. Both types stop the view's timer first, then call reset for
 * type 0 or hide for any other type on the view's listener.
 */
package com.cylazo.talk.view;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {
	public final int type;
	public final TalkResultView view;

	public ResultClickListener(TalkResultView view, int type) {
		this.type = type;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0: {
				int i = TalkResultView.STATE_IDLE;
				this.view.stopTimer();
				TalkListener l = this.view.listener;
				// A null listener is skipped, but the timer is still stopped.
				if (l != null) {
					l.reset();
				}
				return;
			}
			default: {
				int i = TalkResultView.STATE_IDLE;
				this.view.stopTimer();
				TalkListener l = this.view.listener;
				if (l != null) {
					l.hide();
				}
				return;
			}
		}
	}
}
