/*
 * Binds activity_lesson_guide, a FrameLayout screen with stop and action images, a coin counter, a
 * combo image, a Lottie avatar area, the main content and a progress layout. inflate always
 * produces a detached root and attaches it by hand if asked, then calls bind. bind looks up
 * thirteen children by id in a fixed sequence. contentView is not looked up: it is the root
 * itself, so the binding holds the root in two fields. A missing child stops the sequence and
 * raises a NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonGuideBinding implements ViewBinding {
    /**
     * The same object as contentView, so getRoot and contentView return one view.
     */
    private final FrameLayout rootView;

    public final ImageView actionStop;

    /**
     * Typed as ImageView; bind's cast throws ClassCastException if the view under this id is of
     * another class.
     */
    public final ImageView actionTxtView;

    public final LinearLayout coinLayout;

    public final TextView coinNumber;

    public final ImageView comboView;

    /**
     * Not a separate child: bind assigns the root here, so anything set through contentView
     * applies to the whole layout.
     */
    public final FrameLayout contentView;

    /**
     * Kept as a plain View with no cast, so any view class under this id is accepted.
     */
    public final View lessonGuideAvatarLottieAnimationBgView;

    public final FrameLayout lessonGuideAvatarLottieAnimationLayout;

    public final LottieAnimationView lessonGuideAvatarLottieAnimationView;

    public final LinearLayout mainContent;

    public final ContentLayout mainLayout;

    /**
     * A custom view class that bind casts to directly; no nested binding is built for it.
     */
    public final ProgressLayout progressLayout;

    public final ImageView rightBtn;

    public final TextView topRightAction;

    private LessonGuideBinding(FrameLayout rootView, ImageView actionStop,
            ImageView actionTxtView, LinearLayout coinLayout,
            TextView coinNumber, ImageView comboView,
            FrameLayout contentView,
            View lessonGuideAvatarLottieAnimationBgView,
            FrameLayout lessonGuideAvatarLottieAnimationLayout,
            LottieAnimationView lessonGuideAvatarLottieAnimationView,
            LinearLayout mainContent, ContentLayout mainLayout,
            ProgressLayout progressLayout, ImageView rightBtn,
            TextView topRightAction) {
        this.rootView = rootView;
        this.actionStop = actionStop;
        this.actionTxtView = actionTxtView;
        this.coinLayout = coinLayout;
        this.coinNumber = coinNumber;
        this.comboView = comboView;
        this.contentView = contentView;
        this.lessonGuideAvatarLottieAnimationBgView = lessonGuideAvatarLottieAnimationBgView;
        this.lessonGuideAvatarLottieAnimationLayout = lessonGuideAvatarLottieAnimationLayout;
        this.lessonGuideAvatarLottieAnimationView = lessonGuideAvatarLottieAnimationView;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.rightBtn = rightBtn;
        this.topRightAction = topRightAction;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LessonGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LessonGuideBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false so inflate returns the layout's own root, which bind casts to
        // FrameLayout; the parent is still used for layout params.
        View root = inflater.inflate(R.layout.activity_lesson_guide, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    public static LessonGuideBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the throw, with id left on the view that
        // was missing.
        missingId: {
            id = R.id.actionStop;
            ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionStop == null) {
                break missingId;
            }

            id = R.id.actionTxtView;
            ImageView actionTxtView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionTxtView == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            LinearLayout coinLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (coinLayout == null) {
                break missingId;
            }

            id = R.id.coinNumber;
            TextView coinNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (coinNumber == null) {
                break missingId;
            }

            id = R.id.comboView;
            ImageView comboView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (comboView == null) {
                break missingId;
            }

            // The root view itself is the content view.
            FrameLayout contentView = (FrameLayout) rootView;

            // The root was just cast to FrameLayout in the middle of the sequence. A root of
            // another class therefore throws ClassCastException after the first five lookups
            // succeed and before the avatar views are checked. id still holds R.id.comboView until
            // this line, which is harmless because no break can happen in between.
            id = R.id.lessonGuideAvatarLottieAnimationBgView;
            View lessonGuideAvatarLottieAnimationBgView = ViewBindings.findChildViewById(id, rootView);
            if (lessonGuideAvatarLottieAnimationBgView == null) {
                break missingId;
            }

            id = R.id.lessonGuideAvatarLottieAnimationLayout;
            FrameLayout lessonGuideAvatarLottieAnimationLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (lessonGuideAvatarLottieAnimationLayout == null) {
                break missingId;
            }

            id = R.id.lessonGuideAvatarLottieAnimationView;
            // The Lottie view is a library class, so the layout must declare that class or a
            // subclass under this id for the cast to succeed.
            LottieAnimationView lessonGuideAvatarLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (lessonGuideAvatarLottieAnimationView == null) {
                break missingId;
            }

            id = R.id.mainContent;
            LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ContentLayout mainLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.rightBtn;
            ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.topRightAction;
            TextView topRightAction = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (topRightAction == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as contentView.
            return new LessonGuideBinding((FrameLayout) rootView, actionStop, actionTxtView,
                    coinLayout, coinNumber, comboView, contentView,
                    lessonGuideAvatarLottieAnimationBgView, lessonGuideAvatarLottieAnimationLayout,
                    lessonGuideAvatarLottieAnimationView, mainContent, mainLayout, progressLayout,
                    rightBtn, topRightAction);
        }
        // Example: if the first nine lookups through mainContent succeed and mainLayout is null,
        // id equals R.id.mainLayout. progressLayout, rightBtn and topRightAction are then skipped,
        // and the message ends with mainLayout's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
