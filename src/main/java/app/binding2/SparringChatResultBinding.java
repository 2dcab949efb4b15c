/*
 * Gives typed access to the 26 named child views of the activity_sparring_chat_result layout,
 * rooted in a FrameLayout. The inflate methods inflate that layout and pass its root to bind, and
 * bind can also take a tree inflated elsewhere. bind looks up each child by id in alphabetical
 * order, stopping at the first absent one and throwing NullPointerException with its resource
 * name. Only when all are found does it cast the root and call the private constructor, so a
 * returned binding never has a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.FallView;
import com.cylazo.course.view.RunningTextView;

import app.util2.ViewBindings;

/**
 * Holds only references: it sets no listeners, text or animation state on the views it wraps.
 */
public final class SparringChatResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomFinishView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayoutView;

  @NonNull
  public final FallView fallView;

  /**
   * bind only casts this view, and loading or playing any animation is left to the callers.
   */
  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final LinearLayout reportBoxView;

  @NonNull
  public final TextView reportClickContinueView;

  @NonNull
  public final LinearLayout reportCoinExpLayout;

  /**
   * reportCoinTextView and reportExpTextView use RunningTextView, the same custom type as
   * runningTextView in PinyinResultBinding.
   */
  @NonNull
  public final RunningTextView reportCoinTextView;

  @NonNull
  public final RunningTextView reportExpTextView;

  @NonNull
  public final LinearLayout reportHeadLayout;

  @NonNull
  public final TextView reportListTitleView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final TextView reportSceneContentView;

  @NonNull
  public final TextView reportSceneTitleView;

  /**
   * The three star views are separate fields checked one by one in order 1, 2, 3, so a layout
   * lacking star 2 reports reportStar2View even if star 3 is also absent.
   */
  @NonNull
  public final ImageView reportStar1View;

  @NonNull
  public final ImageView reportStar2View;

  @NonNull
  public final ImageView reportStar3View;

  @NonNull
  public final LinearLayout reportTaskLayout;

  @NonNull
  public final TextView reportTitleView;

  /**
   * Typed as NestedScrollView, not the framework ScrollView, so the cast in bind fails for a plain
   * ScrollView with this id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sparringChatResultBoxView;

  @NonNull
  public final TextView sparringChatResultDialogNumView;

  @NonNull
  public final TextView sparringChatResultGoodView;

  @NonNull
  public final TextView sparringChatResultMissView;

  @NonNull
  public final TextView sparringChatResultPerfectView;

  /**
   * Takes the root plus 26 child views, ordered alphabetically by name like the fields. The call
   * in bind must keep this exact order: ten of the parameters are TextViews and six are
   * LinearLayouts, so two swapped arguments of the same type would still compile but wire the
   * wrong views.
   */
  private SparringChatResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomFinishView, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayoutView, @NonNull FallView fallView,
      @NonNull LottieAnimationView loadingAnimationView, @NonNull LinearLayout reportBoxView,
      @NonNull TextView reportClickContinueView, @NonNull LinearLayout reportCoinExpLayout,
      @NonNull RunningTextView reportCoinTextView, @NonNull RunningTextView reportExpTextView,
      @NonNull LinearLayout reportHeadLayout, @NonNull TextView reportListTitleView,
      @NonNull RecyclerView reportRecyclerView, @NonNull TextView reportSceneContentView,
      @NonNull TextView reportSceneTitleView, @NonNull ImageView reportStar1View,
      @NonNull ImageView reportStar2View, @NonNull ImageView reportStar3View,
      @NonNull LinearLayout reportTaskLayout, @NonNull TextView reportTitleView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout sparringChatResultBoxView,
      @NonNull TextView sparringChatResultDialogNumView, @NonNull TextView sparringChatResultGoodView,
      @NonNull TextView sparringChatResultMissView,
      @NonNull TextView sparringChatResultPerfectView) {
    this.rootView = rootView;
    this.bottomFinishView = bottomFinishView;
    this.closeView = closeView;
    this.contentLayoutView = contentLayoutView;
    this.fallView = fallView;
    this.loadingAnimationView = loadingAnimationView;
    this.reportBoxView = reportBoxView;
    this.reportClickContinueView = reportClickContinueView;
    this.reportCoinExpLayout = reportCoinExpLayout;
    this.reportCoinTextView = reportCoinTextView;
    this.reportExpTextView = reportExpTextView;
    this.reportHeadLayout = reportHeadLayout;
    this.reportListTitleView = reportListTitleView;
    this.reportRecyclerView = reportRecyclerView;
    this.reportSceneContentView = reportSceneContentView;
    this.reportSceneTitleView = reportSceneTitleView;
    this.reportStar1View = reportStar1View;
    this.reportStar2View = reportStar2View;
    this.reportStar3View = reportStar3View;
    this.reportTaskLayout = reportTaskLayout;
    this.reportTitleView = reportTitleView;
    this.scrollView = scrollView;
    this.sparringChatResultBoxView = sparringChatResultBoxView;
    this.sparringChatResultDialogNumView = sparringChatResultDialogNumView;
    this.sparringChatResultGoodView = sparringChatResultGoodView;
    this.sparringChatResultMissView = sparringChatResultMissView;
    // All assignments are straight copies, and the constructor does no lookups of its own, unlike
    // PinyinResultBinding's.
    this.sparringChatResultPerfectView = sparringChatResultPerfectView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static SparringChatResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringChatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose: with true, LayoutInflater returns parent, not
    // the inflated root that bind must receive. parent still provides layout params here.
    View root = inflater.inflate(R.layout.activity_sparring_chat_result, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. This dereferences parent, so callers must not
      // pair a null parent with attachToParent true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringChatResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup below does break missingId, jumping past the return to the throw with id
    // still holding the id that was not found.
    missingId: {
      // Each lookup assigns id before searching, which is what lets the throw report exactly which
      // view was missing.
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

      id = R.id.contentLayoutView;
      LinearLayout contentLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.fallView;
      // FallView is a custom view type. A view with this id of another type makes the cast throw
      // ClassCastException rather than reach the missing-view error.
      FallView fallView = (FallView) ViewBindings.findChildViewById(id, rootView);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.loadingAnimationView;
      // Split over two lines only for length; the null check that follows is the same as for every
      // other child.
      LottieAnimationView loadingAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (loadingAnimationView == null) {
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

      id = R.id.reportCoinExpLayout;
      LinearLayout reportCoinExpLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (reportCoinExpLayout == null) {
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

      id = R.id.reportHeadLayout;
      LinearLayout reportHeadLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (reportHeadLayout == null) {
        break missingId;
      }

      id = R.id.reportListTitleView;
      TextView reportListTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportListTitleView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportSceneContentView;
      TextView reportSceneContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportSceneContentView == null) {
        break missingId;
      }

      id = R.id.reportSceneTitleView;
      TextView reportSceneTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportSceneTitleView == null) {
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

      id = R.id.reportTaskLayout;
      LinearLayout reportTaskLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (reportTaskLayout == null) {
        break missingId;
      }

      id = R.id.reportTitleView;
      TextView reportTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sparringChatResultBoxView;
      LinearLayout sparringChatResultBoxView =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringChatResultBoxView == null) {
        break missingId;
      }

      id = R.id.sparringChatResultDialogNumView;
      TextView sparringChatResultDialogNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringChatResultDialogNumView == null) {
        break missingId;
      }

      id = R.id.sparringChatResultGoodView;
      TextView sparringChatResultGoodView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringChatResultGoodView == null) {
        break missingId;
      }

      id = R.id.sparringChatResultMissView;
      TextView sparringChatResultMissView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringChatResultMissView == null) {
        break missingId;
      }

      // Last check: reaching the return below means all 26 lookups succeeded.
      id = R.id.sparringChatResultPerfectView;
      TextView sparringChatResultPerfectView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringChatResultPerfectView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, so a root of another type throws
      // ClassCastException only after every child has been found.
      return new SparringChatResultBinding((FrameLayout) rootView, bottomFinishView, closeView,
          contentLayoutView, fallView, loadingAnimationView, reportBoxView, reportClickContinueView,
          reportCoinExpLayout, reportCoinTextView, reportExpTextView, reportHeadLayout,
          reportListTitleView, reportRecyclerView, reportSceneContentView, reportSceneTitleView,
          reportStar1View, reportStar2View, reportStar3View, reportTaskLayout, reportTitleView,
          scrollView, sparringChatResultBoxView, sparringChatResultDialogNumView,
          sparringChatResultGoodView, sparringChatResultMissView, sparringChatResultPerfectView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. Only
    // the first missing id is ever reported, because the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
