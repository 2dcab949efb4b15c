/*
 * Callback for sending and validating text and for toggling the sending state.
 */
package com.cylazo.talk.view;

public interface TalkSendCallback {
	boolean send(String text);
	boolean validateText(String text);
	void setSending(boolean sending);
}
