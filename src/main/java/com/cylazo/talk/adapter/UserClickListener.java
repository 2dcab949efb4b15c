/*
 * Handles taps on a user in the follow list. The constructor taking the adapter first sets kind 0,
 * which opens the user's view. The constructor taking the user first sets kind 1, which sends a
 * follow request with the user's current followed value through FollowApi.
 */
package com.cylazo.talk.adapter;

import android.view.View;

import com.cylazo.base.CylaZoBaseActivity;
import com.cylazo.model.User;
import com.cylazo.talk.UserFollowCallback;
import com.cylazo.talk.util.TalkUserApi;

import com.cylazo.api.FollowApi;
import kotlin.jvm.functions.Function2;

public final class UserClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int kind;
    public final User user;
    public final TalkFollowAdapter holder;
    public UserClickListener(User user, TalkFollowAdapter holder) {
        this.kind = 1;
        this.user = user;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The loading dialog is shown only when the view sits in a
                // CylaZoBaseActivity; in other contexts the load still runs without it.
                CylaZoBaseActivity sba = v.getContext() instanceof CylaZoBaseActivity ? (CylaZoBaseActivity) v.getContext() : null;
                if (sba != null) {
                    sba.showLoadingDialog();
                }
                // When the adapter has a contentSlot, it receives the uid as text together with -1
                // before the user load starts.
                Function2 function2 = holder.contentSlot;
                if (function2 != null) {
                    function2.invoke(String.valueOf(user.getUid()), -1);
                }
                // The uid is passed as text through String.valueOf, and the callback is given the
                // clicked view, the adapter and the user.
                TalkUserApi.loadUserView(String.valueOf(this.user.getUid()), new androidx.camera.camera2.adapter.i_2(v, 8, holder, this.user));
                return;
            }
            default: {
                FollowApi.follow(user.getUid(), user.getFollowed(), new UserFollowCallback(1, user, holder));
            }
        }
    }

    public UserClickListener(TalkFollowAdapter holder, User user) {
        this.kind = 0;
        this.holder = holder;
        this.user = user;
    }
}
