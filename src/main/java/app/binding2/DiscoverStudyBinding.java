/*
 * Binds the activity_discover_study layout, keeping its FrameLayout root and thirteen child views
 * in final public fields. The two inflate overloads inflate the layout and delegate to bind. bind
 * fetches the children by id in the order the constructor takes them, breaks out of a labelled
 * block at the first null, and turns the id of that lookup into a NullPointerException message. On
 * success the private constructor stores all fourteen references, and getRoot returns the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.cylazo.R;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.view.BtnView;
import com.cylazo.view.RecordAnimationView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding for {@code activity_discover_study.xml}.
 */
public final class DiscoverStudyBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; typed as FrameLayout because bind casts the
     * supplied root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final ImageView moreView;

    @NonNull
    public final ImageView nextView;

    @NonNull
    public final ImageView pinyinView;

    @NonNull
    public final ImageView preView;

    @NonNull
    public final ProgressLayout progressLayout;

    @NonNull
    public final ImageView recordView;

    @NonNull
    public final LinearLayout recordingView;

    /**
     * A NestedScrollView from androidx.core, so bind casts to that class and not to
     * android.widget.ScrollView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView showView;

    @NonNull
    public final BtnView submitView;

    /**
     * Typed as RecordAnimationView; a view with this id of another class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final RecordAnimationView waveLayoutSVGA;

    /**
     * Reached only from bind, after all thirteen child lookups returned non-null.
     */
    private DiscoverStudyBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView backView,
            @NonNull LinearLayout itemsLayout,
            @NonNull ImageView moreView,
            @NonNull ImageView nextView,
            @NonNull ImageView pinyinView,
            @NonNull ImageView preView,
            @NonNull ProgressLayout progressLayout,
            @NonNull ImageView recordView,
            @NonNull LinearLayout recordingView,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView showView,
            @NonNull BtnView submitView,
            @NonNull RecordAnimationView waveLayoutSVGA
    ) {
        this.rootView = rootView;
        this.backView = backView;
        this.itemsLayout = itemsLayout;
        this.moreView = moreView;
        this.nextView = nextView;
        this.pinyinView = pinyinView;
        this.preView = preView;
        this.progressLayout = progressLayout;
        this.recordView = recordView;
        this.recordingView = recordingView;
        this.scrollView = scrollView;
        this.showView = showView;
        this.submitView = submitView;
        this.waveLayoutSVGA = waveLayoutSVGA;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverStudyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverStudyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false whatever the caller asked for; parent is used only to give the
        // root layout params, and attaching happens in the branch below.
        View root = inflater.inflate(R.layout.activity_discover_study, parent, false);
        if (attachToParent) {
            // A caller passing attachToParent true must also pass a non-null parent, otherwise
            // this throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing child throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DiscoverStudyBinding bind(@NonNull View rootView) {
        // Shared by every lookup and read after the block, so it is assigned before each lookup
        // for the message to name the right view.
        int id;
        missingId:
        {
            // Order matters only for reporting: if both preView and submitView are missing, id
            // holds R.id.preView when the block is left, and that is the one named.
            id = R.id.backView;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                break missingId;
            }

            id = R.id.itemsLayout;
            LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemsLayout == null) {
                break missingId;
            }

            id = R.id.moreView;
            ImageView moreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (moreView == null) {
                break missingId;
            }

            id = R.id.nextView;
            ImageView nextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (nextView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            ImageView pinyinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.preView;
            ImageView preView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (preView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recordView;
            ImageView recordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (recordView == null) {
                break missingId;
            }

            id = R.id.recordingView;
            LinearLayout recordingView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.showView;
            ImageView showView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (showView == null) {
                break missingId;
            }

            id = R.id.submitView;
            BtnView submitView = (BtnView) ViewBindings.findChildViewById(id, rootView);
            if (submitView == null) {
                break missingId;
            }

            // Last lookup; once it passes, all thirteen children are present.
            id = R.id.waveLayoutSVGA;
            RecordAnimationView waveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (waveLayoutSVGA == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens only here, so a root of another class is
            // detected after all children were found.
            return new DiscoverStudyBinding(
                    (FrameLayout) rootView,
                    backView,
                    itemsLayout,
                    moreView,
                    nextView,
                    pinyinView,
                    preView,
                    progressLayout,
                    recordView,
                    recordingView,
                    scrollView,
                    showView,
                    submitView,
                    waveLayoutSVGA
            );
        }
        // getResourceName gives the package:type/entry form of the id; the exception carries that
        // name after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
