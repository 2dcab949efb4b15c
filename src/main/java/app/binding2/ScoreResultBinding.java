/*
 * Binds one inflated layout to an object holding six views found by id, plus a LinearLayout root.
 * Both inflate overloads create the view tree and pass its root to bind, which can also be called
 * on a root that already exists. bind checks the six ids in a fixed order, nesting each check
 * inside the success of the last, and returns a binding only when all of them are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class ScoreResultBinding implements ViewBinding {
    /**
     * The LinearLayout type comes from the cast in bind, which runs after all six lookups; a root
     * of another class fails there with ClassCastException.
     */
    private final LinearLayout rootView;
    public final LottieAnimationView scoreLottieView;
    public final ImageView scoreMessageTagView;
    public final TextView scoreMessageView;
    public final FrameLayout scoreTextLayout;
    public final ItemProgressView scoreTextProgress;
    public final SCTextView scoreTextView;

    private ScoreResultBinding(LinearLayout rootView, LottieAnimationView scoreLottieView, ImageView scoreMessageTagView, TextView scoreMessageView, FrameLayout scoreTextLayout, ItemProgressView scoreTextProgress, SCTextView scoreTextView) {
        this.rootView = rootView;
        this.scoreLottieView = scoreLottieView;
        this.scoreMessageTagView = scoreMessageTagView;
        this.scoreMessageView = scoreMessageView;
        this.scoreTextLayout = scoreTextLayout;
        this.scoreTextProgress = scoreTextProgress;
        this.scoreTextView = scoreTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent the inflater derives no layout params from a parent and attaches nothing,
     * so the caller must place the returned root itself.
     */
    public static ScoreResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScoreResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so the view is added exactly
        // once, by addView below.
        View root = inflater.inflate(R.layout.layout_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScoreResultBinding bind(View rootView) {
        // i tracks the id of the lookup just tried. Example: if scoreLottieView through
        // scoreTextLayout are found and scoreTextProgress is missing, i is left at
        // R.id.scoreTextProgress, scoreTextView is never looked up, and the message names
        // scoreTextProgress.
        int i = R.id.scoreLottieView;
        LottieAnimationView scoreLottieView = (LottieAnimationView) ViewBindings.findChildViewById(i, rootView);
        if (scoreLottieView != null) {
            i = R.id.scoreMessageTagView;
            ImageView scoreMessageTagView = (ImageView) ViewBindings.findChildViewById(i, rootView);
            if (scoreMessageTagView != null) {
                i = R.id.scoreMessageView;
                TextView scoreMessageView = (TextView) ViewBindings.findChildViewById(i, rootView);
                if (scoreMessageView != null) {
                    i = R.id.scoreTextLayout;
                    FrameLayout scoreTextLayout = (FrameLayout) ViewBindings.findChildViewById(i, rootView);
                    if (scoreTextLayout != null) {
                        i = R.id.scoreTextProgress;
                        ItemProgressView scoreTextProgress = (ItemProgressView) ViewBindings.findChildViewById(i, rootView);
                        if (scoreTextProgress != null) {
                            i = R.id.scoreTextView;
                            SCTextView scoreTextView = (SCTextView) ViewBindings.findChildViewById(i, rootView);
                            if (scoreTextView != null) {
                                // This is the only success path. Each cast above throws
                                // ClassCastException if the view under that id is of an unrelated
                                // class.
                                return new ScoreResultBinding((LinearLayout) rootView, scoreLottieView, scoreMessageTagView, scoreMessageView, scoreTextLayout, scoreTextProgress, scoreTextView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
