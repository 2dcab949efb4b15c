/*
 * Defines what a chat list must offer: adding, removing and replacing messages by model or by id,
 * showing and removing a loading row, scrolling and sending. Every send path ends in the
 * seven-argument sendMessage. The static $default helper and the two default overloads fill in the
 * arguments they leave out, and both overloads always pass enabled as false and a null second
 * message.
 */
package com.cylazo.ai.util;

import com.cylazo.model.ChatMessageContent;
import com.cylazo.model.ChatMessageModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public interface ChatListManager {
    void addContentMessage(String id, ChatMessageContent chatMessageContent);

    void addMessage(ChatMessageModel chatMessageModel);

    void addTextMessage(String id, String text, boolean flag);

    void clear();

    String getLastId();

    int getListSize();

    boolean hasMessages();

    boolean isLoading();

    void removeMessage(ChatMessageModel chatMessageModel);

    void removeMessageById(String id);

    void reset();

    void scrollToEnd();

    void sendMessage(String text, boolean flag, String firstId, String secondId, boolean enabled, ChatMessageModel chatMessageModel, ChatMessageModel chatMessageModel2);

    void setMessages(ArrayList arrayList);

    void showLoading();

    void updateId(String oldId, String newId);

    void updateMessage(ChatMessageModel chatMessageModel, Function0 function0);

    // Each bit set in mask replaces the matching argument with its default value.
    static void sendMessageWithDefaults$default(ChatListManager chatListManager, String text, boolean flag, String firstId, String secondId, ChatMessageModel chatMessageModel, ChatMessageModel chatMessageModel2, int mask) {
        // Bits 1 and 2 are never tested, so text and flag always pass through unchanged.
        if ((mask & 4) != 0) {
            firstId = null;
        }
        if ((mask & 8) != 0) {
            secondId = null;
        }
        if ((mask & 32) != 0) {
            chatMessageModel = null;
        }
        if ((mask & 64) != 0) {
            chatMessageModel2 = null;
        }
        // Bit 16 is read inversely: enabled is true unless that bit is set. For mask 36 (4 + 32),
        // firstId and chatMessageModel become null and enabled is true.
        chatListManager.sendMessage(text, flag, firstId, secondId, (mask & 16) == 0, chatMessageModel, chatMessageModel2);
    }

    void removeLoading();

    /** The streamed reply's text (TaskRunnable 14): no loading row, no root message. */
    default void sendMessageWithDefaults(String text, boolean done, String id, String audio, ChatMessageModel userMessage) {
        sendMessage(text, done, id, audio, false, userMessage, null);
    }

    /** A part of the streamed reply shown before it is done, with the file its speech goes to. */
    default void sendMessageWithDefaults(String text, boolean done, String audio) {
        sendMessage(text, done, null, audio, false, null, null);
    }
}
