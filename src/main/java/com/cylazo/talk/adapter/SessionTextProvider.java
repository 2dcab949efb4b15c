/*
 * Supplies session list labels from the adapter's context, one string resource per kind. Kinds 0
 * and 1 give session_comment_zan1 and session_comment_zan2, kind 2 gives session_question, kinds 3
 * and 4 give session_comment1 and session_comment2, kind 5 gives session_del_comment, kind 6 gives
 * session_del_content, and any other kind gives hide_relationship. Each branch returns an empty
 * string rather than null when the adapter has no context.
 */
package com.cylazo.talk.adapter;

import android.content.Context;

import com.cylazo.R;

import kotlin.jvm.functions.Function0;

public final class SessionTextProvider implements Function0<Object> {
    // selects which string resource is returned
    public final int kind;
    public final TalkSessionAdapter2 holder;
    public SessionTextProvider(TalkSessionAdapter2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
    @Override
    public Object invoke() {
        Context context;
        String nonNullString;
        switch (this.kind) {
            case 0: {
                // The context is looked up on every call, so a label requested after the adapter
                // loses its context comes back empty instead of throwing.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_comment_zan1) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 1: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_comment_zan2) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 2: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_question) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 3: {
                // Kinds 3 and 4 form a numbered pair in the same way as kinds 0 and 1, each member
                // choosing its own resource.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_comment1) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 4: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_comment2) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 5: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_del_comment) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            case 6: {
                nonNullString = (context = holder.context) != null ? context.getString(R.string.session_del_content) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
            default: {
                // Kind 7 and any other unmatched value, including negatives, return
                // hide_relationship.
                nonNullString = (context = holder.context) != null ? context.getString(R.string.hide_relationship) : null;
                if (nonNullString == null) {
                    nonNullString = "";
                }
                return nonNullString;
            }
        }
    }
}
