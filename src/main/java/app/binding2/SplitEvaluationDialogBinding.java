/*
 * Binds the split evaluation dialog layout, collecting twenty child views into public final fields
 * on a LinearLayout root: buttons, score display, audio playback and recording animation widgets.
 * inflate builds the view tree and passes it to bind, which looks up each ID in alphabetical field
 * order and casts it to its declared type. Only when all twenty are found does bind call the
 * private constructor. The first absent ID aborts binding with a NullPointerException carrying
 * that ID's resource name, and a view of the wrong class aborts it with ClassCastException
 * instead.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.ScoreLayout;
import com.cylazo.view.RecordAnimationView;
import app.util2.ViewBindings;

public final class SplitEvaluationDialogBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to LinearLayout. getRoot returns it with that
     * type, which Java allows as a covariant override of ViewBinding's View-returning method.
     */
    private final LinearLayout rootView;

    public final LinearLayout bottomBtnView;

    /**
     * bottomView, closeTopView, panelClickView and topView are held as plain View, so bind applies
     * no cast to them and accepts any view class under those IDs; only their presence is checked.
     */
    public final View bottomView;

    public final View closeTopView;

    public final ImageView closeView;

    public final LinearLayout contentLayout;

    /**
     * flowLayout and itemFlowLayout share the RecyclerFlowLayout type but are bound from different
     * IDs. Swapping their IDs in the layout would not fail binding; it would only swap which view
     * each field names.
     */
    public final RecyclerFlowLayout flowLayout;

    public final RecyclerFlowLayout itemFlowLayout;

    public final TextView messageView;

    public final ImageView nextView;

    public final View panelClickView;

    public final TextView recordingMsgView;

    public final ImageView recordingView;

    public final ImageView resetView;

    public final ScoreLayout scoreView;

    /**
     * Declared as the AndroidX NestedScrollView, so a framework ScrollView under R.id.scrollView
     * would not pass the cast in bind.
     */
    public final NestedScrollView scrollView;

    public final TextView tipsView;

    public final View topView;

    public final FrameLayout userAudioLayout;

    /**
     * userAudioView and userAudioLayout are each looked up from the root on their own, so bind
     * does not check that the audio view sits inside the frame layout.
     */
    public final PlayViewItem userAudioView;

    /**
     * Typed as the app's RecordAnimationView, so its layout entry must use that class or a
     * subclass.
     */
    public final RecordAnimationView waveLayoutSVGA;

    /**
     * Stores every view already resolved by bind without further checks. Because it is private and
     * bind passes only non-null views, callers outside this class cannot build a binding with null
     * fields.
     */
    private SplitEvaluationDialogBinding(LinearLayout rootView, LinearLayout bottomBtnView,
            View bottomView, View closeTopView, ImageView closeView, LinearLayout contentLayout,
            RecyclerFlowLayout flowLayout, RecyclerFlowLayout itemFlowLayout, TextView messageView,
            ImageView nextView, View panelClickView, TextView recordingMsgView,
            ImageView recordingView, ImageView resetView, ScoreLayout scoreView,
            NestedScrollView scrollView, TextView tipsView, View topView,
            FrameLayout userAudioLayout, PlayViewItem userAudioView,
            RecordAnimationView waveLayoutSVGA) {
        this.rootView = rootView;
        this.bottomBtnView = bottomBtnView;
        this.bottomView = bottomView;
        this.closeTopView = closeTopView;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.flowLayout = flowLayout;
        this.itemFlowLayout = itemFlowLayout;
        this.messageView = messageView;
        this.nextView = nextView;
        this.panelClickView = panelClickView;
        this.recordingMsgView = recordingMsgView;
        this.recordingView = recordingView;
        this.resetView = resetView;
        this.scoreView = scoreView;
        this.scrollView = scrollView;
        this.tipsView = tipsView;
        this.topView = topView;
        this.userAudioLayout = userAudioLayout;
        this.userAudioView = userAudioView;
        this.waveLayoutSVGA = waveLayoutSVGA;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SplitEvaluationDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplitEvaluationDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the parent only contributes layout params.
        // addView below attaches when requested and needs a non-null parent to do so.
        View root = inflater.inflate(R.layout.dialog_split_evaluation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplitEvaluationDialogBinding bind(View rootView) {
        // Stops at the first required child view that is missing.
        int id;
        // Every break from this block carries the current value of id to the throw below. The
        // return is reached only after all twenty lookups pass their null checks.
        missingId: {
            id = R.id.bottomBtnView;
            LinearLayout bottomBtnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomBtnView == null) {
                break missingId;
            }

            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(id, rootView);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.closeTopView;
            View closeTopView = ViewBindings.findChildViewById(id, rootView);
            if (closeTopView == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.flowLayout;
            RecyclerFlowLayout flowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.itemFlowLayout;
            RecyclerFlowLayout itemFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (itemFlowLayout == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.nextView;
            ImageView nextView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (nextView == null) {
                break missingId;
            }

            id = R.id.panelClickView;
            View panelClickView = ViewBindings.findChildViewById(id, rootView);
            if (panelClickView == null) {
                break missingId;
            }

            id = R.id.recordingMsgView;
            TextView recordingMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (recordingMsgView == null) {
                break missingId;
            }

            id = R.id.recordingView;
            ImageView recordingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (recordingView == null) {
                break missingId;
            }

            id = R.id.resetView;
            ImageView resetView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (resetView == null) {
                break missingId;
            }

            id = R.id.scoreView;
            ScoreLayout scoreView = (ScoreLayout) ViewBindings.findChildViewById(id, rootView);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tipsView;
            TextView tipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (tipsView == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(id, rootView);
            if (topView == null) {
                break missingId;
            }

            id = R.id.userAudioLayout;
            FrameLayout userAudioLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (userAudioLayout == null) {
                break missingId;
            }

            id = R.id.userAudioView;
            PlayViewItem userAudioView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
            if (userAudioView == null) {
                break missingId;
            }

            id = R.id.waveLayoutSVGA;
            RecordAnimationView waveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (waveLayoutSVGA == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. bottomView and
            // closeTopView are both View, flowLayout and itemFlowLayout are both
            // RecyclerFlowLayout, and recordingView and resetView are both ImageView, so swapping
            // any of these pairs would still compile but bind the wrong views.
            return new SplitEvaluationDialogBinding((LinearLayout) rootView, bottomBtnView,
                    bottomView, closeTopView, closeView, contentLayout, flowLayout, itemFlowLayout,
                    messageView, nextView, panelClickView, recordingMsgView, recordingView,
                    resetView, scoreView, scrollView, tipsView, topView, userAudioLayout,
                    userAudioView, waveLayoutSVGA);
        }
        // Example: if the layout has everything but scoreView, the first thirteen lookups succeed,
        // id equals R.id.scoreView here, and scrollView through waveLayoutSVGA are never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
