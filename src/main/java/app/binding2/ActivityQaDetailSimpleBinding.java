/*
 * Binds the views of the activity_qa_detail_simple layout to typed, final fields. A caller either
 * inflates the layout through inflate or passes an existing root to bind. bind looks up twelve
 * child ids one at a time in a fixed order and builds the binding only when every lookup returns a
 * view. If one returns null, the resource name of that id is reported in a NullPointerException.
 * getRoot hands back the root, which is cast to FrameLayout, so callers can pass it to
 * setContentView or add it to a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Each instance holds references to views that already exist. It creates no views itself and never
 * re-runs the lookups, so the fields keep pointing at the views found when bind ran.
 */
public final class ActivityQaDetailSimpleBinding implements ViewBinding {
    @NonNull
    public final ImageView answerAiNameView;

    @NonNull
    public final CircleImageView answerAvatarView;

    @NonNull
    public final TextView answerContentView;

    @NonNull
    public final TextView answerNameView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView qaDetailSimpleBgView;

    @NonNull
    public final CircleImageView questionAvatarView;

    @NonNull
    public final TextView questionContentView;

    @NonNull
    public final TextView questionNameView;

    @NonNull
    public final RecyclerFlowLayout questionRelationLayout;

    @NonNull
    public final LinearLayout questionRelationParentLayout;

    @NonNull
    public final TextView questionRelationTrView;
    /**
     * Kept private and returned only through getRoot, whose FrameLayout return type narrows the
     * plain View that ViewBinding declares.
     */
    private final FrameLayout rootView;

    private ActivityQaDetailSimpleBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final ImageView answerAiNameView,
            @NonNull final CircleImageView answerAvatarView,
            @NonNull final TextView answerContentView,
            @NonNull final TextView answerNameView,
            @NonNull final ImageView back,
            @NonNull final ImageView qaDetailSimpleBgView,
            @NonNull final CircleImageView questionAvatarView,
            @NonNull final TextView questionContentView,
            @NonNull final TextView questionNameView,
            @NonNull final RecyclerFlowLayout questionRelationLayout,
            @NonNull final LinearLayout questionRelationParentLayout,
            @NonNull final TextView questionRelationTrView
    ) {
        this.rootView = rootView;
        this.answerAiNameView = answerAiNameView;
        this.answerAvatarView = answerAvatarView;
        this.answerContentView = answerContentView;
        this.answerNameView = answerNameView;
        this.back = back;
        this.qaDetailSimpleBgView = qaDetailSimpleBgView;
        this.questionAvatarView = questionAvatarView;
        this.questionContentView = questionContentView;
        this.questionNameView = questionNameView;
        this.questionRelationLayout = questionRelationLayout;
        this.questionRelationParentLayout = questionRelationParentLayout;
        this.questionRelationTrView = questionRelationTrView;
    }

    /**
     * Each lookup is nested inside the null check of the one before it. The first missing id stops
     * the search, and later ids are not looked up. A view found with the wrong class fails the
     * cast with a ClassCastException, not with the NullPointerException below.
     */
    @NonNull
    public static ActivityQaDetailSimpleBinding bind(@NonNull final View rootView) {
        int id;
        // No break targets this label. A null lookup simply falls out of the nested ifs to the
        // throw after the block, with id still set to the lookup that failed.
        missingId:
        {
            // id is assigned before each lookup so that it always names the current one. For
            // example, if answerAiNameView is found but answerAvatarView is not, id still holds
            // R.id.answerAvatarView when control reaches the throw.
            id = R.id.answerAiNameView;
            final ImageView answerAiNameView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (answerAiNameView != null) {
                id = R.id.answerAvatarView;
                final CircleImageView answerAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
                if (answerAvatarView != null) {
                    id = R.id.answerContentView;
                    final TextView answerContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
                    if (answerContentView != null) {
                        id = R.id.answerNameView;
                        final TextView answerNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
                        if (answerNameView != null) {
                            id = R.id.back;
                            final ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
                            if (back != null) {
                                id = R.id.qaDetailSimpleBgView;
                                final ImageView qaDetailSimpleBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
                                if (qaDetailSimpleBgView != null) {
                                    id = R.id.questionAvatarView;
                                    final CircleImageView questionAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
                                    if (questionAvatarView != null) {
                                        id = R.id.questionContentView;
                                        final TextView questionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                        if (questionContentView != null) {
                                            id = R.id.questionNameView;
                                            final TextView questionNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                            if (questionNameView != null) {
                                                id = R.id.questionRelationLayout;
                                                final RecyclerFlowLayout questionRelationLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
                                                if (questionRelationLayout != null) {
                                                    id = R.id.questionRelationParentLayout;
                                                    final LinearLayout questionRelationParentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
                                                    if (questionRelationParentLayout != null) {
                                                        id = R.id.questionRelationTrView;
                                                        final TextView questionRelationTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
                                                        if (questionRelationTrView != null) {
                                                            // The root itself is cast to FrameLayout here, after
                                                            // all children are found. A root of any other class
                                                            // throws ClassCastException even when every child
                                                            // exists.
                                                            return new ActivityQaDetailSimpleBinding((FrameLayout) rootView, answerAiNameView, answerAvatarView, answerContentView, answerNameView, back, qaDetailSimpleBgView, questionAvatarView, questionContentView, questionNameView, questionRelationLayout, questionRelationParentLayout, questionRelationTrView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message adds the full resource name of the failed id, so the log names the exact
        // missing view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Calls the three-argument form with no parent, so the root gets no parent-derived layout
     * params and is not attached anywhere.
     */
    @NonNull
    public static ActivityQaDetailSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQaDetailSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here. When a parent is given, Android's
        // inflater still uses it to build layout params for the root.
        final View root = inflater.inflate(R.layout.activity_qa_detail_simple, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflating, so bind always receives the inflated root
            // itself. attachToParent set to true therefore needs a non-null parent, since addView
            // is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same FrameLayout that bind was given. Every call returns that one instance.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
