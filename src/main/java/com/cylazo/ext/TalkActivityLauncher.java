/*
 * Deferred action that opens a talk screen through ViewUtils.startActivity with the given context.
 * Type 0 launches TalkTopicActivity, and any other type launches TalkWordActivity. When the group
 * id is non-empty, the bundle carries it along with isVisitor set to true; with a null or empty id
 * the bundle stays empty. Both branches return Unit, as Function0 requires a value.
 */
package com.cylazo.ext;

import android.content.Context;
import android.os.Bundle;

import com.cylazo.talk.TalkTopicActivity;
import com.cylazo.talk.TalkWordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.ViewUtils;

public final class TalkActivityLauncher implements Function0 {
    public final int type;
    public final String groupId;
    public final Context context;

    public TalkActivityLauncher(int type, String groupId, Context context) {
        this.type = type;
        this.groupId = groupId;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                Bundle bundle = new Bundle();
                String groupId = this.groupId;
                // The null check runs before length, so a missing id never throws, and null and ""
                // are treated the same way.
                if (groupId != null && groupId.length() != 0) {
                    bundle.putString("groupId", groupId);
                    bundle.putBoolean("isVisitor", true);
                }
                ViewUtils.startActivity(this.context, TalkTopicActivity.class, bundle, 8);
                return Unit.INSTANCE;
            }
            default: {
                Bundle bundle = new Bundle();
                String groupId = this.groupId;
                if (groupId != null && groupId.length() != 0) {
                    bundle.putString("groupId", groupId);
                    bundle.putBoolean("isVisitor", true);
                }
                ViewUtils.startActivity(this.context, TalkWordActivity.class, bundle, 12);
                return Unit.INSTANCE;
            }
        }
    }
}
