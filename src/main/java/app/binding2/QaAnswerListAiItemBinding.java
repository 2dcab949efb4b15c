/*
 * Gives typed access to five children of the adapter_qa_answer_list_ai layout, whose root is a
 * LinearLayout. The inflate overloads inflate R.layout.adapter_qa_answer_list_ai and call bind.
 * bind resolves the ids in field order and stops at the first one not found, throwing an exception
 * that names it. When all five resolve, the private constructor stores them in final fields. Two
 * of the five are kept as plain View, and one has the custom type QAnswerItemAiView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.talk.view.QAnswerItemAiView;
import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_qa_answer_list_ai'.
 */
@SuppressWarnings("all")
public final class QaAnswerListAiItemBinding implements ViewBinding {
    /**
     * bind casts the incoming root to LinearLayout, so a tree with another root type cannot be
     * bound.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and qaAnswerItemAiEmptyView are stored without a cast, so they expose only View
     * methods.
     */
    @NonNull
    public final View qaAnswerItemAiEmptyBottomView;

    @NonNull
    public final View qaAnswerItemAiEmptyView;

    /**
     * Typed as QAnswerItemAiView; bind throws ClassCastException if the view with this id has
     * another class.
     */
    @NonNull
    public final QAnswerItemAiView qaAnswerItemAiView;

    @NonNull
    public final TextView qaAnswerItemEmptyMessageView;

    @NonNull
    public final LinearLayout qaAnswerItemWriteView;

    /**
     * Private, so a binding exists only after bind has found all five views, and the parameter
     * order must match the order bind uses.
     */
    private QaAnswerListAiItemBinding(@NonNull LinearLayout rootView,
            @NonNull View qaAnswerItemAiEmptyBottomView, @NonNull View qaAnswerItemAiEmptyView,
            @NonNull QAnswerItemAiView qaAnswerItemAiView, @NonNull TextView qaAnswerItemEmptyMessageView,
            @NonNull LinearLayout qaAnswerItemWriteView) {
        this.rootView = rootView;
        this.qaAnswerItemAiEmptyBottomView = qaAnswerItemAiEmptyBottomView;
        this.qaAnswerItemAiEmptyView = qaAnswerItemAiEmptyView;
        this.qaAnswerItemAiView = qaAnswerItemAiView;
        this.qaAnswerItemEmptyMessageView = qaAnswerItemEmptyMessageView;
        this.qaAnswerItemWriteView = qaAnswerItemWriteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QaAnswerListAiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaAnswerListAiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false a non-null parent only supplies layout params; addView below
        // runs when attachToParent is true and then needs parent to be non-null.
        final View root = inflater.inflate(R.layout.adapter_qa_answer_list_ai, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaAnswerListAiItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if qaAnswerItemAiView is missing, the two empty views
        // have already been found, id is R.id.qaAnswerItemAiView, and the last two lookups are
        // skipped.
        missingId: {
        id = R.id.qaAnswerItemAiEmptyBottomView;
        final View qaAnswerItemAiEmptyBottomView = ViewBindings.findChildViewById(id, rootView);
        if ((qaAnswerItemAiEmptyBottomView == null)) {
            break missingId;
        }
        id = R.id.qaAnswerItemAiEmptyView;
        final View qaAnswerItemAiEmptyView = ViewBindings.findChildViewById(id, rootView);
        if ((qaAnswerItemAiEmptyView == null)) {
            break missingId;
        }
        id = R.id.qaAnswerItemAiView;
        final QAnswerItemAiView qaAnswerItemAiView = (QAnswerItemAiView) ViewBindings.findChildViewById(id, rootView);
        if ((qaAnswerItemAiView == null)) {
            break missingId;
        }
        id = R.id.qaAnswerItemEmptyMessageView;
        final TextView qaAnswerItemEmptyMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((qaAnswerItemEmptyMessageView == null)) {
            break missingId;
        }
        id = R.id.qaAnswerItemWriteView;
        final LinearLayout qaAnswerItemWriteView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((qaAnswerItemWriteView == null)) {
            break missingId;
        }
        // Reached only after all five null checks pass, so every field of the new binding is
        // non-null.
        return new QaAnswerListAiItemBinding((LinearLayout) rootView, qaAnswerItemAiEmptyBottomView,
                qaAnswerItemAiEmptyView, qaAnswerItemAiView, qaAnswerItemEmptyMessageView, qaAnswerItemWriteView);
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
