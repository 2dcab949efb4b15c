/*
 * Callback offering reset, hide and show-message actions; ResultClickListener calls reset and
 * hide.
 */
package com.cylazo.talk.view;

public interface TalkListener {
	void reset();

	void hide();

	void showMessage(String message);
}
