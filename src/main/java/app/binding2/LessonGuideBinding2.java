/*
 * Gives typed, named access to the children of the layout_lesson_guide_lyt layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves twelve required children
 * by id in a fixed order and calls the private constructor only when every one is present. The
 * first absent id ends the walk and is reported by its resource name in a NullPointerException.
 * All fields are final and set once, so a binding keeps pointing at the same views for its whole
 * life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewGuide;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.main.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * 课程引导
 */
public final class LessonGuideBinding2 implements ViewBinding {
    /**
     * Kept private and reached through getRoot. bind casts the incoming view to RelativeLayout
     * only after all children are found, so a root of another class fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is non-null in a built instance, because bind leaves before the
     * constructor as soon as any lookup returns null.
     */
    @NonNull
    public final ImageView actionPanelSpeak;

    @NonNull
    public final LottieAnimationView actionPanelSpeakSVGA;

    @NonNull
    public final TextView clickRecordingView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView continueView;

    @NonNull
    public final PlayViewGuide playView;

    @NonNull
    public final RecyclerFlowLayout recyclerFlowLayout;

    @NonNull
    public final ItemProgressView scoreProgressView;

    @NonNull
    public final TextView scoreView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView skipView;

    /**
     * Called only from bind, after every lookup has succeeded; it stores references and does no
     * checks of its own.
     */
    private LessonGuideBinding2(@NonNull RelativeLayout rootView,
            @NonNull ImageView actionPanelSpeak, @NonNull LottieAnimationView actionPanelSpeakSVGA,
            @NonNull TextView clickRecordingView, @NonNull LinearLayout contentLayout,
            @NonNull TextView contentView, @NonNull TextView continueView,
            @NonNull PlayViewGuide playView, @NonNull RecyclerFlowLayout recyclerFlowLayout,
            @NonNull ItemProgressView scoreProgressView, @NonNull TextView scoreView,
            @NonNull NestedScrollView scrollView, @NonNull TextView skipView) {
        this.rootView = rootView;
        this.actionPanelSpeak = actionPanelSpeak;
        this.actionPanelSpeakSVGA = actionPanelSpeakSVGA;
        this.clickRecordingView = clickRecordingView;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.continueView = continueView;
        this.playView = playView;
        this.recyclerFlowLayout = recyclerFlowLayout;
        this.scoreProgressView = scoreProgressView;
        this.scoreView = scoreView;
        this.scrollView = scrollView;
        this.skipView = skipView;
    }

    /**
     * Overrides the ViewBinding accessor with the narrower RelativeLayout type, so callers get
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a tree with no parent and attaches nothing, so the caller places getRoot() in the
     * hierarchy itself.
     */
    @NonNull
    public static LessonGuideBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonGuideBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, which is what bind expects. parent, when given, still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.layout_lesson_guide_lyt, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonGuideBinding2 bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when control leaves the labeled block it holds the id
        // of the first child that was not found.
        int id;
        // Every break jumps past the return to the error lines below, and ids after the missing
        // one are never looked up.
        missingId: {
            id = R.id.actionPanelSpeak;
            // A view that has this id but another class throws ClassCastException here instead of
            // taking the missing-id path.
            ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionPanelSpeak == null) {
                break missingId;
            }

            id = R.id.actionPanelSpeakSVGA;
            LottieAnimationView actionPanelSpeakSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (actionPanelSpeakSVGA == null) {
                break missingId;
            }

            id = R.id.clickRecordingView;
            TextView clickRecordingView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (clickRecordingView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.continueView;
            TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (continueView == null) {
                break missingId;
            }

            id = R.id.playView;
            PlayViewGuide playView = (PlayViewGuide) ViewBindings.findChildViewById(id, rootView);
            if (playView == null) {
                break missingId;
            }

            id = R.id.recyclerFlowLayout;
            RecyclerFlowLayout recyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (recyclerFlowLayout == null) {
                break missingId;
            }

            id = R.id.scoreProgressView;
            ItemProgressView scoreProgressView = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
            if (scoreProgressView == null) {
                break missingId;
            }

            id = R.id.scoreView;
            TextView scoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.skipView;
            TextView skipView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (skipView == null) {
                break missingId;
            }

            return new LessonGuideBinding2((RelativeLayout) rootView, actionPanelSpeak,
                    actionPanelSpeakSVGA, clickRecordingView, contentLayout, contentView,
                    continueView, playView, recyclerFlowLayout, scoreProgressView, scoreView,
                    scrollView, skipView);
        }
        // Example: if the first three lookups succeed and contentLayout is absent, id is
        // R.id.contentLayout and the message ends with its full name in package:id/contentLayout
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
