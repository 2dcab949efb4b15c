/*
 * Wraps one inflated layout in an object whose public final fields give typed access to seven
 * views looked up by id, with the root behind getRoot. Both inflate overloads create the view tree
 * and pass its root to bind, which can also take a root that already exists. bind tries the ids in
 * a fixed order and builds the binding only if every lookup succeeds; otherwise it throws, naming
 * the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import app.util2.ViewBindings;

public final class AnalyzeExerciseBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout only at its final step, so a root of another class
     * throws ClassCastException after all seven lookups have passed.
     */
    private final RelativeLayout rootView;
    public final AnswerLayout analyzeLayout;
    public final View recyclerEmptyView;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final LinearLayout recyclerViewLayout;
    public final ExerciseBtnLayout submit;
    public final TextView title;

    private AnalyzeExerciseBinding(RelativeLayout rootView, AnswerLayout analyzeLayout, View recyclerEmptyView, RecyclerView recyclerView1, RecyclerView recyclerView2, LinearLayout recyclerViewLayout, ExerciseBtnLayout submit, TextView title) {
        this.rootView = rootView;
        this.analyzeLayout = analyzeLayout;
        this.recyclerEmptyView = recyclerEmptyView;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerViewLayout = recyclerViewLayout;
        this.submit = submit;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AnalyzeExerciseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnalyzeExerciseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build layout params from it. attachToRoot stays
        // false, and attaching is done by addView below, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_pdt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, root stays attached to parent because addView already ran.
        return bind(root);
    }

    public static AnalyzeExerciseBinding bind(View rootView) {
        // i is set before each lookup, so the throw at the end reads the id that failed. Example:
        // if analyzeLayout and recyclerEmptyView are found and recyclerView1 is missing, i is left
        // at R.id.recyclerView1 and the last four lookups never run.
        int i = R.id.analyzeLayout;
        AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(i, rootView);
        if (analyzeLayout != null) {
            i = R.id.recyclerEmptyView;
            // Kept as plain View with no cast, so any view class under this id is accepted.
            View recyclerEmptyView = ViewBindings.findChildViewById(i, rootView);
            if (recyclerEmptyView != null) {
                i = R.id.recyclerView1;
                RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(i, rootView);
                if (recyclerView1 != null) {
                    i = R.id.recyclerView2;
                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(i, rootView);
                    if (recyclerView2 != null) {
                        i = R.id.recyclerViewLayout;
                        LinearLayout recyclerViewLayout = (LinearLayout) ViewBindings.findChildViewById(i, rootView);
                        if (recyclerViewLayout != null) {
                            i = R.id.submit;
                            ExerciseBtnLayout submit = (ExerciseBtnLayout) ViewBindings.findChildViewById(i, rootView);
                            if (submit != null) {
                                i = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(i, rootView);
                                if (title != null) {
                                    return new AnalyzeExerciseBinding((RelativeLayout) rootView, analyzeLayout, recyclerEmptyView, recyclerView1, recyclerView2, recyclerViewLayout, submit, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing id to its full name, in package:type/entry form, for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
