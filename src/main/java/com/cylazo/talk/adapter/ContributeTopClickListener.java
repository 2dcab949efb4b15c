/*
 * Shows a loading dialog on the contribution screen, then loads the tapped ranking entry's user
 * and hands the result to a UserPickCallback built with the clicked view and the adapter. Every
 * kind follows this path. Kind only picks the code given to the callback, and the mapping runs in
 * reverse: 0 gives 3, 1 gives 2, 2 gives 1, and any other kind gives 0.
 */
package com.cylazo.talk.adapter;

import android.view.View;

import com.cylazo.me.vip.adapter.PrivilegeRankAdapter;
import com.cylazo.model.TalkContributeTop;
import com.cylazo.model.TalkUser;
import com.cylazo.talk.TalkContributeActivity;
import com.cylazo.talk.util.TalkUserApi;

public final class ContributeTopClickListener implements View.OnClickListener {
    // selects which callback kind is used for the loaded user
    public final int kind;
    public final PrivilegeRankAdapter adapter;
    public final TalkContributeTop top;
    public ContributeTopClickListener(PrivilegeRankAdapter adapter, TalkContributeTop top, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.top = top;
    }
    @Override
    public void onClick(View v) {
        TalkUser user;
        switch (this.kind) {
            // adapter.activity must be a TalkContributeActivity, or the cast throws
            // ClassCastException before any load starts.
            case 0: {
                ((TalkContributeActivity) adapter.activity).showLoadingDialog();
                user = this.top.getUser();
                // String.valueOf turns a missing user or uid into the four-letter text "null",
                // which is then sent as the id.
                TalkUserApi.loadUserView(String.valueOf(user != null ? user.getUid() : null), new UserPickCallback(v, adapter, ((3))));
                return;
            }
            case 1: {
                ((TalkContributeActivity) adapter.activity).showLoadingDialog();
                user = this.top.getUser();
                TalkUserApi.loadUserView(String.valueOf(user != null ? user.getUid() : null), new UserPickCallback(v, adapter, ((2))));
                return;
            }
            case 2: {
                ((TalkContributeActivity) adapter.activity).showLoadingDialog();
                user = this.top.getUser();
                TalkUserApi.loadUserView(String.valueOf(user != null ? user.getUid() : null), new UserPickCallback(v, adapter, ((1))));
                return;
            }
            default: {
                ((TalkContributeActivity) adapter.activity).showLoadingDialog();
                user = this.top.getUser();
                TalkUserApi.loadUserView(String.valueOf(user != null ? user.getUid() : null), new UserPickCallback(v, adapter, ((0))));
            }
        }
    }
}
