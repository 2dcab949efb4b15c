/*
 * Wraps the activity_level_test layout so callers reach twenty views through typed final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required child by id in a fixed order, casts it to its widget type and
 * hands everything to the private constructor. If any lookup comes back null, bind stops at that
 * point and throws, naming the resource of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.TimerView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances exist only through bind, so every field below is non-null once built, and a partial
 * binding is never returned.
 */
public final class LevelTestBinding2 implements ViewBinding {
    /**
     * Holds the root that was inflated or supplied, and getRoot returns it. bind casts the
     * incoming view to FrameLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionMoreView;

    @NonNull
    public final TextView actionSkip;

    @NonNull
    public final ImageView actionStop;

    @NonNull
    public final TimerView actionTimerView;

    @NonNull
    public final View contentAlpha;

    /**
     * Refers to the same object as rootView, because bind takes it from the root itself rather
     * than from a child lookup.
     */
    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final RelativeLayout launcherLayout;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final ContentLayout mainLayout;

    @NonNull
    public final TextView ready;

    @NonNull
    public final LinearLayout readyLayout;

    @NonNull
    public final TextView readyTime;

    @NonNull
    public final TextView readyTitle;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final LinearLayout skip;

    @NonNull
    public final TextView titlePageContent;

    @NonNull
    public final TextView titlePageContentTitle;

    @NonNull
    public final ImageView titlePageImage;

    @NonNull
    public final RelativeLayout titlePageLayout;

    @NonNull
    public final TextView titlePageText;

    /**
     * Private so the null checks in bind cannot be bypassed. It stores the references as given
     * without checking them again.
     */
    private LevelTestBinding2(@NonNull FrameLayout rootView, @NonNull ImageView actionMoreView,
                              @NonNull TextView actionSkip, @NonNull ImageView actionStop,
                              @NonNull TimerView actionTimerView, @NonNull View contentAlpha,
                              @NonNull FrameLayout contentView, @NonNull RelativeLayout launcherLayout,
                              @NonNull LinearLayout mainContent, @NonNull ContentLayout mainLayout,
                              @NonNull TextView ready, @NonNull LinearLayout readyLayout,
                              @NonNull TextView readyTime, @NonNull TextView readyTitle,
                              @NonNull SeekBar seekBar, @NonNull LinearLayout skip,
                              @NonNull TextView titlePageContent, @NonNull TextView titlePageContentTitle,
                              @NonNull ImageView titlePageImage, @NonNull RelativeLayout titlePageLayout,
                              @NonNull TextView titlePageText) {
        this.rootView = rootView;
        this.actionMoreView = actionMoreView;
        this.actionSkip = actionSkip;
        this.actionStop = actionStop;
        this.actionTimerView = actionTimerView;
        this.contentAlpha = contentAlpha;
        this.contentView = contentView;
        this.launcherLayout = launcherLayout;
        this.mainContent = mainContent;
        this.mainLayout = mainLayout;
        this.ready = ready;
        this.readyLayout = readyLayout;
        this.readyTime = readyTime;
        this.readyTitle = readyTitle;
        this.seekBar = seekBar;
        this.skip = skip;
        this.titlePageContent = titlePageContent;
        this.titlePageContentTitle = titlePageContentTitle;
        this.titlePageImage = titlePageImage;
        this.titlePageLayout = titlePageLayout;
        this.titlePageText = titlePageText;
    }

    /**
     * Satisfies ViewBinding by returning the stored root, which is the same object that bind was
     * called with.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the other overload with no parent and no attachment, so the layout root's own XML
     * layout params are not applied.
     */
    @NonNull
    public static LevelTestBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because the view is then added to it
     * directly. With false, the parent may be null.
     */
    @NonNull
    public static LevelTestBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater so that the returned view is the layout's own root
        // rather than the parent. A non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_level_test, parent, false);
        // Attaching by hand after inflation keeps the argument to bind equal to the layout root in
        // both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child of rootView, which may come from these inflate methods or from
     * any tree already inflated. Lookups run in field order, and the first null aborts the rest.
     */
    @NonNull
    public static LevelTestBinding2 bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the id of the failing lookup survives the
        // break and can be named in the exception.
        int id;
        // Each break missingId jumps past the return to the error path below. Reaching the end of
        // the block means every lookup succeeded.
        missingId:
        {
            // The id is stored before each lookup. For example, if actionMoreView is found but
            // actionSkip is not, id still holds R.id.actionSkip when the break happens.
            id = R.id.actionMoreView;
            ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (actionMoreView == null) {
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

            id = R.id.actionTimerView;
            // A child with this id that is not a TimerView throws ClassCastException here instead
            // of reaching the missing-id message.
            TimerView actionTimerView = (TimerView) ViewBindings.findChildViewById(id, rootView);
            if (actionTimerView == null) {
                break missingId;
            }

            id = R.id.contentAlpha;
            // Kept as a plain View with no cast, so a widget of any type carrying this id is
            // accepted.
            View contentAlpha = ViewBindings.findChildViewById(id, rootView);
            if (contentAlpha == null) {
                break missingId;
            }

            // Not looked up, since the root itself serves as contentView. This line cannot break
            // out; it only throws if the root is not a FrameLayout.
            FrameLayout contentView = (FrameLayout) rootView;

            id = R.id.launcherLayout;
            RelativeLayout launcherLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (launcherLayout == null) {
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

            id = R.id.ready;
            TextView ready = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (ready == null) {
                break missingId;
            }

            id = R.id.readyLayout;
            LinearLayout readyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (readyLayout == null) {
                break missingId;
            }

            id = R.id.readyTime;
            TextView readyTime = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (readyTime == null) {
                break missingId;
            }

            id = R.id.readyTitle;
            TextView readyTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (readyTitle == null) {
                break missingId;
            }

            id = R.id.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.skip;
            LinearLayout skip = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (skip == null) {
                break missingId;
            }

            id = R.id.titlePageContent;
            TextView titlePageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageContent == null) {
                break missingId;
            }

            id = R.id.titlePageContentTitle;
            TextView titlePageContentTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageContentTitle == null) {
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

            id = R.id.titlePageText;
            TextView titlePageText = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titlePageText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned non-null values.
            return new LevelTestBinding2((FrameLayout) rootView, actionMoreView, actionSkip, actionStop,
                    actionTimerView, contentAlpha, contentView, launcherLayout, mainContent, mainLayout,
                    ready, readyLayout, readyTime, readyTitle, seekBar, skip, titlePageContent,
                    titlePageContentTitle, titlePageImage, titlePageLayout, titlePageText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the missing view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException rather than as a null field, so
        // callers never receive a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
