/*
 * Interface for a chat input. It covers sending and validating text, toggling the keyboard and
 * emoji panel, clearing input, adding messages, showing a user or hint, and receiving a coded
 * result.
 */
package com.cylazo.talk.view;

import com.cylazo.model.ChatMessageModel;
import com.cylazo.model.TalkUser;

public interface TalkInputController {
	boolean send(String text);
	boolean validateInput(String text);
	void showKeyboard();
	void showEmojiPanel();
	void hideKeyboard();
	void hideEmojiPanel();
	void clearInput();
	void setSendEnabled(boolean enabled);
	void open();
	void addMessage(ChatMessageModel model);
	void showUser(TalkUser user);
	void onResult(int code, String field, String message);
	void showHint(String category);
}
