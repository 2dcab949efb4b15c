/*
 * Opens a detail screen for a tapped moment. Kind 0 opens MomentDetailActivity and any other kind
 * opens QADetailActivity; both get the same bundle of id and type and the same last argument, 12.
 */
package com.cylazo.talk.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cylazo.model.MomentModel;
import com.cylazo.talk.MomentDetailActivity;
import com.cylazo.talk.QADetailActivity;

import app.binding2.AdapterMomentListBinding;
import ui.ViewUtils;

public final class StatusClickListener implements View.OnClickListener {
    // selects which detail screen is opened
    public final int kind;
    public final MomentModel moment;
    public final AdapterMomentListBinding binding;
    public StatusClickListener(MomentModel moment, AdapterMomentListBinding binding, int kind) {
        this.kind = kind;
        this.moment = moment;
        this.binding = binding;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                Bundle bundle = new Bundle();
                String id = this.moment.getId();
                // A missing id becomes an empty string, while a null type is stored as null.
                bundle.putString("id", id == null ? "" : id);
                bundle.putString("type", this.moment.getType());
                // The context comes from the bound row's root view rather than the clicked view,
                // so it is the same whichever child was tapped. Nothing opens if that context is
                // null.
                Context context = binding.getRoot().getContext();
                if (context != null) {
                    ViewUtils.startWithBundle(context, MomentDetailActivity.class, bundle, 12);
                }
                return;
            }
            default: {
                Bundle bundle = new Bundle();
                String id = this.moment.getId();
                bundle.putString("id", id == null ? "" : id);
                bundle.putString("type", this.moment.getType());
                Context context = binding.getRoot().getContext();
                if (context != null) {
                    ViewUtils.startWithBundle(context, QADetailActivity.class, bundle, 12);
                }
            }
        }
    }
}
