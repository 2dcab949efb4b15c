/*
 * Gives typed access to the seventeen child views of the adapter_dht_exercise layout, whose root
 * is a LinearLayout. The inflate overloads inflate R.layout.adapter_dht_exercise and call bind.
 * bind resolves each id in field order, casting each result to its declared type, and leaves the
 * labelled block at the first null so the exception names that view. When all ids resolve, the
 * private constructor stores the views in final fields. Most fields form left and right pairs of
 * the same type, and the right side has two more views than the left.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_dht_exercise'.
 */
@SuppressWarnings("all")
public final class DhtExerciseItemBinding implements ViewBinding {
    /**
     * bind casts the incoming root to LinearLayout, so a tree with another root type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Stored as a plain View because its lookup result is not cast; callers get only View methods
     * for it.
     */
    @NonNull
    public final View emptyView;

    /**
     * Starts the left group, which has seven fields; each one has a right-side field of the same
     * type, such as rightAvatarView, which is also a CircleImageView.
     */
    @NonNull
    public final CircleImageView leftAvatarView;

    @NonNull
    public final FontTextView leftHintsText;

    @NonNull
    public final TextView leftHintsTipsView;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final PlayViewItem leftPlay;

    @NonNull
    public final RecyclerFlowLayout leftRecyclerView;

    @NonNull
    public final FontTextView leftTrView;

    @NonNull
    public final CircleImageView rightAvatarView;

    @NonNull
    public final FontTextView rightHintsText;

    @NonNull
    public final TextView rightHintsTipsView;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * This and rightPXTRecyclerView have no left-side counterpart, which is why the right group
     * has nine fields against the left's seven.
     */
    @NonNull
    public final View rightLineView;

    /**
     * Typed as a plain RecyclerView, while leftRecyclerView and rightRecyclerView are
     * RecyclerFlowLayout.
     */
    @NonNull
    public final RecyclerView rightPXTRecyclerView;

    @NonNull
    public final PlayViewItem rightPlay;

    @NonNull
    public final RecyclerFlowLayout rightRecyclerView;

    @NonNull
    public final FontTextView rightTrView;

    /**
     * Private, so instances come only from bind and always hold all seventeen views; the eighteen
     * parameters, root first, must stay in the order bind passes them.
     */
    private DhtExerciseItemBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
            @NonNull CircleImageView leftAvatarView, @NonNull FontTextView leftHintsText,
            @NonNull TextView leftHintsTipsView, @NonNull LinearLayout leftLayout, @NonNull PlayViewItem leftPlay,
            @NonNull RecyclerFlowLayout leftRecyclerView, @NonNull FontTextView leftTrView,
            @NonNull CircleImageView rightAvatarView, @NonNull FontTextView rightHintsText,
            @NonNull TextView rightHintsTipsView, @NonNull LinearLayout rightLayout, @NonNull View rightLineView,
            @NonNull RecyclerView rightPXTRecyclerView, @NonNull PlayViewItem rightPlay,
            @NonNull RecyclerFlowLayout rightRecyclerView, @NonNull FontTextView rightTrView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.leftAvatarView = leftAvatarView;
        this.leftHintsText = leftHintsText;
        this.leftHintsTipsView = leftHintsTipsView;
        this.leftLayout = leftLayout;
        this.leftPlay = leftPlay;
        this.leftRecyclerView = leftRecyclerView;
        this.leftTrView = leftTrView;
        this.rightAvatarView = rightAvatarView;
        this.rightHintsText = rightHintsText;
        this.rightHintsTipsView = rightHintsTipsView;
        this.rightLayout = rightLayout;
        this.rightLineView = rightLineView;
        this.rightPXTRecyclerView = rightPXTRecyclerView;
        this.rightPlay = rightPlay;
        this.rightRecyclerView = rightRecyclerView;
        this.rightTrView = rightTrView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DhtExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DhtExerciseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A non-null parent only supplies layout params because attachToRoot is false; when
        // attachToParent is true, addView needs parent to be non-null.
        final View root = inflater.inflate(R.layout.adapter_dht_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DhtExerciseItemBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the seventeen lookups, so on a break it holds the first
        // missing view; with every left view present but rightAvatarView absent, id is
        // R.id.rightAvatarView and no later right-side view is searched.
        missingId: {
        id = R.id.emptyView;
        final View emptyView = ViewBindings.findChildViewById(id, rootView);
        if ((emptyView == null)) {
            break missingId;
        }
        id = R.id.leftAvatarView;
        final CircleImageView leftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
        if ((leftAvatarView == null)) {
            break missingId;
        }
        id = R.id.leftHintsText;
        final FontTextView leftHintsText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((leftHintsText == null)) {
            break missingId;
        }
        id = R.id.leftHintsTipsView;
        final TextView leftHintsTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((leftHintsTipsView == null)) {
            break missingId;
        }
        id = R.id.leftLayout;
        final LinearLayout leftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((leftLayout == null)) {
            break missingId;
        }
        id = R.id.leftPlay;
        final PlayViewItem leftPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
        if ((leftPlay == null)) {
            break missingId;
        }
        id = R.id.leftRecyclerView;
        // A null survives the cast and reaches the check below, but a view with this id that is
        // not a RecyclerFlowLayout throws ClassCastException here before any missing-id handling.
        final RecyclerFlowLayout leftRecyclerView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
        if ((leftRecyclerView == null)) {
            break missingId;
        }
        id = R.id.leftTrView;
        final FontTextView leftTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((leftTrView == null)) {
            break missingId;
        }
        id = R.id.rightAvatarView;
        final CircleImageView rightAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
        if ((rightAvatarView == null)) {
            break missingId;
        }
        id = R.id.rightHintsText;
        final FontTextView rightHintsText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((rightHintsText == null)) {
            break missingId;
        }
        id = R.id.rightHintsTipsView;
        final TextView rightHintsTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
        if ((rightHintsTipsView == null)) {
            break missingId;
        }
        id = R.id.rightLayout;
        final LinearLayout rightLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
        if ((rightLayout == null)) {
            break missingId;
        }
        id = R.id.rightLineView;
        final View rightLineView = ViewBindings.findChildViewById(id, rootView);
        if ((rightLineView == null)) {
            break missingId;
        }
        id = R.id.rightPXTRecyclerView;
        final RecyclerView rightPXTRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
        if ((rightPXTRecyclerView == null)) {
            break missingId;
        }
        id = R.id.rightPlay;
        final PlayViewItem rightPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
        if ((rightPlay == null)) {
            break missingId;
        }
        id = R.id.rightRecyclerView;
        final RecyclerFlowLayout rightRecyclerView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
        if ((rightRecyclerView == null)) {
            break missingId;
        }
        id = R.id.rightTrView;
        final FontTextView rightTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
        if ((rightTrView == null)) {
            break missingId;
        }
        // Reached only after all seventeen checks pass, so no argument here can be null.
        return new DhtExerciseItemBinding((LinearLayout) rootView, emptyView, leftAvatarView, leftHintsText,
                leftHintsTipsView, leftLayout, leftPlay, leftRecyclerView, leftTrView, rightAvatarView, rightHintsText,
                rightHintsTipsView, rightLayout, rightLineView, rightPXTRecyclerView, rightPlay, rightRecyclerView,
                rightTrView);
        }
        // Converts the id left by the failed lookup into its resource name so the exception text
        // identifies the view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException((("Missing required view with ID: ".concat(missingId))));
    }
}
