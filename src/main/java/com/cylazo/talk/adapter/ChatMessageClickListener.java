/*
 * Turns a tap on a chat message row into one of several actions chosen by kind: opening the
 * sender's profile, opening the message image full screen, casting one of two votes through the
 * adapter, or copying the message id. The adapter's context is read at click time, so an adapter
 * with no context makes the screen-opening kinds do nothing, while the kinds that call the adapter
 * still run.
 */
package com.cylazo.talk.adapter;

import android.content.Context;
import android.view.View;

import com.cylazo.base.ImageViewActivity;
import com.cylazo.me.UserDataActivity;
import com.cylazo.model.ChatMessageContent;
import com.cylazo.model.ChatMessageModel;
import com.cylazo.model.TalkUser;

import ui.ViewUtils;

public final class ChatMessageClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int kind;
    public final ChatMessageAdapter adapter;
    public final ChatMessageModel message;
    public ChatMessageClickListener(ChatMessageAdapter adapter, ChatMessageModel message, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.message = message;
    }
    @Override
    public void onClick(View it) {
        switch (this.kind) {
            // Kind 0 opens UserDataActivity with the sender uid under "tid"; a message with no
            // sender or no uid still opens it, with an empty id.
            case 0: {
                Context context = adapter.context;
                if (context != null) {
                    TalkUser fromUser = this.message.getFromUser();
                    String uid;
                    if (fromUser == null || (uid = fromUser.getUid()) == null) {
                        uid = "";
                    }
                    ViewUtils.startWithExtra(context, "tid", uid, UserDataActivity.class);
                }
                return;
            }
            // Kind 1 passes the message content under "image" and falls back to an empty string
            // when the data or its content is missing.
            case 1: {
                Context context = adapter.context;
                if (context != null) {
                    ChatMessageContent dataJson = this.message.getData_json();
                    String content;
                    if (dataJson == null || (content = dataJson.getContent()) == null) {
                        content = "";
                    }
                    ViewUtils.startWithExtra(
                            context,
                            "image", content,
                            ImageViewActivity.class
                    );
                }
                return;
            }
            // Kinds 2 and 3 differ only in the first argument, 1 or 2, handed to sendThinkVote.
            case 2: {
                adapter.sendThinkVote(1, message);
                return;
            }
            case 3: {
                adapter.sendThinkVote(2, this.message);
                return;
            }
            case 4: {
                adapter.copyMessageId(this.message);
                return;
            }
            // Any kind outside 0 to 4 behaves exactly like kind 1.
            default: {
                Context context = adapter.context;
                if (context != null) {
                    ChatMessageContent dataJson = this.message.getData_json();
                    String content;
                    if (dataJson == null || (content = dataJson.getContent()) == null) {
                        content = "";
                    }
                    ViewUtils.startWithExtra(
                        context,
                        "image", content,
                        ImageViewActivity.class
                    );
                }
                return;
            }
        }
    }
}
