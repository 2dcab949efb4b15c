/*
 * Binds the views of the pinyin activity layout to typed, final fields so callers can reach them
 * without their own lookups. Control goes from either inflate overload to bind, which resolves
 * each required id under the given root and only then calls the private constructor. A binding
 * therefore exists only when every lookup succeeded. If any view is absent, bind throws a
 * NullPointerException naming that view's resource id. The root FrameLayout doubles as
 * contentView.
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

/**
 * Holds direct references to the views found under one inflated root; every public field is
 * assigned exactly once, in the constructor.
 */
public final class PinyinActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionHelp;

    @NonNull
    public final ImageView actionMoreView;

    /**
     * A nested binding for the view at R.id.actionPanel rather than the view itself, so its own
     * children are reached through this object.
     */
    @NonNull
    public final ActionPanelBinding actionPanel;

    @NonNull
    public final TextView actionSkip;

    @NonNull
    public final ImageView actionStop;

    @NonNull
    public final TimerView actionTimerView;

    @NonNull
    public final LinearLayout actionTopLayout;

    @NonNull
    public final ComboLayout coinLayout;

    /**
     * The same object as the root returned by getRoot, not a separate child found by id.
     */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final ContentLayout mainLayout;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final ImageView titlePageBottomImage;

    @NonNull
    public final TextView titlePageContent;

    @NonNull
    public final ImageView titlePageImage;

    @NonNull
    public final RelativeLayout titlePageLayout;

    @NonNull
    public final TextView titlePageTitle;

    /**
     * Private, so bind is the only path to an instance and no field can be null or left unset.
     */
    private PinyinActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionHelp,
            @NonNull ImageView actionMoreView, @NonNull ActionPanelBinding actionPanel,
            @NonNull TextView actionSkip, @NonNull ImageView actionStop,
            @NonNull TimerView actionTimerView, @NonNull LinearLayout actionTopLayout,
            @NonNull ComboLayout coinLayout, @NonNull FrameLayout contentView,
            @NonNull LinearLayout mainContent, @NonNull ContentLayout mainLayout,
            @NonNull ProgressLayout progressLayout, @NonNull ImageView titlePageBottomImage,
            @NonNull TextView titlePageContent, @NonNull ImageView titlePageImage,
            @NonNull RelativeLayout titlePageLayout, @NonNull TextView titlePageTitle) {
        this.rootView = rootView;
        this.actionHelp = actionHelp;
        this.actionMoreView = actionMoreView;
        this.actionPanel = actionPanel;
        this.actionSkip = actionSkip;
        this.actionStop = actionStop;
        this.actionTimerView = actionTimerView;
        this.actionTopLayout = actionTopLayout;
        this.coinLayout = coinLayout;
        this.contentView = contentView;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
        this.titlePageBottomImage = titlePageBottomImage;
        this.titlePageContent = titlePageContent;
        this.titlePageImage = titlePageImage;
        this.titlePageLayout = titlePageLayout;
        this.titlePageTitle = titlePageTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout that bind received, which is also stored as contentView.
        return rootView;
    }

    @NonNull
    public static PinyinActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // layout attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinyinActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view manually, so the parent serves only for
        // layout params unless attachToParent asks for attaching.
        View root = inflater.inflate(R.layout.activity_pinyin, parent, false);
        // A caller passing true must supply a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinyinActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id just
        // tried, reaching the throw below; full success returns from inside. Example: if
        // actionHelp is found but actionMoreView is not, id is R.id.actionMoreView when the break
        // runs, so the message names that view.
        missingId: {
            id = R.id.actionHelp;
            ImageView actionHelp = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionHelp == null) {
                break missingId;
            }

            id = R.id.actionMoreView;
            ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionMoreView == null) {
                break missingId;
            }

            id = R.id.actionPanel;
            // Fetched as a plain View because its typed access comes from the nested binding built
            // next.
            View actionPanel = ViewBindings.findChildViewById(id, rootView);
            if (actionPanel == null) {
                break missingId;
            }
            ActionPanelBinding binding_actionPanel = ActionPanelBinding.bind(actionPanel);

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

            id = R.id.actionTimerView;
            // The casts throw ClassCastException, not the missing-view exception, if a view with
            // this id has another type.
            TimerView actionTimerView = (TimerView) ViewBindings.findChildViewById(id, rootView);
            if (actionTimerView == null) {
                break missingId;
            }

            id = R.id.actionTopLayout;
            LinearLayout actionTopLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (actionTopLayout == null) {
                break missingId;
            }

            id = R.id.coinLayout;
            ComboLayout coinLayout = (ComboLayout) ViewBindings.findChildViewById(id, rootView);
            if (coinLayout == null) {
                break missingId;
            }

            // No lookup and no id update here; the root itself is used, and the cast fails with
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout contentView = (FrameLayout) rootView;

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

            id = R.id.titlePageBottomImage;
            ImageView titlePageBottomImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageBottomImage == null) {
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

            // All lookups above run in a fixed order, so when several views are missing only the
            // first one in that order is reported.
            return new PinyinActivityBinding((FrameLayout) rootView, actionHelp, actionMoreView,
                    binding_actionPanel, actionSkip, actionStop, actionTimerView, actionTopLayout,
                    coinLayout, contentView, mainContent, mainLayout, progressLayout,
                    titlePageBottomImage, titlePageContent, titlePageImage, titlePageLayout,
                    titlePageTitle);
        }
        // Turns the numeric id into its fully qualified resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
