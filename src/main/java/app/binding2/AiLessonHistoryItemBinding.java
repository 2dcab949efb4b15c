/*
 * Inflates or wraps the adapter_ai_lesson_history row and exposes its five required child views as
 * public fields beside the FrameLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the object only when all five are found. Otherwise
 * it throws, naming the first missing id. The constructor is private, so every instance comes from
 * bind and no field holds null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AiLessonHistoryItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout aiLessonHistoryItemView;

    @NonNull
    public final TextView aiLessonHistoryTimeView;

    @NonNull
    public final TextView aiLessonHistoryTitleView;

    @NonNull
    public final LessonIconView iconView;

    @NonNull
    public final LinearLayout removeView;

    private AiLessonHistoryItemBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout aiLessonHistoryItemView,
            @NonNull TextView aiLessonHistoryTimeView,
            @NonNull TextView aiLessonHistoryTitleView, @NonNull LessonIconView iconView,
            @NonNull LinearLayout removeView) {
        this.rootView = rootView;
        this.aiLessonHistoryItemView = aiLessonHistoryItemView;
        this.aiLessonHistoryTimeView = aiLessonHistoryTimeView;
        this.aiLessonHistoryTitleView = aiLessonHistoryTitleView;
        this.iconView = iconView;
        this.removeView = removeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiLessonHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the row stays detached, and the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiLessonHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the row's own root rather than
        // the parent, which bind needs. The parent then only supplies layout params. Attaching is
        // done by hand below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_ai_lesson_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiLessonHistoryItemBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id still set, for the error below.
        int id;
        missingId: {
            id = R.id.aiLessonHistoryItemView;
            LinearLayout aiLessonHistoryItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonHistoryItemView == null) {
                break missingId;
            }

            id = R.id.aiLessonHistoryTimeView;
            TextView aiLessonHistoryTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonHistoryTimeView == null) {
                break missingId;
            }

            id = R.id.aiLessonHistoryTitleView;
            TextView aiLessonHistoryTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonHistoryTitleView == null) {
                break missingId;
            }

            id = R.id.iconView;
            LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.removeView;
            LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (removeView == null) {
                break missingId;
            }

            return new AiLessonHistoryItemBinding((FrameLayout) rootView, aiLessonHistoryItemView,
                    aiLessonHistoryTimeView, aiLessonHistoryTitleView, iconView, removeView);
        }
        // Reached only after a break. getResourceName turns the id into its "package:type/entry"
        // name, so a missing removeView yields a message ending in "id/removeView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
