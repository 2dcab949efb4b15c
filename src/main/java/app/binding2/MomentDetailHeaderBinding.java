/*
 * Binds the header_moment_detail layout, rooted in a LinearLayout, to typed fields: a MomentView,
 * several text views, nested linear layouts and one plain View. Callers either inflate it or pass
 * an already inflated root to bind. bind looks up the ten children by id in declaration order and
 * builds the binding only when every lookup returns non-null. The first missing child aborts the
 * sequence with a NullPointerException whose message carries that child's resource name, so no
 * partly filled binding is created.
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
import com.cylazo.talk.view.MomentView;
import app.util2.ViewBindings;

public final class MomentDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView momentDetailCommentView;
    @NonNull
    public final MomentView momentDetailView;
    @NonNull
    public final LinearLayout momentDetailZanListLayout;
    /**
     * Typed as plain View, so any widget class with this id satisfies the binding.
     */
    @NonNull
    public final View momentDetailZanListLine;
    @NonNull
    public final LinearLayout momentDetailZanListView;
    @NonNull
    public final TextView momentDetailZanNumView;
    @NonNull
    public final TextView momentQuestionContentView;
    @NonNull
    public final LinearLayout momentQuestionDetailView;
    @NonNull
    public final LinearLayout momentQuestionLayout;
    @NonNull
    public final TextView momentQuestionMessageView;

    /**
     * Private constructor; bind is the only caller, and it passes the root cast to LinearLayout
     * together with the ten found children.
     */
    private MomentDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView momentDetailCommentView, @NonNull MomentView momentDetailView,
            @NonNull LinearLayout momentDetailZanListLayout,
            @NonNull View momentDetailZanListLine,
            @NonNull LinearLayout momentDetailZanListView,
            @NonNull TextView momentDetailZanNumView,
            @NonNull TextView momentQuestionContentView,
            @NonNull LinearLayout momentQuestionDetailView,
            @NonNull LinearLayout momentQuestionLayout,
            @NonNull TextView momentQuestionMessageView) {
        this.rootView = rootView;
        this.momentDetailCommentView = momentDetailCommentView;
        this.momentDetailView = momentDetailView;
        this.momentDetailZanListLayout = momentDetailZanListLayout;
        this.momentDetailZanListLine = momentDetailZanListLine;
        this.momentDetailZanListView = momentDetailZanListView;
        this.momentDetailZanNumView = momentDetailZanNumView;
        this.momentQuestionContentView = momentQuestionContentView;
        this.momentQuestionDetailView = momentQuestionDetailView;
        this.momentQuestionLayout = momentQuestionLayout;
        this.momentQuestionMessageView = momentQuestionMessageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, which is the object passed in or the one produced by
        // inflate.
        return rootView;
    }

    @NonNull
    public static MomentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so parent serves only to create layout params; the
        // view is attached by addView below, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.header_moment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentDetailHeaderBinding bind(@NonNull View rootView) {
        // Set before each lookup and left untouched on a break, so after the labeled block it
        // identifies the first view not found; for example, if momentDetailZanListView is missing,
        // id equals R.id.momentDetailZanListView and the last five lookups are skipped.
        int id;
        missingId: {
            id = R.id.momentDetailCommentView;
            TextView momentDetailCommentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (momentDetailCommentView == null) {
                break missingId;
            }

            id = R.id.momentDetailView;
            // A view with this id that is not a MomentView throws ClassCastException here rather
            // than the missing-view error.
            MomentView momentDetailView = (MomentView) ViewBindings.findChildViewById(id, rootView);
            if (momentDetailView == null) {
                break missingId;
            }

            id = R.id.momentDetailZanListLayout;
            LinearLayout momentDetailZanListLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (momentDetailZanListLayout == null) {
                break missingId;
            }

            id = R.id.momentDetailZanListLine;
            // No cast, unlike the other lookups, because the field is declared as View.
            View momentDetailZanListLine = ViewBindings.findChildViewById(id, rootView);
            if (momentDetailZanListLine == null) {
                break missingId;
            }

            id = R.id.momentDetailZanListView;
            LinearLayout momentDetailZanListView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (momentDetailZanListView == null) {
                break missingId;
            }

            id = R.id.momentDetailZanNumView;
            TextView momentDetailZanNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (momentDetailZanNumView == null) {
                break missingId;
            }

            id = R.id.momentQuestionContentView;
            TextView momentQuestionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (momentQuestionContentView == null) {
                break missingId;
            }

            id = R.id.momentQuestionDetailView;
            LinearLayout momentQuestionDetailView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (momentQuestionDetailView == null) {
                break missingId;
            }

            id = R.id.momentQuestionLayout;
            LinearLayout momentQuestionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (momentQuestionLayout == null) {
                break missingId;
            }

            id = R.id.momentQuestionMessageView;
            TextView momentQuestionMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (momentQuestionMessageView == null) {
                break missingId;
            }

            // Casting the root only after all lookups means a missing child is reported before a
            // root of the wrong type, which would throw ClassCastException here.
            return new MomentDetailHeaderBinding((LinearLayout) rootView, momentDetailCommentView,
                    momentDetailView, momentDetailZanListLayout, momentDetailZanListLine,
                    momentDetailZanListView, momentDetailZanNumView, momentQuestionContentView,
                    momentQuestionDetailView, momentQuestionLayout, momentQuestionMessageView);
        }
        // Reached only by a break; translates id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
