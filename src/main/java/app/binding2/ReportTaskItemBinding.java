/*
 * Binds the layout_report_task_item layout, whose LinearLayout root holds a taskItemMarkView image
 * and a taskItemTextView text view. Both inflate paths end in bind. bind checks the two ids in
 * that order and builds the immutable binding only when both resolve.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * 任务
 */
public final class ReportTaskItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final: callers may change the view's state, but the binding always refers to the
     * same ImageView.
     */
    @NonNull
    public final ImageView taskItemMarkView;

    @NonNull
    public final TextView taskItemTextView;

    private ReportTaskItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView taskItemMarkView, @NonNull TextView taskItemTextView) {
        this.rootView = rootView;
        this.taskItemMarkView = taskItemMarkView;
        this.taskItemTextView = taskItemTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportTaskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so the attach step below happens
        // once, and only when asked.
        View root = inflater.inflate(R.layout.layout_report_task_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportTaskItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if the lookup for taskItemMarkView returns null, the first break runs,
        // taskItemTextView is never searched, and the message names taskItemMarkView.
        missingId: {
            id = R.id.taskItemMarkView;
            ImageView taskItemMarkView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (taskItemMarkView == null) {
                break missingId;
            }

            id = R.id.taskItemTextView;
            TextView taskItemTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (taskItemTextView == null) {
                break missingId;
            }

            // Both casts of the root and the constructor call run only after both children were
            // found.
            return new ReportTaskItemBinding((LinearLayout) rootView, taskItemMarkView,
                    taskItemTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
