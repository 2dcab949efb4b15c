/*
 * Inflates or wraps the course review layout and exposes its action toolbar, timer, coin and
 * progress widgets, grammar and test sections and title page as final fields. Every inflate call
 * ends in bind, which walks the required ids in a fixed order and casts each found view to its
 * field type. It builds the nested action panel binding as soon as that root is found and reuses
 * the root itself as contentView. Any null lookup leaves the labeled block and becomes a
 * NullPointerException naming that id, so the private constructor only receives views that passed
 * the checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.ComboLayout;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.course.view.TimerView;
import app.util2.ViewBindings;

// Activity 布局绑定：统一管理公开视图引用。
public final class ActivityCourseReviewBinding implements ViewBinding {
    /**
     * Same object that bind also stores in contentView, so getRoot() and contentView return one
     * instance.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionHelp;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView actionMoreView;

    /**
     * Child binding for the included action panel, held instead of the raw view; its inner views
     * are reached through this object's fields.
     */
    @NonNull
    public final ActionPanelBinding actionPanel;

    @NonNull
    public final ImageView actionPinyin;

    @NonNull
    public final TextView actionSkip;

    @NonNull
    public final ImageView actionStop;

    @NonNull
    public final TextView actionTestSkip;

    @NonNull
    public final TimerView actionTimerView;

    @NonNull
    public final LinearLayout actionTopLayout;

    @NonNull
    public final ImageView actionTrView;

    @NonNull
    public final ImageView actionTxtView;

    @NonNull
    public final ComboLayout coinLayout;

    /**
     * Not found by id: bind assigns the root view itself here.
     */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final ImageView courseBgView;

    @NonNull
    public final FrameLayout grammarContentView;

    @NonNull
    public final TextView grammarContinueView;

    @NonNull
    public final LinearLayout grammarLayout;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final ContentLayout mainLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final FrameLayout seekBarLayout;

    @NonNull
    public final TextView testErrorView;

    @NonNull
    public final LinearLayout testLayout;

    @NonNull
    public final TextView testSuccessView;

    @NonNull
    public final TextView titlePageContent;

    @NonNull
    public final ImageView titlePageImage;

    @NonNull
    public final ImageView titlePageImageBottom;

    @NonNull
    public final RelativeLayout titlePageLayout;

    @NonNull
    public final TextView titlePageTitle;

    @NonNull
    public final LinearLayout topBtnLayout;

    /**
     * Private, so instances come only from bind after all lookups have succeeded; each argument is
     * stored in the field of the same name.
     */
    private ActivityCourseReviewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView actionHelp, @NonNull ImageView actionImage,
            @NonNull ImageView actionMoreView, @NonNull ActionPanelBinding actionPanel,
            @NonNull ImageView actionPinyin, @NonNull TextView actionSkip,
            @NonNull ImageView actionStop, @NonNull TextView actionTestSkip,
            @NonNull TimerView actionTimerView, @NonNull LinearLayout actionTopLayout,
            @NonNull ImageView actionTrView, @NonNull ImageView actionTxtView,
            @NonNull ComboLayout coinLayout, @NonNull FrameLayout contentView,
            @NonNull ImageView courseBgView, @NonNull FrameLayout grammarContentView,
            @NonNull TextView grammarContinueView, @NonNull LinearLayout grammarLayout,
            @NonNull LinearLayout mainContent, @NonNull ContentLayout mainLayout,
            @NonNull ProgressLayout progressLayout, @NonNull FrameLayout seekBarLayout,
            @NonNull TextView testErrorView, @NonNull LinearLayout testLayout,
            @NonNull TextView testSuccessView, @NonNull TextView titlePageContent,
            @NonNull ImageView titlePageImage, @NonNull ImageView titlePageImageBottom,
            @NonNull RelativeLayout titlePageLayout, @NonNull TextView titlePageTitle,
            @NonNull LinearLayout topBtnLayout) {
        this.rootView = rootView;
        this.actionHelp = actionHelp;
        this.actionImage = actionImage;
        this.actionMoreView = actionMoreView;
        this.actionPanel = actionPanel;
        this.actionPinyin = actionPinyin;
        this.actionSkip = actionSkip;
        this.actionStop = actionStop;
        this.actionTestSkip = actionTestSkip;
        this.actionTimerView = actionTimerView;
        this.actionTopLayout = actionTopLayout;
        this.actionTrView = actionTrView;
        this.actionTxtView = actionTxtView;
        this.coinLayout = coinLayout;
        this.contentView = contentView;
        this.courseBgView = courseBgView;
        this.grammarContentView = grammarContentView;
        this.grammarContinueView = grammarContinueView;
        this.grammarLayout = grammarLayout;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.seekBarLayout = seekBarLayout;
        this.testErrorView = testErrorView;
        this.testLayout = testLayout;
        this.testSuccessView = testSuccessView;
        this.titlePageContent = titlePageContent;
        this.titlePageImage = titlePageImage;
        this.titlePageImageBottom = titlePageImageBottom;
        this.titlePageLayout = titlePageLayout;
        this.titlePageTitle = titlePageTitle;
        this.topBtnLayout = topBtnLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent and no attach, leaving the caller to place
        // getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when the caller wants attaching, so inflate returns the
        // layout root that bind casts, not the parent.
        View root = inflater.inflate(R.layout.activity_course_review, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null. Attaching
            // happens before binding, so a missing-view error is raised after the layout is
            // already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseReviewBinding bind(@NonNull View rootView) {
        // Resolves each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id first, so after any break the variable names exactly the view that
        // was not found.
        missingId: {
            // Lookups run in alphabetical order of field name, so when several views are missing
            // the reported one comes first alphabetically. For example, if both seekBarLayout and
            // titlePageTitle are absent, the error names seekBarLayout.
            id = R.id.actionHelp;
            ImageView actionHelp = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionHelp == null) {
                break missingId;
            }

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

            id = R.id.actionPanel;
            // Kept as a plain View because only its presence is checked here; the typed wrapper
            // comes from ActionPanelBinding.bind.
            View actionPanel = ViewBindings.findChildViewById(id, rootView);
            if (actionPanel == null) {
                break missingId;
            }
            // The nested binding is built at once, before the remaining lookups, so an exception
            // raised inside the panel's bind appears ahead of any later missing id in this layout.
            ActionPanelBinding binding_actionPanel = ActionPanelBinding.bind(actionPanel);

            id = R.id.actionPinyin;
            ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionPinyin == null) {
                break missingId;
            }

            id = R.id.actionSkip;
            TextView actionSkip = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (actionSkip == null) {
                break missingId;
            }

            id = R.id.actionStop;
            ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionStop == null) {
                break missingId;
            }

            id = R.id.actionTestSkip;
            TextView actionTestSkip = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (actionTestSkip == null) {
                break missingId;
            }

            id = R.id.actionTimerView;
            // Cast to the custom TimerView; a view with this id but a different class raises
            // ClassCastException rather than the missing-view error.
            TimerView actionTimerView = (TimerView) ViewBindings.findChildViewById(id, rootView);
            if (actionTimerView == null) {
                break missingId;
            }

            id = R.id.actionTopLayout;
            LinearLayout actionTopLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (actionTopLayout == null) {
                break missingId;
            }

            id = R.id.actionTrView;
            ImageView actionTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionTrView == null) {
                break missingId;
            }

            id = R.id.actionTxtView;
            ImageView actionTxtView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionTxtView == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            // The coinLayout element must be a ComboLayout or a subclass for this cast to succeed.
            ComboLayout coinLayout = (ComboLayout) ViewBindings.findChildViewById(id, rootView);
            if (coinLayout == null) {
                break missingId;
            }

            // The root cast happens midway through the lookups, so a root that is not a
            // FrameLayout fails with ClassCastException here, after the earlier ids were already
            // found.
            FrameLayout contentView = (FrameLayout) rootView;

            id = R.id.courseBgView;
            ImageView courseBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (courseBgView == null) {
                break missingId;
            }

            id = R.id.grammarContentView;
            // grammarContentView, grammarContinueView and grammarLayout are resolved one after
            // another; a layout missing the whole grammar section is reported as missing
            // grammarContentView.
            FrameLayout grammarContentView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (grammarContentView == null) {
                break missingId;
            }

            id = R.id.grammarContinueView;
            TextView grammarContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (grammarContinueView == null) {
                break missingId;
            }

            id = R.id.grammarLayout;
            LinearLayout grammarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (grammarLayout == null) {
                break missingId;
            }

            id = R.id.mainContent;
            LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            // mainLayout is cast to ContentLayout while mainContent just above is a LinearLayout;
            // both ids are required.
            ContentLayout mainLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // ProgressLayout is a custom class, so the progressLayout element must be of that type
            // for the cast to pass.
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.seekBarLayout;
            FrameLayout seekBarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (seekBarLayout == null) {
                break missingId;
            }

            id = R.id.testErrorView;
            TextView testErrorView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (testErrorView == null) {
                break missingId;
            }

            id = R.id.testLayout;
            // The test section views are checked in the order testErrorView, testLayout,
            // testSuccessView; the first one absent is the one reported.
            LinearLayout testLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (testLayout == null) {
                break missingId;
            }

            id = R.id.testSuccessView;
            TextView testSuccessView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (testSuccessView == null) {
                break missingId;
            }

            id = R.id.titlePageContent;
            TextView titlePageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageContent == null) {
                break missingId;
            }

            id = R.id.titlePageImage;
            ImageView titlePageImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageImage == null) {
                break missingId;
            }

            id = R.id.titlePageImageBottom;
            // titlePageImageBottom has its own id separate from titlePageImage, and each must
            // exist.
            ImageView titlePageImageBottom = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageImageBottom == null) {
                break missingId;
            }

            id = R.id.titlePageLayout;
            RelativeLayout titlePageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (titlePageLayout == null) {
                break missingId;
            }

            id = R.id.titlePageTitle;
            TextView titlePageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageTitle == null) {
                break missingId;
            }

            id = R.id.topBtnLayout;
            LinearLayout topBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (topBtnLayout == null) {
                break missingId;
            }

            // The root is cast again for the constructor; it is the same instance already stored
            // in contentView.
            return new ActivityCourseReviewBinding((FrameLayout) rootView, actionHelp, actionImage,
                    actionMoreView, binding_actionPanel, actionPinyin, actionSkip, actionStop,
                    actionTestSkip, actionTimerView, actionTopLayout, actionTrView, actionTxtView,
                    coinLayout, contentView, courseBgView, grammarContentView, grammarContinueView,
                    grammarLayout, mainContent, mainLayout, progressLayout, seekBarLayout,
                    testErrorView, testLayout, testSuccessView, titlePageContent, titlePageImage,
                    titlePageImageBottom, titlePageLayout, titlePageTitle, topBtnLayout);
        }
        // getResourceName returns the package:type/entry form, so a missing topBtnLayout gives a
        // message ending in id/topBtnLayout after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        // On this path no binding is returned; callers get a NullPointerException whose message
        // carries the id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
