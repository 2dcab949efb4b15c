/*
 * Gives typed access to the layout_chzc layout under a LinearLayout root. Its children are an
 * answer layout, an exercise button layout, a plain view, a title and a translation text view, and
 * two RecyclerViews for subject and options. inflate creates the tree and hands the root to bind.
 * bind looks up all seven children in field order and either builds the binding or throws, naming
 * the first absent ID. Fields are final, so each binding stays tied to the tree it was made from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;

import app.util2.ViewBindings;

public final class LayoutChzcBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AnswerLayout analyzeLayout;

    public final ExerciseBtnLayout exerciseBtnLayout;

    /**
     * Kept as a plain View with no cast in bind, so any view class may carry this ID.
     */
    public final View submitHeightView;

    public final TextView title;

    public final RecyclerView wordTktOptionsRecyclerView;

    public final RecyclerView wordTktSubjectRecyclerView;

    public final TextView wordTktTranslationView;

    /**
     * The two RecyclerView parameters and the two TextView parameters share types. bind must keep
     * the argument order matching the fields, because a swap would compile but bind the wrong
     * views.
     */
    private LayoutChzcBinding(LinearLayout rootView, AnswerLayout analyzeLayout,
            ExerciseBtnLayout exerciseBtnLayout, View submitHeightView, TextView title,
            RecyclerView wordTktOptionsRecyclerView, RecyclerView wordTktSubjectRecyclerView,
            TextView wordTktTranslationView) {
        this.rootView = rootView;
        this.analyzeLayout = analyzeLayout;
        this.exerciseBtnLayout = exerciseBtnLayout;
        this.submitHeightView = submitHeightView;
        this.title = title;
        this.wordTktOptionsRecyclerView = wordTktOptionsRecyclerView;
        this.wordTktSubjectRecyclerView = wordTktSubjectRecyclerView;
        this.wordTktTranslationView = wordTktTranslationView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutChzcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutChzcBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false; the explicit addView below is the only attaching step,
        // and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_chzc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutChzcBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The checks run in this order: analyzeLayout, exerciseBtnLayout, submitHeightView, title,
        // options, subject, translation. The first null wins, so with title and translation both
        // absent, title's ID is reported.
        missingId: {
            id = R.id.analyzeLayout;
            AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
            if (analyzeLayout == null) {
                break missingId;
            }

            id = R.id.exerciseBtnLayout;
            ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id,
                    rootView);
            if (exerciseBtnLayout == null) {
                break missingId;
            }

            id = R.id.submitHeightView;
            // No cast here, unlike the other lookups, matching the plain View type of the field.
            View submitHeightView = ViewBindings.findChildViewById(id, rootView);
            if (submitHeightView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }

            id = R.id.wordTktOptionsRecyclerView;
            RecyclerView wordTktOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id,
                    rootView);
            if (wordTktOptionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.wordTktSubjectRecyclerView;
            RecyclerView wordTktSubjectRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id,
                    rootView);
            if (wordTktSubjectRecyclerView == null) {
                break missingId;
            }

            id = R.id.wordTktTranslationView;
            TextView wordTktTranslationView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (wordTktTranslationView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutChzcBinding((LinearLayout) rootView, analyzeLayout, exerciseBtnLayout,
                    submitHeightView, title, wordTktOptionsRecyclerView, wordTktSubjectRecyclerView,
                    wordTktTranslationView);
        }
        // id still holds the ID of the lookup that broke out, since each ID is assigned right
        // before its search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
