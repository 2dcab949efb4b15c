/*
 * Opens a review screen for one ReviewMaterial when a view is clicked, and chooses the screen by
 * mode. Modes 0 and 1 build the same Bundle and open KnowledgeActivity through ViewUtils. Any
 * other mode starts ReviewListActivity with Intent extras. Both paths carry the material's type
 * and name, plus knowl_type set to sc_review.
 */
package com.cylazo.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cylazo.model.ReviewMaterial;
import com.cylazo.review.KnowledgeActivity;
import com.cylazo.review.ReviewListActivity;

import ui.ViewUtils;

public final class ReviewMaterialClickListener implements View.OnClickListener {
    public final int mode;
    public final ReviewFragment fragment;
    public final ReviewMaterial material;

    /**
     * This constructor fixes mode at 2, so clicks always take the default branch and open
     * ReviewListActivity.
     */
    public ReviewMaterialClickListener(ReviewFragment reviewFragment, ReviewMaterial reviewMaterial) {
        this.mode = 2;
        this.fragment = reviewFragment;
        this.material = reviewMaterial;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;
        String name;
        Context context;
        switch (this.mode) {
            case 0:
                bundle = new Bundle();
                bundle.putString("itemType", this.material.getType());
                bundle.putString("simpleUI", "1");
                name = this.material.getName();
                // A null name becomes an empty title, while the type is put as returned, even if
                // it is null.
                bundle.putString("title", name != null ? name : "");
                bundle.putString("knowl_type", "sc_review");
                context = this.fragment.getContext();
                // The fragment has no context when it is not attached, and in that case the launch
                // is skipped.
                if (context != null) {
                    ViewUtils.openActivityWithExtras(context, KnowledgeActivity.class, bundle, 12);
                }
                return;
            case 1:
                bundle = new Bundle();
                bundle.putString("itemType", this.material.getType());
                bundle.putString("simpleUI", "1");
                name = this.material.getName();
                bundle.putString("title", name != null ? name : "");
                bundle.putString("knowl_type", "sc_review");
                context = this.fragment.getContext();
                if (context != null) {
                    ViewUtils.openActivityWithExtras(context, KnowledgeActivity.class, bundle, 12);
                }
                return;
            default:
                Fragment hostFragment = this.fragment;
                Intent intent = new Intent(hostFragment.getContext(), ReviewListActivity.class);
                String type = this.material.getType();
                // Null type and name are replaced with empty strings before they become extras.
                if (type == null) {
                    type = "";
                }
                intent.putExtra("type", type);
                name = this.material.getName();
                if (name == null) {
                    name = "";
                }
                intent.putExtra("name", name);
                intent.putExtra("knowl_type", "sc_review");
                // The launch goes through the fragment's own startActivity rather than through
                // ViewUtils.
                hostFragment.startActivity(intent);
        }
    }

    /**
     * Lets the caller pick the mode, so a mode of 0 or 1 reaches KnowledgeActivity.
     */
    public ReviewMaterialClickListener(ReviewMaterial reviewMaterial, ReviewFragment reviewFragment, int mode) {
        this.mode = mode;
        this.material = reviewMaterial;
        this.fragment = reviewFragment;
    }
}
