/*
 * Wraps the views of the lesson detail layout so callers reach each one through a typed final
 * field instead of repeated lookups. Both inflate overloads build the view tree from the layout
 * resource and hand its root to bind. bind looks up every required child by id, casts it to its
 * declared type and passes them all to the private constructor. It stops at the first child the
 * lookup helper cannot find and throws a NullPointerException naming that id, so a binding object
 * exists only when every field is set. The root itself serves both as the value of getRoot and as
 * the rootLayout field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.font.FontTextView;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.RecordAnimationView;

import app.util2.ViewBindings;

/** View binding for R.layout.activity_discover2_lesson_detail. */
public final class LessonDetailBinding implements ViewBinding {
    /**
     * Each public field holds a child of the root found by bind. Since bind gives up on any null
     * lookup, none of these fields is null on a returned binding, and because all are final they
     * keep pointing at the same views for the binding's life.
     */
    public final ImageView backView;
    public final View bottomControlGradientView;
    public final FrameLayout bottomControlLayout;
    public final FrameLayout bottomControlMask;
    public final View bottomControlSolidView;
    public final ImageView bottomNextView;
    public final ImageView bottomPrevView;
    public final ImageView bottomRecordView;
    public final LinearLayout bottomRecordingLayout;
    public final FontTextView bottomRecordingTextView;
    public final RecordAnimationView bottomWaveLayoutSVGA;
    public final TextView completeLessonView;
    public final FrameLayout contentLayout;
    public final ImageView coverView;
    public final RecyclerView entityRecyclerView;
    public final FrameLayout introLayout;
    public final TextView introView;
    public final ImageView moreView;
    public final NetworkErrorView netWorkErrorView;
    public final ImageView nextView;
    public final FrameLayout payInterceptLayout;
    public final ImageView pinyinView;
    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    public final FrameLayout rootLayout;
    public final View tabBottomDividerView;
    public final RecyclerView tabRecyclerView;
    public final TextView titleView;
    public final FrameLayout topBarLayout;
    public final ImageView visibleView;
    /**
     * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
     * interface requires; it is typed FrameLayout because bind casts the root to that class.
     */
    private final FrameLayout rootView;

    /**
     * Private so that instances come only from bind, which has already checked every argument; the
     * constructor just stores each one in the field of the same name.
     */
    private LessonDetailBinding(
            FrameLayout rootView,
            ImageView backView,
            View bottomControlGradientView,
            FrameLayout bottomControlLayout,
            FrameLayout bottomControlMask,
            View bottomControlSolidView,
            ImageView bottomNextView,
            ImageView bottomPrevView,
            ImageView bottomRecordView,
            LinearLayout bottomRecordingLayout,
            FontTextView bottomRecordingTextView,
            RecordAnimationView bottomWaveLayoutSVGA,
            TextView completeLessonView,
            FrameLayout contentLayout,
            ImageView coverView,
            RecyclerView entityRecyclerView,
            FrameLayout introLayout,
            TextView introView,
            ImageView moreView,
            NetworkErrorView netWorkErrorView,
            ImageView nextView,
            FrameLayout payInterceptLayout,
            ImageView pinyinView,
            FrameLayout rootLayout,
            View tabBottomDividerView,
            RecyclerView tabRecyclerView,
            TextView titleView,
            FrameLayout topBarLayout,
            ImageView visibleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.bottomControlGradientView = bottomControlGradientView;
        this.bottomControlLayout = bottomControlLayout;
        this.bottomControlMask = bottomControlMask;
        this.bottomControlSolidView = bottomControlSolidView;
        this.bottomNextView = bottomNextView;
        this.bottomPrevView = bottomPrevView;
        this.bottomRecordView = bottomRecordView;
        this.bottomRecordingLayout = bottomRecordingLayout;
        this.bottomRecordingTextView = bottomRecordingTextView;
        this.bottomWaveLayoutSVGA = bottomWaveLayoutSVGA;
        this.completeLessonView = completeLessonView;
        this.contentLayout = contentLayout;
        this.coverView = coverView;
        this.entityRecyclerView = entityRecyclerView;
        this.introLayout = introLayout;
        this.introView = introView;
        this.moreView = moreView;
        this.netWorkErrorView = netWorkErrorView;
        this.nextView = nextView;
        this.payInterceptLayout = payInterceptLayout;
        this.pinyinView = pinyinView;
        this.rootLayout = rootLayout;
        this.tabBottomDividerView = tabBottomDividerView;
        this.tabRecyclerView = tabRecyclerView;
        this.titleView = titleView;
        this.topBarLayout = topBarLayout;
        this.visibleView = visibleView;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to FrameLayout, letting callers use layout
     * methods on the root without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: no layout parameters come from a container and
     * nothing is attached, so the caller must place getRoot into a window or view group itself.
     */
    public static LessonDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LessonDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here, even when attachToParent is true, makes inflate return the layout's
        // own root rather than the parent, which bind needs; a non-null parent still supplies
        // layout parameters for the root.
        View root = inflater.inflate(com.cylazo.R.layout.activity_discover2_lesson_detail, parent, false);
        // Attaching is done by hand after inflation, so when attachToParent is true the parent
        // must not be null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a view inflated elsewhere, as long as its tree holds every required id
     * with the expected class. The labeled block lets any failed lookup jump past the constructor
     * call to the shared error path at the bottom, carrying the failing id in the local variable.
     */
    public static LessonDetailBinding bind(View rootView) {
        // Set before each lookup so that, after a break, it names the view that was not found;
        // every break follows an assignment, so it is always set when the error path reads it.
        int id;
        missing:
        {
            id = com.cylazo.R.id.backView;
            // The cast runs before the null check, so a view that exists under this id but has
            // another class fails with a ClassCastException, not the missing-view error.
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                break missing;
            }

            // Views typed plain View need no cast, so only their presence is checked.
            id = com.cylazo.R.id.bottomControlGradientView;
            View bottomControlGradientView = ViewBindings.findChildViewById(id, rootView);
            if (bottomControlGradientView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomControlLayout;
            FrameLayout bottomControlLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomControlLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomControlMask;
            FrameLayout bottomControlMask = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomControlMask == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomControlSolidView;
            View bottomControlSolidView = ViewBindings.findChildViewById(id, rootView);
            if (bottomControlSolidView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomNextView;
            ImageView bottomNextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bottomNextView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomPrevView;
            ImageView bottomPrevView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bottomPrevView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomRecordView;
            ImageView bottomRecordView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (bottomRecordView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomRecordingLayout;
            LinearLayout bottomRecordingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomRecordingLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomRecordingTextView;
            FontTextView bottomRecordingTextView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomRecordingTextView == null) {
                break missing;
            }

            id = com.cylazo.R.id.bottomWaveLayoutSVGA;
            RecordAnimationView bottomWaveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (bottomWaveLayoutSVGA == null) {
                break missing;
            }

            id = com.cylazo.R.id.completeLessonView;
            TextView completeLessonView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (completeLessonView == null) {
                break missing;
            }

            id = com.cylazo.R.id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.coverView;
            ImageView coverView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (coverView == null) {
                break missing;
            }

            id = com.cylazo.R.id.entityRecyclerView;
            RecyclerView entityRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (entityRecyclerView == null) {
                break missing;
            }

            id = com.cylazo.R.id.introLayout;
            FrameLayout introLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (introLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.introView;
            TextView introView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (introView == null) {
                break missing;
            }

            id = com.cylazo.R.id.moreView;
            ImageView moreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (moreView == null) {
                break missing;
            }

            id = com.cylazo.R.id.netWorkErrorView;
            NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
            if (netWorkErrorView == null) {
                break missing;
            }

            id = com.cylazo.R.id.nextView;
            ImageView nextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (nextView == null) {
                break missing;
            }

            id = com.cylazo.R.id.payInterceptLayout;
            FrameLayout payInterceptLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (payInterceptLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.pinyinView;
            ImageView pinyinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missing;
            }

            // The root is cast rather than looked up, so id keeps the value from the pinyinView
            // step; if the root is not a FrameLayout this throws ClassCastException after the
            // earlier lookups have already succeeded.
            FrameLayout rootLayout = (FrameLayout) rootView;

            id = com.cylazo.R.id.tabBottomDividerView;
            View tabBottomDividerView = ViewBindings.findChildViewById(id, rootView);
            if (tabBottomDividerView == null) {
                break missing;
            }

            id = com.cylazo.R.id.tabRecyclerView;
            RecyclerView tabRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (tabRecyclerView == null) {
                break missing;
            }

            id = com.cylazo.R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (titleView == null) {
                break missing;
            }

            id = com.cylazo.R.id.topBarLayout;
            FrameLayout topBarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (topBarLayout == null) {
                break missing;
            }

            id = com.cylazo.R.id.visibleView;
            ImageView visibleView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (visibleView == null) {
                break missing;
            }

            // Reached only when every lookup returned non-null; rootLayout is passed twice, once
            // as the private root and once for the public rootLayout field, so both refer to the
            // same view.
            return new LessonDetailBinding(
                    rootLayout,
                    backView,
                    bottomControlGradientView,
                    bottomControlLayout,
                    bottomControlMask,
                    bottomControlSolidView,
                    bottomNextView,
                    bottomPrevView,
                    bottomRecordView,
                    bottomRecordingLayout,
                    bottomRecordingTextView,
                    bottomWaveLayoutSVGA,
                    completeLessonView,
                    contentLayout,
                    coverView,
                    entityRecyclerView,
                    introLayout,
                    introView,
                    moreView,
                    netWorkErrorView,
                    nextView,
                    payInterceptLayout,
                    pinyinView,
                    rootLayout,
                    tabBottomDividerView,
                    tabRecyclerView,
                    titleView,
                    topBarLayout,
                    visibleView);
        }
        // Lookups run in field order and stop at the first miss. With backView present but
        // bottomControlGradientView absent, id holds R.id.bottomControlGradientView here and the
        // message ends with that resource's full name in the package:type/entry form; views later
        // in the order are never checked.
        String resourceName = rootView.getResources().getResourceName(id);
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
        // root's resources, in which case this NullPointerException is never built.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
