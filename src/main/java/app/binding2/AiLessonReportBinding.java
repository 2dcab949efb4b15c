/*
 * Binds the views of the activity_ai_lesson_report layout to typed final fields, so callers reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves twenty-eight child ids in a fixed order and casts each to its declared type. It
 * calls the private constructor only when every lookup succeeded; otherwise it throws, naming the
 * first id that was not found. The instance holds nothing besides these references, and none of
 * them is reassigned after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonView;
import com.cylazo.course.view.OverPageView;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.RunningTextView;

import app.util2.ViewBindings;

public final class AiLessonReportBinding implements ViewBinding {

    /**
     * Root of the inflated layout. It stays private and is exposed through getRoot, and it is
     * typed as FrameLayout because bind casts the root view to that class.
     */
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout aiLessonContentLayout;

    @NonNull
    public final RecyclerFlowLayout aiLessonKeWenTextLayout;

    @NonNull
    public final TextView aiLessonKeWenTrView;

    @NonNull
    public final NestedScrollView aiLessonReportScrollView;

    @NonNull
    public final TextView aiLessonSkipKeWenView;

    @NonNull
    public final AiLessonView aiLessonView;

    @NonNull
    public final ImageView alLessonKeWenHintView;

    @NonNull
    public final RelativeLayout alLessonKeWenLayout;

    @NonNull
    public final RecyclerView alLessonKeWenRecyclerView;

    @NonNull
    public final ImageView autoTrView;

    @NonNull
    public final TextView bottomFinishView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout contentLayoutView;

    @NonNull
    public final ImageView lessonDetailView;

    @NonNull
    public final OverPageView overPageView;

    @NonNull
    public final ImageView pinyinView;

    @NonNull
    public final LottieAnimationView reportAnimationView;

    @NonNull
    public final LinearLayout reportBoxView;

    @NonNull
    public final TextView reportClickContinueView;

    @NonNull
    public final RunningTextView reportCoinTextView;

    @NonNull
    public final RunningTextView reportExpTextView;

    /**
     * reportStar1View, reportStar2View and reportStar3View are separate fields, each bound from
     * its own id and checked in that order by bind.
     */
    @NonNull
    public final ImageView reportStar1View;

    @NonNull
    public final ImageView reportStar2View;

    @NonNull
    public final ImageView reportStar3View;

    @NonNull
    public final LinearLayout reportStarLayout;

    @NonNull
    public final TextView reportTitleView;

    /**
     * Held as a plain View, so bind applies no cast to it and any view class under that id is
     * accepted.
     */
    @NonNull
    public final View videoSpaceView;

    /**
     * Private, so bind is the only path that creates an instance, and every argument has therefore
     * already passed its null check. The argument order must match the call in bind exactly. Many
     * parameters share a type (several ImageView, TextView, LinearLayout and RelativeLayout ones),
     * so a swapped pair would still compile yet bind the wrong view to a field.
     */
    private AiLessonReportBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout aiLessonContentLayout, @NonNull RecyclerFlowLayout aiLessonKeWenTextLayout, @NonNull TextView aiLessonKeWenTrView, @NonNull NestedScrollView aiLessonReportScrollView, @NonNull TextView aiLessonSkipKeWenView, @NonNull AiLessonView aiLessonView, @NonNull ImageView alLessonKeWenHintView, @NonNull RelativeLayout alLessonKeWenLayout, @NonNull RecyclerView alLessonKeWenRecyclerView, @NonNull ImageView autoTrView, @NonNull TextView bottomFinishView, @NonNull ImageView closeView, @NonNull FrameLayout contentLayout, @NonNull LinearLayout contentLayoutView, @NonNull ImageView lessonDetailView, @NonNull OverPageView overPageView, @NonNull ImageView pinyinView, @NonNull LottieAnimationView reportAnimationView, @NonNull LinearLayout reportBoxView, @NonNull TextView reportClickContinueView, @NonNull RunningTextView reportCoinTextView, @NonNull RunningTextView reportExpTextView, @NonNull ImageView reportStar1View, @NonNull ImageView reportStar2View, @NonNull ImageView reportStar3View, @NonNull LinearLayout reportStarLayout, @NonNull TextView reportTitleView, @NonNull View videoSpaceView) {
        this.rootView = rootView;
        this.aiLessonContentLayout = aiLessonContentLayout;
        this.aiLessonKeWenTextLayout = aiLessonKeWenTextLayout;
        this.aiLessonKeWenTrView = aiLessonKeWenTrView;
        this.aiLessonReportScrollView = aiLessonReportScrollView;
        this.aiLessonSkipKeWenView = aiLessonSkipKeWenView;
        this.aiLessonView = aiLessonView;
        this.alLessonKeWenHintView = alLessonKeWenHintView;
        this.alLessonKeWenLayout = alLessonKeWenLayout;
        this.alLessonKeWenRecyclerView = alLessonKeWenRecyclerView;
        this.autoTrView = autoTrView;
        this.bottomFinishView = bottomFinishView;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.contentLayoutView = contentLayoutView;
        this.lessonDetailView = lessonDetailView;
        this.overPageView = overPageView;
        this.pinyinView = pinyinView;
        this.reportAnimationView = reportAnimationView;
        this.reportBoxView = reportBoxView;
        this.reportClickContinueView = reportClickContinueView;
        this.reportCoinTextView = reportCoinTextView;
        this.reportExpTextView = reportExpTextView;
        this.reportStar1View = reportStar1View;
        this.reportStar2View = reportStar2View;
        this.reportStar3View = reportStar3View;
        this.reportStarLayout = reportStarLayout;
        this.reportTitleView = reportTitleView;
        this.videoSpaceView = videoSpaceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout given to the constructor, satisfying ViewBinding.getRoot
        // with a narrower return type.
        return rootView;
    }

    @NonNull
    public static AiLessonReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. Without a parent, the layout_ attributes on
        // the layout's root element are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiLessonReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent. A non-null parent is still used to build the root's LayoutParams, and
        // attaching is then done by hand below.
        View root = inflater.inflate(R.layout.activity_ai_lesson_report, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. parent must then be non-null; otherwise
            // addView is called on null and a NullPointerException is thrown before bind runs.
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing child view still throws even
        // though the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AiLessonReportBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each break jumps straight to the throw after this labeled block, skipping every later
        // lookup and the return. For example, if closeView is absent, id equals R.id.closeView at
        // the break, the sixteen lookups after it never run, and the exception names that id.
        missingId: {
            id = R.id.aiLessonContentLayout;
            // The cast happens before the null check. A view that is found under this id but
            // belongs to another class fails with ClassCastException, not with the missing-view
            // exception.
            RelativeLayout aiLessonContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonContentLayout == null) {
                break missingId;
            }

            id = R.id.aiLessonKeWenTextLayout;
            RecyclerFlowLayout aiLessonKeWenTextLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonKeWenTextLayout == null) {
                break missingId;
            }

            id = R.id.aiLessonKeWenTrView;
            TextView aiLessonKeWenTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonKeWenTrView == null) {
                break missingId;
            }

            id = R.id.aiLessonReportScrollView;
            NestedScrollView aiLessonReportScrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonReportScrollView == null) {
                break missingId;
            }

            id = R.id.aiLessonSkipKeWenView;
            TextView aiLessonSkipKeWenView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonSkipKeWenView == null) {
                break missingId;
            }

            id = R.id.aiLessonView;
            AiLessonView aiLessonView = (AiLessonView) ViewBindings.findChildViewById(id, rootView);
            if (aiLessonView == null) {
                break missingId;
            }

            id = R.id.alLessonKeWenHintView;
            ImageView alLessonKeWenHintView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (alLessonKeWenHintView == null) {
                break missingId;
            }

            id = R.id.alLessonKeWenLayout;
            RelativeLayout alLessonKeWenLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (alLessonKeWenLayout == null) {
                break missingId;
            }

            id = R.id.alLessonKeWenRecyclerView;
            RecyclerView alLessonKeWenRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (alLessonKeWenRecyclerView == null) {
                break missingId;
            }

            id = R.id.autoTrView;
            ImageView autoTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (autoTrView == null) {
                break missingId;
            }

            id = R.id.bottomFinishView;
            TextView bottomFinishView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (bottomFinishView == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.contentLayoutView;
            LinearLayout contentLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayoutView == null) {
                break missingId;
            }

            id = R.id.lessonDetailView;
            ImageView lessonDetailView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (lessonDetailView == null) {
                break missingId;
            }

            id = R.id.overPageView;
            OverPageView overPageView = (OverPageView) ViewBindings.findChildViewById(id, rootView);
            if (overPageView == null) {
                break missingId;
            }

            id = R.id.pinyinView;
            ImageView pinyinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (pinyinView == null) {
                break missingId;
            }

            id = R.id.reportAnimationView;
            LottieAnimationView reportAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (reportAnimationView == null) {
                break missingId;
            }

            id = R.id.reportBoxView;
            LinearLayout reportBoxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (reportBoxView == null) {
                break missingId;
            }

            id = R.id.reportClickContinueView;
            TextView reportClickContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (reportClickContinueView == null) {
                break missingId;
            }

            id = R.id.reportCoinTextView;
            RunningTextView reportCoinTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
            if (reportCoinTextView == null) {
                break missingId;
            }

            id = R.id.reportExpTextView;
            RunningTextView reportExpTextView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
            if (reportExpTextView == null) {
                break missingId;
            }

            id = R.id.reportStar1View;
            ImageView reportStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reportStar1View == null) {
                break missingId;
            }

            id = R.id.reportStar2View;
            ImageView reportStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reportStar2View == null) {
                break missingId;
            }

            id = R.id.reportStar3View;
            ImageView reportStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (reportStar3View == null) {
                break missingId;
            }

            id = R.id.reportStarLayout;
            LinearLayout reportStarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (reportStarLayout == null) {
                break missingId;
            }

            id = R.id.reportTitleView;
            TextView reportTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (reportTitleView == null) {
                break missingId;
            }

            id = R.id.videoSpaceView;
            // No cast here, matching the plain View field type.
            View videoSpaceView = ViewBindings.findChildViewById(id, rootView);
            if (videoSpaceView == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups succeeded. rootView itself is cast to
            // FrameLayout here, so a root of any other class throws ClassCastException even though
            // every child was found.
            return new AiLessonReportBinding((FrameLayout) rootView, aiLessonContentLayout,
                    aiLessonKeWenTextLayout, aiLessonKeWenTrView, aiLessonReportScrollView, aiLessonSkipKeWenView, aiLessonView,
                    alLessonKeWenHintView, alLessonKeWenLayout, alLessonKeWenRecyclerView, autoTrView, bottomFinishView,
                    closeView, contentLayout, contentLayoutView, lessonDetailView, overPageView, pinyinView, reportAnimationView,
                    reportBoxView, reportClickContinueView, reportCoinTextView, reportExpTextView, reportStar1View, reportStar2View,
                    reportStar3View, reportStarLayout, reportTitleView, videoSpaceView);
        }
        // id still holds the value set just before the failing lookup, so the message names the
        // first absent view in lookup order. getResourceName turns that id into its
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so callers that want to catch a
        // missing-view failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
