/*
 * Handles a tap on a moment list item: kind 0 opens QADetailActivity for the moment, and any other
 * kind routes the moment's action URI.
 */
package com.cylazo.talk.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cylazo.ext.AppUtils;
import com.cylazo.model.MomentModel;
import com.cylazo.talk.QADetailActivity;

import ui.ViewUtils;

public final class MomentItemClickListener implements View.OnClickListener {
    // selects which action this listener performs
    public final int kind;
    public final MomentModel moment;
    public MomentItemClickListener(MomentModel moment, int kind) {
        this.kind = kind;
        this.moment = moment;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // The bundle carries the id, empty if missing, and the type as it is, which may be
                // null. The screen opens only if the clicked view has a context.
                Bundle bundle = new Bundle();
                String id = this.moment.getId();
                bundle.putString("id", id == null ? "" : id);
                bundle.putString("type", this.moment.getType());
                Context context = v.getContext();
                if (context != null) {
                    ViewUtils.startWithBundle(context, QADetailActivity.class, bundle, 12);
                }
                return;
            }
            default: {
                String action = this.moment.getAction();
                // A missing action is routed as an empty string with the "picture_ad" source, and
                // the view's context is passed even when it is null.
                AppUtils.routeUriDefaultFrom(action == null ? "" : action, v.getContext(), "picture_ad", null, 1);
            }
        }
    }
}
