/*
 * Binds the activity_vocabulary_detail layout to its FrameLayout root and seven child views, one
 * of them a separate FrameLayout named mainLayout. inflate creates the view tree and calls bind,
 * which looks the children up by id in constructor order. bind throws naming the first missing
 * one, and otherwise stores all eight references in final fields, read through getRoot and the
 * public fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.ProgressLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_vocabulary_detail.xml}.
 */
public final class VocabularyDetailBinding2 implements ViewBinding {
    /**
     * Distinct from mainLayout: this is the view bind received, while mainLayout is the result of
     * the lookup for R.id.mainLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView actionMoreView;

    @NonNull
    public final ImageView actionPinyin;

    @NonNull
    public final ImageView actionStop;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    /**
     * Plain View, since bind applies no cast for this id and accepts any class.
     */
    @NonNull
    public final View vipLockView;

    /**
     * Reached only from bind, after the seven lookups all returned non-null.
     */
    private VocabularyDetailBinding2(
            @NonNull FrameLayout rootView,
            @NonNull ImageView actionImage,
            @NonNull ImageView actionMoreView,
            @NonNull ImageView actionPinyin,
            @NonNull ImageView actionStop,
            @NonNull FrameLayout mainLayout,
            @NonNull ProgressLayout progressLayout,
            @NonNull View vipLockView
    ) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.actionMoreView = actionMoreView;
        this.actionPinyin = actionPinyin;
        this.actionStop = actionStop;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.vipLockView = vipLockView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VocabularyDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VocabularyDetailBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so parent only supplies root layout params; attachToParent true
        // without a parent throws at addView.
        View root = inflater.inflate(R.layout.activity_vocabulary_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static VocabularyDetailBinding2 bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the code after the block can report it.
        int id;
        missingId:
        {
            // The first null stops the chain: if actionStop is missing, the first three lookups
            // pass, the fourth breaks with id set to R.id.actionStop, and the rest are skipped.
            id = R.id.actionImage;
            ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionImage == null) {
                break missingId;
            }

            id = R.id.actionMoreView;
            ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionMoreView == null) {
                break missingId;
            }

            id = R.id.actionPinyin;
            ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionPinyin == null) {
                break missingId;
            }

            id = R.id.actionStop;
            ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionStop == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            // A FrameLayout cast; a view with this id of another class throws ClassCastException
            // here.
            FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.vipLockView;
            View vipLockView = ViewBindings.findChildViewById(id, rootView);
            if (vipLockView == null) {
                break missingId;
            }

            return new VocabularyDetailBinding2(
                    (FrameLayout) rootView,
                    actionImage,
                    actionMoreView,
                    actionPinyin,
                    actionStop,
                    mainLayout,
                    progressLayout,
                    vipLockView
            );
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
