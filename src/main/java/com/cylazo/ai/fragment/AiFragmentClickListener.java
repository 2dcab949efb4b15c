/*
 * Routes taps on the AI fragment's entry points to one of three screens, picked by the type fixed
 * at construction. Type 0 opens QaChatActivity with a bundle that asks for history in question
 * mode. Type 1 opens AiLessonTeacherActivity, and any other value opens AiCustomCreateActivity.
 */
package com.cylazo.ai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cylazo.ai.AiCustomCreateActivity;
import com.cylazo.ailesson.AiLessonTeacherActivity;
import com.cylazo.talk.QaChatActivity;

import ui.ViewUtils;

public final class AiFragmentClickListener implements View.OnClickListener {
    public final AiFragment fragment;
    public final int type;

    public AiFragmentClickListener(AiFragment aiFragment, int type) {
        this.type = type;
        this.fragment = aiFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched, so a type of 2 or -1 both fall to the default branch.
        switch (this.type) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putBoolean("show_history", true);
                bundle.putString("type", "question");
                Context context = this.fragment.getContext();
                // getContext() is null once the fragment is detached from its host, so a late tap
                // does nothing instead of starting an activity.
                if (context != null) {
                    ViewUtils.startActivityWithBundle(context, QaChatActivity.class, bundle, 12);
                    return;
                }
                return;
            case 1:
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    ViewUtils.startActivity(context2, AiLessonTeacherActivity.class, false);
                    return;
                }
                return;
            default:
                Context context3 = this.fragment.getContext();
                if (context3 != null) {
                    ViewUtils.startActivity(context3, AiCustomCreateActivity.class, false);
                    return;
                }
                return;
        }
    }
}
