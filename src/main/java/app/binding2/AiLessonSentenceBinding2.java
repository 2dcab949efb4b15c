/*
 * Holds typed references into the adapter_ai_lesson_sentence layout. inflate builds the view tree
 * and passes its root to bind, which finds a RecyclerFlowLayout and a FontTextView by id. bind
 * keeps them in final fields alongside the root. The root is cast to LinearLayout, so the layout's
 * top element must be one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AiLessonSentenceBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerFlowLayout aiLessonSentenceRecyclerView;

    @NonNull
    public final FontTextView aiLessonSentenceTrView;

    /**
     * Called only from bind after both children are found, so neither field is ever null.
     */
    private AiLessonSentenceBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerFlowLayout aiLessonSentenceRecyclerView,
            @NonNull FontTextView aiLessonSentenceTrView) {
        this.rootView = rootView;
        this.aiLessonSentenceRecyclerView = aiLessonSentenceRecyclerView;
        this.aiLessonSentenceTrView = aiLessonSentenceTrView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiLessonSentenceBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiLessonSentenceBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the inflated root rather than
        // the parent. Attaching, when asked for, is done with addView below, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.adapter_ai_lesson_sentence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiLessonSentenceBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.aiLessonSentenceRecyclerView;
            // A view with this id but of another class makes this cast throw ClassCastException;
            // only a null result takes the missing-id path.
            RecyclerFlowLayout aiLessonSentenceRecyclerView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonSentenceRecyclerView == null) {
                break missingId;
            }

            id = R.id.aiLessonSentenceTrView;
            FontTextView aiLessonSentenceTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonSentenceTrView == null) {
                break missingId;
            }

            // The root cast comes after the child lookups, so a missing child is reported before a
            // root of the wrong type would fail.
            return new AiLessonSentenceBinding2((LinearLayout) rootView, aiLessonSentenceRecyclerView,
                    aiLessonSentenceTrView);
        }
        // If only the text view is absent, id holds R.id.aiLessonSentenceTrView at this point, and
        // that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
