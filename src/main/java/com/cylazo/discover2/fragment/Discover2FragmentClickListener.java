/*
 * Routes clicks on the discover fragment by type: types 0 and 1 both open the column list with
 * argument 0, and any other type starts the lesson activity.
 */
package com.cylazo.discover2.fragment;

import android.content.Context;
import android.view.View;

import com.cylazo.discover.DiscoverLessonActivity;

import ui.ViewUtils;

public final class Discover2FragmentClickListener implements View.OnClickListener {
    public final Discover2Fragment fragment;
    public final int type;

    public Discover2FragmentClickListener(int type, Discover2Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.openColumnList(0);
                return;
            case 1:
                this.fragment.openColumnList(0);
                return;
            default:
                // getContext returns null while the fragment is not attached, and the click then
                // does nothing.
                Context context = this.fragment.getContext();
                if (context != null) {
                    ViewUtils.startActivity(context, DiscoverLessonActivity.class, false);
                    return;
                }
                return;
        }
    }
}
