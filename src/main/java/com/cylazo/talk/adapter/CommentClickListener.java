/*
 * Handles taps on a moment comment. Kind 0 opens the commenter's profile, kind 1 forwards the
 * comment to the adapter's clickContent function, and any other kind requests another page of
 * replies and then advances the comment's page counter.
 */
package com.cylazo.talk.adapter;

import android.content.Context;
import android.view.View;

import com.cylazo.me.UserDataActivity;
import com.cylazo.model.MomentComment;
import com.cylazo.model.User;
import com.cylazo.talk.util.TalkMomentHelper;

import ui.ViewUtils;

public final class CommentClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int kind;
    public final MomentComment comment;
    public final MomentCommentAdapter holder;
    /**
     * This constructor fixes kind at 2, so listeners built this way always take the paging branch.
     */
    public CommentClickListener(MomentComment comment, MomentCommentAdapter holder) {
        this.kind = 2;
        this.comment = comment;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Context context = holder.context;
                if (context != null) {
                    User user = this.comment.getUser();
                    String uid;
                    if (user == null || (uid = user.getUid()) == null) {
                        uid = "";
                    }
                    ViewUtils.startWithExtra(context, "tid", uid, UserDataActivity.class);
                }
                return;
            }
            case 1: {
                holder.clickContent.invoke(this.comment);
                return;
            }
            default: {
                // Missing ids are sent as empty strings. The request uses the current page and the
                // page is bumped only afterwards, so a comment at page 1 asks for page 1 now and
                // page 2 on the next tap.
                String commentId = this.comment.getComment_id();
                String id = this.comment.getId();
                TalkMomentHelper.getComments(this.comment.getPage(), commentId == null ? "" : commentId, id != null ? id : "", new androidx.compose.runtime.u_2(1, holder, this.comment));
                this.comment.setPage(this.comment.getPage() + 1);
            }
        }
    }

    public CommentClickListener(MomentCommentAdapter holder, MomentComment comment, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.comment = comment;
    }
}
