/*
 * Turns the activity_guide_user_info layout into 23 typed child-view fields under a RelativeLayout
 * root. Either inflate overload builds the tree and passes its root to bind. bind fetches each
 * required child by id in a fixed order, stops at the first absent one and throws a
 * NullPointerException naming it. Otherwise it hands all of them to the private constructor in one
 * call. Because construction happens only after every check passes, callers can use each public
 * field without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class GuideUserInfoBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as the RelativeLayout it was cast to; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so the references never change after
   * bind and stay tied to this one inflated tree.
   */
  @NonNull
  public final TextView aiMessage1View;

  @NonNull
  public final TextView aiMessage2View;

  @NonNull
  public final ImageView aiMessageHeadTagView;

  @NonNull
  public final TextView aiMessageHeadView;

  @NonNull
  public final TextView aiMessageLastView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for the three progress views.
   */
  @NonNull
  public final View guideAiAnimationLeftEmptyView;

  @NonNull
  public final LottieAnimationView guideAiAnimationView;

  @NonNull
  public final LinearLayout guideAiLastLayout;

  @NonNull
  public final LinearLayout guideAiLayout;

  @NonNull
  public final BtnView guideContinueView;

  @NonNull
  public final LinearLayout guideItemsLayout;

  @NonNull
  public final ImageView levelTestItemIconView;

  @NonNull
  public final ImageView levelTestItemImageView;

  @NonNull
  public final LinearLayout levelTestItemLayout;

  @NonNull
  public final TextView levelTestItemTextView;

  @NonNull
  public final FrameLayout levelTestLayout;

  @NonNull
  public final View progress1View;

  @NonNull
  public final View progress2View;

  @NonNull
  public final View progress3View;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes the views in the same order bind collects them and the fields are declared. Many
   * arguments share a type (six LinearLayouts, five TextViews, four ImageViews, four plain Views),
   * so swapping two of one type would still compile but wire the wrong view.
   */
  private GuideUserInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiMessage1View,
      @NonNull TextView aiMessage2View, @NonNull ImageView aiMessageHeadTagView,
      @NonNull TextView aiMessageHeadView, @NonNull TextView aiMessageLastView,
      @NonNull ImageView back, @NonNull LinearLayout contentLayout,
      @NonNull View guideAiAnimationLeftEmptyView, @NonNull LottieAnimationView guideAiAnimationView,
      @NonNull LinearLayout guideAiLastLayout, @NonNull LinearLayout guideAiLayout,
      @NonNull BtnView guideContinueView, @NonNull LinearLayout guideItemsLayout,
      @NonNull ImageView levelTestItemIconView, @NonNull ImageView levelTestItemImageView,
      @NonNull LinearLayout levelTestItemLayout, @NonNull TextView levelTestItemTextView,
      @NonNull FrameLayout levelTestLayout, @NonNull View progress1View,
      @NonNull View progress2View, @NonNull View progress3View, @NonNull LinearLayout progressLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.aiMessage1View = aiMessage1View;
    this.aiMessage2View = aiMessage2View;
    this.aiMessageHeadTagView = aiMessageHeadTagView;
    this.aiMessageHeadView = aiMessageHeadView;
    this.aiMessageLastView = aiMessageLastView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.guideAiAnimationLeftEmptyView = guideAiAnimationLeftEmptyView;
    this.guideAiAnimationView = guideAiAnimationView;
    this.guideAiLastLayout = guideAiLastLayout;
    this.guideAiLayout = guideAiLayout;
    this.guideContinueView = guideContinueView;
    this.guideItemsLayout = guideItemsLayout;
    this.levelTestItemIconView = levelTestItemIconView;
    this.levelTestItemImageView = levelTestItemImageView;
    this.levelTestItemLayout = levelTestItemLayout;
    this.levelTestItemTextView = levelTestItemTextView;
    this.levelTestLayout = levelTestLayout;
    this.progress1View = progress1View;
    this.progress2View = progress2View;
    this.progress3View = progress3View;
    this.progressLayout = progressLayout;
    this.scrollView = scrollView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get the
   * root's actual class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params; the caller attaches getRoot() itself.
   */
  @NonNull
  public static GuideUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root.
    // With true it would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_guide_user_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since a null
      // parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is always reassigned before its lookup, so at a break it holds exactly the id that
    // failed. For example, if every view up to back is found but contentLayout is not, id is
    // R.id.contentLayout when control leaves the block.
    missingId: {
      id = R.id.aiMessage1View;
      TextView aiMessage1View = ViewBindings.findChildViewById(id, rootView);
      if (aiMessage1View == null) {
        break missingId;
      }

      id = R.id.aiMessage2View;
      TextView aiMessage2View = ViewBindings.findChildViewById(id, rootView);
      if (aiMessage2View == null) {
        break missingId;
      }

      id = R.id.aiMessageHeadTagView;
      ImageView aiMessageHeadTagView = ViewBindings.findChildViewById(id, rootView);
      if (aiMessageHeadTagView == null) {
        break missingId;
      }

      id = R.id.aiMessageHeadView;
      TextView aiMessageHeadView = ViewBindings.findChildViewById(id, rootView);
      if (aiMessageHeadView == null) {
        break missingId;
      }

      id = R.id.aiMessageLastView;
      TextView aiMessageLastView = ViewBindings.findChildViewById(id, rootView);
      if (aiMessageLastView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideAiAnimationLeftEmptyView;
      View guideAiAnimationLeftEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (guideAiAnimationLeftEmptyView == null) {
        break missingId;
      }

      // Lookups run in field order and only the first absent view is reported. A layout missing
      // both guideAiAnimationView and scrollView therefore yields one exception naming
      // guideAiAnimationView.
      id = R.id.guideAiAnimationView;
      LottieAnimationView guideAiAnimationView = ViewBindings.findChildViewById(id, rootView);
      if (guideAiAnimationView == null) {
        break missingId;
      }

      id = R.id.guideAiLastLayout;
      LinearLayout guideAiLastLayout = ViewBindings.findChildViewById(id, rootView);
      if (guideAiLastLayout == null) {
        break missingId;
      }

      id = R.id.guideAiLayout;
      LinearLayout guideAiLayout = ViewBindings.findChildViewById(id, rootView);
      if (guideAiLayout == null) {
        break missingId;
      }

      id = R.id.guideContinueView;
      BtnView guideContinueView = ViewBindings.findChildViewById(id, rootView);
      if (guideContinueView == null) {
        break missingId;
      }

      id = R.id.guideItemsLayout;
      LinearLayout guideItemsLayout = ViewBindings.findChildViewById(id, rootView);
      if (guideItemsLayout == null) {
        break missingId;
      }

      id = R.id.levelTestItemIconView;
      ImageView levelTestItemIconView = ViewBindings.findChildViewById(id, rootView);
      if (levelTestItemIconView == null) {
        break missingId;
      }

      id = R.id.levelTestItemImageView;
      ImageView levelTestItemImageView = ViewBindings.findChildViewById(id, rootView);
      if (levelTestItemImageView == null) {
        break missingId;
      }

      id = R.id.levelTestItemLayout;
      LinearLayout levelTestItemLayout = ViewBindings.findChildViewById(id, rootView);
      if (levelTestItemLayout == null) {
        break missingId;
      }

      id = R.id.levelTestItemTextView;
      TextView levelTestItemTextView = ViewBindings.findChildViewById(id, rootView);
      if (levelTestItemTextView == null) {
        break missingId;
      }

      id = R.id.levelTestLayout;
      FrameLayout levelTestLayout = ViewBindings.findChildViewById(id, rootView);
      if (levelTestLayout == null) {
        break missingId;
      }

      id = R.id.progress1View;
      View progress1View = ViewBindings.findChildViewById(id, rootView);
      if (progress1View == null) {
        break missingId;
      }

      id = R.id.progress2View;
      View progress2View = ViewBindings.findChildViewById(id, rootView);
      if (progress2View == null) {
        break missingId;
      }

      id = R.id.progress3View;
      View progress3View = ViewBindings.findChildViewById(id, rootView);
      if (progress3View == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      // scrollView is the last check; passing it means all 23 children were found, and only then
      // is the root cast and the binding built.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root class
      // throws ClassCastException here even though every child was found.
      return new GuideUserInfoBinding((RelativeLayout) rootView, aiMessage1View, aiMessage2View,
          aiMessageHeadTagView, aiMessageHeadView, aiMessageLastView, back, contentLayout,
          guideAiAnimationLeftEmptyView, guideAiAnimationView, guideAiLastLayout, guideAiLayout,
          guideContinueView, guideItemsLayout, levelTestItemIconView, levelTestItemImageView,
          levelTestItemLayout, levelTestItemTextView, levelTestLayout, progress1View, progress2View,
          progress3View, progressLayout, scrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource, and that exception would
    // replace this one.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no instance with a null field ever exists, so a layout lacking a required
    // view surfaces at bind time rather than at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
