/*
 * Inflates or wraps the activity_buy_chao layout and holds a typed, final reference to each named
 * child view, keeping the RelativeLayout root private behind getRoot. Both inflate overloads lead
 * into bind. bind looks up each child id in a fixed order and calls the private constructor only
 * after all of them are found, so a binding object exists only when every lookup succeeded. If a
 * child is absent, bind throws instead of returning and names the first id it could not find.
 * Callers then read the public fields directly; the class keeps no other state and has no setters.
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
import com.cylazo.view.ClickTextView;

import app.util2.ViewBindings;

/**
 * Instances are immutable: every field is final and set once in the constructor, and the only way
 * to get one is through bind or the inflate overloads that call it.
 */
public final class ActivityBuyChaoBinding2 implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot, whose return type is the
     * narrower RelativeLayout rather than View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public child field stays non-null for the life of the binding, because bind throws
     * before construction if any lookup gives null; callers need no null checks.
     */
    @NonNull
    public final RecyclerView actionsRecyclerView;

    @NonNull
    public final TextView aiContentView;

    @NonNull
    public final ImageView aiImageView;

    @NonNull
    public final TextView aiSubTitleView;

    @NonNull
    public final TextView aiTitleView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout bottomPriceContentLayout;

    @NonNull
    public final ImageView buyChaoGuideBgView;

    @NonNull
    public final LinearLayout buyChaoMenuView;

    @NonNull
    public final TextView buyChaoPlusView;

    /**
     * Declared as plain View, so code that needs a specific widget type must cast it itself; bind
     * applies no cast here and accepts a view of any class with this id.
     */
    @NonNull
    public final View buyChaoProductBoxView;

    @NonNull
    public final FrameLayout buyChaoProductLayout;

    @NonNull
    public final TextView buyNowView;

    @NonNull
    public final TextView buyView;

    @NonNull
    public final RelativeLayout chaoHeadView;

    @NonNull
    public final TextView chaoTimeLeftView;

    @NonNull
    public final TextView codeValueView;

    @NonNull
    public final TextView codeView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView evaluationRecyclerView;

    @NonNull
    public final TextView evaluationTitleView;

    @NonNull
    public final LinearLayout guideLayout;

    @NonNull
    public final TextView planCurrentLevel;

    @NonNull
    public final TextView planSubTitleContent;

    @NonNull
    public final TextView planTargetLevel;

    @NonNull
    public final TextView planTitleContent;

    @NonNull
    public final TextView priceView;

    /**
     * This class sets nothing on the views it holds; adapters, layout managers and listeners for
     * this and the other RecyclerView fields are not configured here.
     */
    @NonNull
    public final RecyclerView privilegeRecyclerView;

    @NonNull
    public final TextView privilegeTitleView;

    /**
     * Typed as the app's own ClickTextView; a view with this id of any other class makes bind fail
     * with ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final ClickTextView protocolView;

    @NonNull
    public final TextView remindView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout timeLeftBottomLayout;

    @NonNull
    public final TextView timeLeftBottomView;

    @NonNull
    public final TextView timeLeftLabel;

    @NonNull
    public final TextView timeLeftView;

    @NonNull
    public final ImageView topImageView;

    /**
     * The layout must declare a LottieAnimationView or a subclass for this id, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView topLottieAnimationView;

    @NonNull
    public final ImageView upImage;

    @NonNull
    public final FrameLayout userLayout;

    @NonNull
    public final LinearLayout vipTimeLeftLayout;

    @NonNull
    public final RecyclerView whyRecyclerView;

    @NonNull
    public final TextView whyTitleView;

    /**
     * Private, with parameters in the same order as the fields; bind is the only caller, so every
     * argument has already passed its null check when this runs.
     */
    private ActivityBuyChaoBinding2(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView actionsRecyclerView, @NonNull TextView aiContentView,
            @NonNull ImageView aiImageView, @NonNull TextView aiSubTitleView,
            @NonNull TextView aiTitleView, @NonNull ImageView backView,
            @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomPriceContentLayout,
            @NonNull ImageView buyChaoGuideBgView, @NonNull LinearLayout buyChaoMenuView,
            @NonNull TextView buyChaoPlusView, @NonNull View buyChaoProductBoxView,
            @NonNull FrameLayout buyChaoProductLayout, @NonNull TextView buyNowView,
            @NonNull TextView buyView, @NonNull RelativeLayout chaoHeadView,
            @NonNull TextView chaoTimeLeftView, @NonNull TextView codeValueView,
            @NonNull TextView codeView, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView evaluationRecyclerView, @NonNull TextView evaluationTitleView,
            @NonNull LinearLayout guideLayout, @NonNull TextView planCurrentLevel,
            @NonNull TextView planSubTitleContent, @NonNull TextView planTargetLevel,
            @NonNull TextView planTitleContent, @NonNull TextView priceView,
            @NonNull RecyclerView privilegeRecyclerView, @NonNull TextView privilegeTitleView,
            @NonNull ClickTextView protocolView, @NonNull TextView remindView,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout timeLeftBottomLayout,
            @NonNull TextView timeLeftBottomView, @NonNull TextView timeLeftLabel,
            @NonNull TextView timeLeftView, @NonNull ImageView topImageView,
            @NonNull LottieAnimationView topLottieAnimationView, @NonNull ImageView upImage,
            @NonNull FrameLayout userLayout, @NonNull LinearLayout vipTimeLeftLayout,
            @NonNull RecyclerView whyRecyclerView, @NonNull TextView whyTitleView) {
        // Plain assignments with no copying or checks, so each field refers to the very view
        // object in the inflated tree and changes made through it show in that tree.
        this.rootView = rootView;
        this.actionsRecyclerView = actionsRecyclerView;
        this.aiContentView = aiContentView;
        this.aiImageView = aiImageView;
        this.aiSubTitleView = aiSubTitleView;
        this.aiTitleView = aiTitleView;
        this.backView = backView;
        this.bottomLayout = bottomLayout;
        this.bottomPriceContentLayout = bottomPriceContentLayout;
        this.buyChaoGuideBgView = buyChaoGuideBgView;
        this.buyChaoMenuView = buyChaoMenuView;
        this.buyChaoPlusView = buyChaoPlusView;
        this.buyChaoProductBoxView = buyChaoProductBoxView;
        this.buyChaoProductLayout = buyChaoProductLayout;
        this.buyNowView = buyNowView;
        this.buyView = buyView;
        this.chaoHeadView = chaoHeadView;
        this.chaoTimeLeftView = chaoTimeLeftView;
        this.codeValueView = codeValueView;
        this.codeView = codeView;
        this.contentLayout = contentLayout;
        this.evaluationRecyclerView = evaluationRecyclerView;
        this.evaluationTitleView = evaluationTitleView;
        this.guideLayout = guideLayout;
        this.planCurrentLevel = planCurrentLevel;
        this.planSubTitleContent = planSubTitleContent;
        this.planTargetLevel = planTargetLevel;
        this.planTitleContent = planTitleContent;
        this.priceView = priceView;
        this.privilegeRecyclerView = privilegeRecyclerView;
        this.privilegeTitleView = privilegeTitleView;
        this.protocolView = protocolView;
        this.remindView = remindView;
        this.scrollView = scrollView;
        this.timeLeftBottomLayout = timeLeftBottomLayout;
        this.timeLeftBottomView = timeLeftBottomView;
        this.timeLeftLabel = timeLeftLabel;
        this.timeLeftView = timeLeftView;
        this.topImageView = topImageView;
        this.topLottieAnimationView = topLottieAnimationView;
        this.upImage = upImage;
        this.userLayout = userLayout;
        this.vipTimeLeftLayout = vipTimeLeftLayout;
        this.whyRecyclerView = whyRecyclerView;
        this.whyTitleView = whyTitleView;
    }

    /**
     * Returns the same root instance on every call: the view passed to bind, cast to
     * RelativeLayout there.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a container: the root gets no layout params from a parent and
     * is not attached, so the caller must place getRoot into a hierarchy itself.
     */
    @NonNull
    public static ActivityBuyChaoBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used for the root's layout params and, when attachToParent is true, as
     * the container to add the root to; attachToParent true with a null parent reaches addView on
     * null and throws NullPointerException.
     */
    @NonNull
    public static ActivityBuyChaoBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so
        // attaching is left to the plain addView below; passing parent still lets the inflater
        // build the root's layout params from the parent's type.
        View root = inflater.inflate(R.layout.activity_buy_chao, parent, false);
        if (attachToParent) {
            // Adds the root after the parent's existing children, keeping the layout params made
            // during inflation.
            parent.addView(root);
        }
        // A missing child makes bind throw here, so inflate either returns a complete binding or
        // fails; when attachToParent was true the root is already inside parent by that point.
        return bind(root);
    }

    /**
     * Also accepts a root inflated by other means; it must be a RelativeLayout, or the cast at
     * construction throws ClassCastException after all the lookups have passed.
     */
    @NonNull
    public static ActivityBuyChaoBinding2 bind(@NonNull View rootView) {
        // Stops at the first missing child; id then holds that child's resource id.
        int id;
        // The labelled block serves as a single exit: a failed lookup breaks out of it and skips
        // the return. Control then falls through to the throw below, with id set to the id of that
        // lookup.
        missingId: {
            id = R.id.actionsRecyclerView;
            // Each child is looked up by resource id under rootView. A null result counts as
            // missing, while a view found with the wrong class fails the cast with
            // ClassCastException instead. Lookups run in the order written: if both backView and
            // priceView were missing, the message would name backView, which is checked first.
            RecyclerView actionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (actionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.aiContentView;
            TextView aiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiContentView == null) {
                break missingId;
            }

            id = R.id.aiImageView;
            ImageView aiImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (aiImageView == null) {
                break missingId;
            }

            id = R.id.aiSubTitleView;
            TextView aiSubTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiSubTitleView == null) {
                break missingId;
            }

            id = R.id.aiTitleView;
            TextView aiTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (aiTitleView == null) {
                break missingId;
            }

            id = R.id.backView;
            ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (backView == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.bottomPriceContentLayout;
            LinearLayout bottomPriceContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (bottomPriceContentLayout == null) {
                break missingId;
            }

            id = R.id.buyChaoGuideBgView;
            ImageView buyChaoGuideBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (buyChaoGuideBgView == null) {
                break missingId;
            }

            id = R.id.buyChaoMenuView;
            LinearLayout buyChaoMenuView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (buyChaoMenuView == null) {
                break missingId;
            }

            id = R.id.buyChaoPlusView;
            TextView buyChaoPlusView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (buyChaoPlusView == null) {
                break missingId;
            }

            id = R.id.buyChaoProductBoxView;
            // No cast here because the field is declared as View.
            View buyChaoProductBoxView = ViewBindings.findChildViewById(id, rootView);
            if (buyChaoProductBoxView == null) {
                break missingId;
            }

            id = R.id.buyChaoProductLayout;
            FrameLayout buyChaoProductLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (buyChaoProductLayout == null) {
                break missingId;
            }

            id = R.id.buyNowView;
            TextView buyNowView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (buyNowView == null) {
                break missingId;
            }

            id = R.id.buyView;
            TextView buyView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (buyView == null) {
                break missingId;
            }

            id = R.id.chaoHeadView;
            RelativeLayout chaoHeadView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
            if (chaoHeadView == null) {
                break missingId;
            }

            id = R.id.chaoTimeLeftView;
            TextView chaoTimeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (chaoTimeLeftView == null) {
                break missingId;
            }

            id = R.id.codeValueView;
            TextView codeValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (codeValueView == null) {
                break missingId;
            }

            id = R.id.codeView;
            TextView codeView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.evaluationRecyclerView;
            RecyclerView evaluationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (evaluationRecyclerView == null) {
                break missingId;
            }

            id = R.id.evaluationTitleView;
            TextView evaluationTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (evaluationTitleView == null) {
                break missingId;
            }

            id = R.id.guideLayout;
            LinearLayout guideLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.planCurrentLevel;
            TextView planCurrentLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planCurrentLevel == null) {
                break missingId;
            }

            id = R.id.planSubTitleContent;
            TextView planSubTitleContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planSubTitleContent == null) {
                break missingId;
            }

            id = R.id.planTargetLevel;
            TextView planTargetLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planTargetLevel == null) {
                break missingId;
            }

            id = R.id.planTitleContent;
            TextView planTitleContent = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (planTitleContent == null) {
                break missingId;
            }

            id = R.id.priceView;
            TextView priceView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.privilegeRecyclerView;
            RecyclerView privilegeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (privilegeRecyclerView == null) {
                break missingId;
            }

            id = R.id.privilegeTitleView;
            TextView privilegeTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (privilegeTitleView == null) {
                break missingId;
            }

            id = R.id.protocolView;
            ClickTextView protocolView = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
            if (protocolView == null) {
                break missingId;
            }

            id = R.id.remindView;
            TextView remindView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (remindView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            // Cast to the AndroidX NestedScrollView; a platform ScrollView carrying this id would
            // fail the cast.
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.timeLeftBottomLayout;
            LinearLayout timeLeftBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftBottomLayout == null) {
                break missingId;
            }

            id = R.id.timeLeftBottomView;
            TextView timeLeftBottomView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftBottomView == null) {
                break missingId;
            }

            id = R.id.timeLeftLabel;
            TextView timeLeftLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftLabel == null) {
                break missingId;
            }

            id = R.id.timeLeftView;
            TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (timeLeftView == null) {
                break missingId;
            }

            id = R.id.topImageView;
            ImageView topImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (topImageView == null) {
                break missingId;
            }

            id = R.id.topLottieAnimationView;
            LottieAnimationView topLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
            if (topLottieAnimationView == null) {
                break missingId;
            }

            id = R.id.upImage;
            ImageView upImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
            if (upImage == null) {
                break missingId;
            }

            id = R.id.userLayout;
            FrameLayout userLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
            if (userLayout == null) {
                break missingId;
            }

            id = R.id.vipTimeLeftLayout;
            LinearLayout vipTimeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
            if (vipTimeLeftLayout == null) {
                break missingId;
            }

            id = R.id.whyRecyclerView;
            RecyclerView whyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
            if (whyRecyclerView == null) {
                break missingId;
            }

            // Last lookup. Adding a child means adding a block like this before the return, plus a
            // field, a constructor parameter and an assignment, all kept in matching order.
            id = R.id.whyTitleView;
            TextView whyTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
            if (whyTitleView == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order. Many neighbouring
            // arguments share the TextView type, so swapping two of them still compiles but binds
            // each field to the other's view.
            return new ActivityBuyChaoBinding2((RelativeLayout) rootView, actionsRecyclerView,
                    aiContentView, aiImageView, aiSubTitleView, aiTitleView, backView, bottomLayout,
                    bottomPriceContentLayout, buyChaoGuideBgView, buyChaoMenuView, buyChaoPlusView,
                    buyChaoProductBoxView, buyChaoProductLayout, buyNowView, buyView, chaoHeadView,
                    chaoTimeLeftView, codeValueView, codeView, contentLayout, evaluationRecyclerView,
                    evaluationTitleView, guideLayout, planCurrentLevel, planSubTitleContent,
                    planTargetLevel, planTitleContent, priceView, privilegeRecyclerView,
                    privilegeTitleView, protocolView, remindView, scrollView, timeLeftBottomLayout,
                    timeLeftBottomView, timeLeftLabel, timeLeftView, topImageView,
                    topLottieAnimationView, upImage, userLayout, vipTimeLeftLayout, whyRecyclerView,
                    whyTitleView);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // so a missing whyTitleView gives a message ending in "id/whyTitleView" rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no caller ever receives a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
