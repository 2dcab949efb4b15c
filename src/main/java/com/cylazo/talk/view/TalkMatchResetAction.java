/*
 * Type 0 rewinds talkMatchSVGA1 to progress zero and launches the endDivision coroutine on the
 * view. Type 1 only rewinds talkMatchSVGA2, and any other type only rewinds talkMatchSVGA3. Every
 * branch returns Unit.
 */
package com.cylazo.talk.view;

import com.cylazo.ext.TextViewExt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Resets the match animations of a {@link TalkTopicView}. */
public final class TalkMatchResetAction implements Function0 {
	public final int type;
	public final TalkTopicView view;

	public TalkMatchResetAction(TalkTopicView view, int type) {
		this.type = type;
		this.view = view;
	}

	@Override
	public final Object invoke() {
		switch (type) {
			case 0: {
				int i = TalkTopicView.DEFAULT_INDEX;
				// The user count is read into an int before launching, so the coroutine receives
				// the size at click time even if the list changes later.
				int userCount = this.view.getUserList().size();
				this.view.binding.talkMatchSVGA1.setProgress(0.0f);
				TextViewExt.launch(this.view, new TalkTopicView$endDivision$1(this.view, userCount, null));
				return Unit.INSTANCE;
			}
			case 1:
				this.view.binding.talkMatchSVGA2.setProgress(0.0f);
				return Unit.INSTANCE;
			default:
				this.view.binding.talkMatchSVGA3.setProgress(0.0f);
				return Unit.INSTANCE;
		}
	}
}
