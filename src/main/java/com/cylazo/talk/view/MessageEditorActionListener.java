/*
 * Editor-action listener that sends the current message of a TalkMessageView when the keyboard's
 * send action fires.
 */
package com.cylazo.talk.view;

import android.view.KeyEvent;
import android.widget.TextView;

public final class MessageEditorActionListener implements TextView.OnEditorActionListener {
	public final TalkMessageView messageView;

	public MessageEditorActionListener(TalkMessageView messageView) {
		this.messageView = messageView;
	}

	// Action id 4 is the IME "send" action.
	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			int i = TalkMessageView.DEFAULT_STATE;
			if (actionId == 4) {
				messageView.sendMessage();
			}
			// Returning false leaves the event unconsumed, so the text view still runs its default
			// handling for the action.
			return false;
		}
}
