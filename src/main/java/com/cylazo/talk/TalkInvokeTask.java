/*
 * Runs one of three actions chosen by kind, as a Kotlin Function0. Kind 0 passes a generated
 * session to a QaChatActivity. Kinds 1 and 2 remove a user from a topic room's group through
 * TalkSocketManager. obj and ctx change type with kind, and the casts below rely on that pairing.
 */
package com.cylazo.talk;

import com.cylazo.model.TalkSessionGenerate;
import com.cylazo.model.TalkUser;
import com.cylazo.talk.util.TalkSocketManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 会话生成后的回调，以及从房间移除成员的任务。
 */
public final class TalkInvokeTask implements Function0<Unit> {
    public final int kind;
    public final Object obj;
    public final Object ctx;

    public TalkInvokeTask(int kind, Object obj, Object ctx) {
        this.kind = kind;
        this.obj = obj;
        this.ctx = ctx;
    }

    @Override
    public final Unit invoke() {
        int i = this.kind;
        Object obj = this.obj;
        Object ctx = this.ctx;
        switch (i) {
            case 0:
                ((QaChatActivity) obj).onSessionCreated((TalkSessionGenerate) ctx);
                return Unit.INSTANCE;
            case 1:
                // Kind 1: obj is already the user id String, and ctx must be a TalkTopicActivity.
                TalkSocketManager.INSTANCE.removeUser((String) obj, ((TalkTopicActivity) ctx).groupId);
                return Unit.INSTANCE;
            default:
                // Any other kind: obj is a TalkUser, and its numeric uid is turned into a String.
                // For example, uid 42 becomes "42".
                TalkSocketManager.INSTANCE.removeUser(String.valueOf(((TalkUser) obj).getUid()), ((TalkTopicActivity) ctx).groupId);
                return Unit.INSTANCE;
        }
    }
}
