/*
 * Binds one inflated activity_vip_detail2 layout, whose root is a RelativeLayout, to public final
 * fields for its id-bearing children: recycler lists, text views of several custom types, a Lottie
 * animation view, a nested scroll view and container layouts. inflate only produces the tree. bind
 * looks each id up in alphabetical order of its name and stops at the first one not found,
 * throwing with that id's resource name. Otherwise it passes every view to the private constructor
 * in the same order as the fields. The fields are final, so an instance keeps the views it was
 * built with.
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
import com.cylazo.me.vip.view.PlusItemLayout;
import com.cylazo.view.ClickTextView;
import com.cylazo.view.MarqueeView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class VipDetail2Binding implements ViewBinding {
  /**
   * bind obtains this by casting the view passed in, not by an id lookup, and getRoot hands it
   * back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView actionsRecyclerView;

  @NonNull
  public final LinearLayout advantageLayout;

  @NonNull
  public final RecyclerView advantageRecyclerView;

  /**
   * Several fields here are SCTextView, while neighbours such as evaluationTitleView,
   * planTitleContent and priceView are plain TextView. bind casts each found view to the declared
   * class, so the layout must use a matching widget under each id.
   */
  @NonNull
  public final SCTextView advantageTitleView;

  @NonNull
  public final ImageView backView;

  /**
   * bgView is typed LottieAnimationView, so the view under bgView must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final LottieAnimationView bgView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Although their names end in View, buyChaoMenuView and lockCompareView are LinearLayouts; the
   * declared type, not the name, decides the cast bind performs.
   */
  @NonNull
  public final LinearLayout buyChaoMenuView;

  @NonNull
  public final TextView buyChaoPlusView;

  @NonNull
  public final TextView buyNowView;

  /**
   * buyView, buyNowView and buyChaoPlusView are three separate TextView lookups under distinct
   * ids. None is derived from another, and each must exist for bind to succeed.
   */
  @NonNull
  public final TextView buyView;

  @NonNull
  public final TextView codeValueView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout evaluationLayout;

  @NonNull
  public final RecyclerView evaluationRecyclerView;

  @NonNull
  public final TextView evaluationTitleView;

  /**
   * guideLayout and userLayout are the only FrameLayout fields, and each is cast to FrameLayout in
   * bind.
   */
  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final LinearLayout lockCompareView;

  @NonNull
  public final LinearLayout lockLayout;

  /**
   * lockRecyclerView is declared as MarqueeView, not RecyclerView, and bind casts the found view
   * to MarqueeView.
   */
  @NonNull
  public final MarqueeView lockRecyclerView;

  @NonNull
  public final SCTextView lockTitleView;

  @NonNull
  public final SCTextView planCurrentLevel;

  @NonNull
  public final SCTextView planSubTitleContent;

  @NonNull
  public final SCTextView planTargetLevel;

  @NonNull
  public final TextView planTitleContent;

  @NonNull
  public final TextView priceView;

  /**
   * productLayout is a PlusItemLayout and protocolView a ClickTextView, and each is cast from the
   * lookup result just like the platform widgets.
   */
  @NonNull
  public final PlusItemLayout productLayout;

  @NonNull
  public final ClickTextView protocolView;

  /**
   * scrollView is the androidx NestedScrollView rather than the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SCTextView subMessageView;

  @NonNull
  public final SCTextView timeLeftBottomMessageView;

  @NonNull
  public final SCTextView timeLeftBottomView;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final TextView timeLeftView;

  @NonNull
  public final SCTextView topHeadGuideContentView;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipTimeLeftBottomLayout;

  @NonNull
  public final LinearLayout vipTimeLeftLayout;

  @NonNull
  public final LinearLayout whatLayout;

  @NonNull
  public final RecyclerView whatRecyclerView;

  @NonNull
  public final SCTextView whatTitleView;

  /**
   * This is private so that instances come only from bind. The parameters follow the field order
   * and bind's lookup order, so adding a view means adding a field, a parameter, an assignment, a
   * lookup block and an argument in the bind call.
   */
  private VipDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull LinearLayout advantageLayout,
      @NonNull RecyclerView advantageRecyclerView, @NonNull SCTextView advantageTitleView,
      @NonNull ImageView backView, @NonNull LottieAnimationView bgView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buyChaoMenuView,
      @NonNull TextView buyChaoPlusView, @NonNull TextView buyNowView, @NonNull TextView buyView,
      @NonNull TextView codeValueView, @NonNull TextView codeView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout evaluationLayout,
      @NonNull RecyclerView evaluationRecyclerView, @NonNull TextView evaluationTitleView,
      @NonNull FrameLayout guideLayout, @NonNull LinearLayout lockCompareView,
      @NonNull LinearLayout lockLayout, @NonNull MarqueeView lockRecyclerView,
      @NonNull SCTextView lockTitleView, @NonNull SCTextView planCurrentLevel,
      @NonNull SCTextView planSubTitleContent, @NonNull SCTextView planTargetLevel,
      @NonNull TextView planTitleContent, @NonNull TextView priceView,
      @NonNull PlusItemLayout productLayout, @NonNull ClickTextView protocolView,
      @NonNull NestedScrollView scrollView, @NonNull SCTextView subMessageView,
      @NonNull SCTextView timeLeftBottomMessageView, @NonNull SCTextView timeLeftBottomView,
      @NonNull TextView timeLeftLabel, @NonNull TextView timeLeftView,
      @NonNull SCTextView topHeadGuideContentView, @NonNull FrameLayout userLayout,
      @NonNull LinearLayout vipLayout, @NonNull LinearLayout vipTimeLeftBottomLayout,
      @NonNull LinearLayout vipTimeLeftLayout, @NonNull LinearLayout whatLayout,
      @NonNull RecyclerView whatRecyclerView, @NonNull SCTextView whatTitleView) {
    this.rootView = rootView;
    this.actionsRecyclerView = actionsRecyclerView;
    this.advantageLayout = advantageLayout;
    this.advantageRecyclerView = advantageRecyclerView;
    this.advantageTitleView = advantageTitleView;
    this.backView = backView;
    this.bgView = bgView;
    this.bottomLayout = bottomLayout;
    this.buyChaoMenuView = buyChaoMenuView;
    this.buyChaoPlusView = buyChaoPlusView;
    this.buyNowView = buyNowView;
    this.buyView = buyView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.contentLayout = contentLayout;
    this.evaluationLayout = evaluationLayout;
    this.evaluationRecyclerView = evaluationRecyclerView;
    this.evaluationTitleView = evaluationTitleView;
    this.guideLayout = guideLayout;
    this.lockCompareView = lockCompareView;
    this.lockLayout = lockLayout;
    this.lockRecyclerView = lockRecyclerView;
    this.lockTitleView = lockTitleView;
    this.planCurrentLevel = planCurrentLevel;
    this.planSubTitleContent = planSubTitleContent;
    this.planTargetLevel = planTargetLevel;
    this.planTitleContent = planTitleContent;
    this.priceView = priceView;
    this.productLayout = productLayout;
    this.protocolView = protocolView;
    this.scrollView = scrollView;
    this.subMessageView = subMessageView;
    this.timeLeftBottomMessageView = timeLeftBottomMessageView;
    this.timeLeftBottomView = timeLeftBottomView;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftView = timeLeftView;
    this.topHeadGuideContentView = topHeadGuideContentView;
    this.userLayout = userLayout;
    this.vipLayout = vipLayout;
    this.vipTimeLeftBottomLayout = vipTimeLeftBottomLayout;
    this.vipTimeLeftLayout = vipTimeLeftLayout;
    this.whatLayout = whatLayout;
    this.whatRecyclerView = whatRecyclerView;
    this.whatTitleView = whatTitleView;
  }

  /**
   * Returns RelativeLayout rather than View, which still satisfies ViewBinding and lets callers
   * use RelativeLayout members without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every call returns the same instance; apart from the final view fields, the binding holds no
    // other state.
    return rootView;
  }

  @NonNull
  public static VipDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attachment happens
    // in the next step through addView, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.activity_vip_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDetail2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it keeps the last id tried when a break jumps
    // out, which is exactly the id whose lookup failed.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw after it. The
    // only way out with a binding is the constructor call at the end, reached after all lookups
    // succeed.
    missingId: {
      // This is the first of the lookups. If the layout lacks actionsRecyclerView, none of the
      // others run, and the exception names actionsRecyclerView even when more views are absent.
      id = R.id.actionsRecyclerView;
      RecyclerView actionsRecyclerView = 
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (actionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.advantageLayout;
      LinearLayout advantageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (advantageLayout == null) {
        break missingId;
      }

      id = R.id.advantageRecyclerView;
      RecyclerView advantageRecyclerView = 
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (advantageRecyclerView == null) {
        break missingId;
      }

      id = R.id.advantageTitleView;
      SCTextView advantageTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (advantageTitleView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bgView;
      // A view present under bgView but of another class fails this cast with ClassCastException,
      // which bypasses the missing-view message entirely.
      LottieAnimationView bgView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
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

      id = R.id.evaluationLayout;
      LinearLayout evaluationLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (evaluationLayout == null) {
        break missingId;
      }

      // evaluationRecyclerView is one of four RecyclerView lookups, together with the actions,
      // advantage and what lists. lockRecyclerView is not among them because it is cast to
      // MarqueeView.
      id = R.id.evaluationRecyclerView;
      RecyclerView evaluationRecyclerView = 
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (evaluationRecyclerView == null) {
        break missingId;
      }

      id = R.id.evaluationTitleView;
      TextView evaluationTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (evaluationTitleView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.lockCompareView;
      LinearLayout lockCompareView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lockCompareView == null) {
        break missingId;
      }

      id = R.id.lockLayout;
      LinearLayout lockLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lockRecyclerView;
      // The cast is to MarqueeView, matching the field's type, so a RecyclerView placed under this
      // id would fail it with ClassCastException.
      MarqueeView lockRecyclerView = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
      if (lockRecyclerView == null) {
        break missingId;
      }

      id = R.id.lockTitleView;
      SCTextView lockTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (lockTitleView == null) {
        break missingId;
      }

      id = R.id.planCurrentLevel;
      SCTextView planCurrentLevel = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (planCurrentLevel == null) {
        break missingId;
      }

      id = R.id.planSubTitleContent;
      SCTextView planSubTitleContent = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (planSubTitleContent == null) {
        break missingId;
      }

      id = R.id.planTargetLevel;
      SCTextView planTargetLevel = (SCTextView) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.productLayout;
      PlusItemLayout productLayout = (PlusItemLayout) ViewBindings.findChildViewById(id, rootView);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.protocolView;
      ClickTextView protocolView = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
      if (protocolView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subMessageView;
      SCTextView subMessageView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (subMessageView == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomMessageView;
      SCTextView timeLeftBottomMessageView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftBottomMessageView == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomView;
      SCTextView timeLeftBottomView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftBottomView == null) {
        break missingId;
      }

      id = R.id.timeLeftLabel;
      TextView timeLeftLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftLabel == null) {
        break missingId;
      }

      // timeLeftLabel and timeLeftView are both plain TextViews found independently, whereas
      // timeLeftBottomView and timeLeftBottomMessageView just above are SCTextViews.
      id = R.id.timeLeftView;
      TextView timeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.topHeadGuideContentView;
      SCTextView topHeadGuideContentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (topHeadGuideContentView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      FrameLayout userLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      LinearLayout vipLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipLayout == null) {
        break missingId;
      }

      // vipTimeLeftBottomLayout comes before vipTimeLeftLayout because the sequence is
      // alphabetical by id name, and the constructor's parameters follow the same sequence.
      id = R.id.vipTimeLeftBottomLayout;
      LinearLayout vipTimeLeftBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.vipTimeLeftLayout;
      LinearLayout vipTimeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeLeftLayout == null) {
        break missingId;
      }

      id = R.id.whatLayout;
      LinearLayout whatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (whatLayout == null) {
        break missingId;
      }

      id = R.id.whatRecyclerView;
      RecyclerView whatRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (whatRecyclerView == null) {
        break missingId;
      }

      id = R.id.whatTitleView;
      SCTextView whatTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (whatTitleView == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another class throws ClassCastException here,
      // after every id lookup has already passed. Arguments must stay in the constructor's
      // parameter order. The compiler will not catch a swap between same-typed neighbours, such as
      // timeLeftLabel and timeLeftView.
      return new VipDetail2Binding((RelativeLayout) rootView, actionsRecyclerView, advantageLayout,
          advantageRecyclerView, advantageTitleView, backView, bgView, bottomLayout, buyChaoMenuView,
          buyChaoPlusView, buyNowView, buyView, codeValueView, codeView, contentLayout,
          evaluationLayout, evaluationRecyclerView, evaluationTitleView, guideLayout,
          lockCompareView, lockLayout, lockRecyclerView, lockTitleView, planCurrentLevel,
          planSubTitleContent, planTargetLevel, planTitleContent, priceView, productLayout,
          protocolView, scrollView, subMessageView, timeLeftBottomMessageView, timeLeftBottomView,
          timeLeftLabel, timeLeftView, topHeadGuideContentView, userLayout, vipLayout,
          vipTimeLeftBottomLayout, vipTimeLeftLayout, whatLayout, whatRecyclerView, whatTitleView);
    }
    // getResourceName gives the package:type/entry form, so a missing whatTitleView produces a
    // message ending in id/whatTitleView. A missing view surfaces as NullPointerException, while a
    // wrong-typed one surfaces earlier, at its cast, as ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
