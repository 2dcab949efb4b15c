/*
 * Gives typed, final access to the views of the guide level test layout. inflate builds the tree
 * from the layout resource and passes its root to bind, which finds each required child by id in a
 * fixed order and casts it. bind returns a binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first id it could not find. The root view is not looked
 * up but cast, and fills both the private root field and the public contentView field.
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

import androidx.viewbinding.ViewBinding;

import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.course.view.TimerView;

import app.util2.ViewBindings;

/** View binding for R.layout.activity_guide_level_test. */
public final class LevelTestBinding3 implements ViewBinding {
    public final ImageView actionStop;
    public final TimerView actionTimerView;
    /**
     * Unlike the other public fields, this one is the root of the layout, the same object getRoot
     * returns, not a child found by id.
     */
    public final FrameLayout contentView;
    public final LinearLayout mainContent;
    public final ContentLayout mainLayout;
    public final ProgressLayout progressLayout;
    public final TextView titlePageContent;
    public final ImageView titlePageImage;
    public final ImageView titlePageImageBottom;
    public final RelativeLayout titlePageLayout;
    public final TextView titlePageTitle;
    /**
     * Returned by getRoot; set from the same cast root as contentView.
     */
    private final FrameLayout rootView;

    /**
     * Only bind calls this, after confirming each argument is non-null, and each argument is
     * stored unchanged in the matching field.
     */
    private LevelTestBinding3(
            FrameLayout rootView,
            ImageView actionStop,
            TimerView actionTimerView,
            FrameLayout contentView,
            LinearLayout mainContent,
            ContentLayout mainLayout,
            ProgressLayout progressLayout,
            TextView titlePageContent,
            ImageView titlePageImage,
            ImageView titlePageImageBottom,
            RelativeLayout titlePageLayout,
            TextView titlePageTitle) {
        this.rootView = rootView;
        this.actionStop = actionStop;
        this.actionTimerView = actionTimerView;
        this.contentView = contentView;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.titlePageContent = titlePageContent;
        this.titlePageImage = titlePageImage;
        this.titlePageImageBottom = titlePageImageBottom;
        this.titlePageLayout = titlePageLayout;
        this.titlePageTitle = titlePageTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LevelTestBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so that it returns the layout root itself; when
     * attachToParent is true the root is then added to parent, which must therefore be non-null.
     */
    public static LevelTestBinding3 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.cylazo.R.layout.activity_guide_level_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any view whose tree contains all required ids with matching classes; a wrong class
     * under a present id raises ClassCastException at the cast, before the null check.
     */
    public static LevelTestBinding3 bind(View rootView) {
        int id;
        missing:
        {
            id = com.cylazo.R.id.actionStop;
            ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionStop == null) {
                break missing;
            }

            id = com.cylazo.R.id.actionTimerView;
            TimerView actionTimerView = (TimerView) ViewBindings.findChildViewById(id, rootView);
            if (actionTimerView == null) {
                break missing;
            }

            // Cast instead of looked up, so id still holds R.id.actionTimerView here; a root that
            // is not a FrameLayout fails with ClassCastException, not the missing-view error.
            FrameLayout contentView = (FrameLayout) rootView;

            id = com.cylazo.R.id.mainContent;
            LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainContent == null) {
                break missing;
            }

            id = com.cylazo.R.id.mainLayout;
            ContentLayout mainLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
            if (mainLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.titlePageContent;
            TextView titlePageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageContent == null) {
                break missing;
            }

            id = com.cylazo.R.id.titlePageImage;
            ImageView titlePageImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageImage == null) {
                break missing;
            }

            id = com.cylazo.R.id.titlePageImageBottom;
            ImageView titlePageImageBottom = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageImageBottom == null) {
                break missing;
            }

            id = com.cylazo.R.id.titlePageLayout;
            RelativeLayout titlePageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (titlePageLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.titlePageTitle;
            TextView titlePageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageTitle == null) {
                break missing;
            }

            // contentView is passed first as the private root and again as the public contentView,
            // so the two fields always share one view.
            return new LevelTestBinding3(
                    contentView,
                    actionStop,
                    actionTimerView,
                    contentView,
                    mainContent,
                    mainLayout,
                    progressLayout,
                    titlePageContent,
                    titlePageImage,
                    titlePageImageBottom,
                    titlePageLayout,
                    titlePageTitle);
        }
        // Reached only through a break, with id set to the lookup that failed. If actionStop and
        // actionTimerView exist but mainContent does not, the message names mainContent's
        // resource, and the views after it are never looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
