/*
 * Wraps the activity_buy_chao2 layout in a typed holder: inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each of 50 required child views by id and, on
 * success, passes them with the root into the private constructor. The resulting object keeps one
 * final reference per view, so callers reach views through fields instead of repeated lookups.
 * bind is all-or-nothing: the first child that cannot be found aborts it with a
 * NullPointerException naming that id, and no partial holder is returned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.me.vip.view.PlusItemLayout;
import com.cylazo.view.ClickTextView;
import com.cylazo.view.MarqueeView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Exposes the root as a RelativeLayout and each required child as a public final field typed to
 * its concrete class, so callers need no casts. Instances exist only through bind, since the
 * constructor is private.
 */
public final class ActivityBuyChaoBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot. bind casts the passed view to RelativeLayout, so
   * a layout whose top element is any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once constructed: bind returns a holder only after every
   * lookup has produced a view, so callers may use these fields without null checks.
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

  @NonNull
  public final FrameLayout buyChaoProductLayout;

  @NonNull
  public final TextView buyNowView;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final RelativeLayout chaoHeadView;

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
  public final LinearLayout lockCompareView;

  @NonNull
  public final LinearLayout lockLayout;

  /**
   * Declared as MarqueeView despite its name, matching the cast in bind, so code using it gets the
   * MarqueeView type and not RecyclerView's API.
   */
  @NonNull
  public final MarqueeView lockRecyclerView;

  @NonNull
  public final TextView lockTitleView;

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
   * Typed as the app's PlusItemLayout; the cast in bind fails with ClassCastException if the
   * element carrying this id in the layout is of another class.
   */
  @NonNull
  public final PlusItemLayout productLayout;

  @NonNull
  public final ClickTextView protocolView;

  @NonNull
  public final TextView remindView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the app's SCTextView, and protocolView as ClickTextView, so methods declared on those
   * classes are reachable from the field without a cast.
   */
  @NonNull
  public final SCTextView subMessageView;

  @NonNull
  public final LinearLayout timeLeftBottomLayout;

  @NonNull
  public final TextView timeLeftBottomMessageView;

  @NonNull
  public final TextView timeLeftBottomView;

  @NonNull
  public final TextView timeLeftLabel;

  @NonNull
  public final TextView timeLeftView;

  @NonNull
  public final ImageView topImageView;

  /**
   * A LottieAnimationView from the Lottie library, so animation calls can be made directly on this
   * field.
   */
  @NonNull
  public final LottieAnimationView topLottieAnimationView;

  @NonNull
  public final FrameLayout userLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final LinearLayout vipTimeLeftLayout;

  @NonNull
  public final LinearLayout whatLayout;

  @NonNull
  public final RecyclerView whatRecyclerView;

  @NonNull
  public final TextView whatTitleView;

  @NonNull
  public final RecyclerView whyRecyclerView;

  @NonNull
  public final TextView whyTitleView;

  /**
   * Only stores its arguments. They must arrive in exactly this order, because many neighbouring
   * parameters share the TextView type and the compiler cannot catch two of them being swapped.
   */
  private ActivityBuyChaoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView actionsRecyclerView, @NonNull TextView aiContentView,
      @NonNull ImageView aiImageView, @NonNull TextView aiSubTitleView,
      @NonNull TextView aiTitleView, @NonNull ImageView backView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout bottomPriceContentLayout,
      @NonNull ImageView buyChaoGuideBgView, @NonNull LinearLayout buyChaoMenuView,
      @NonNull TextView buyChaoPlusView, @NonNull FrameLayout buyChaoProductLayout,
      @NonNull TextView buyNowView, @NonNull TextView buyView,
      @NonNull RelativeLayout chaoHeadView, @NonNull TextView codeValueView,
      @NonNull TextView codeView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView evaluationRecyclerView, @NonNull TextView evaluationTitleView,
      @NonNull LinearLayout guideLayout, @NonNull LinearLayout lockCompareView,
      @NonNull LinearLayout lockLayout, @NonNull MarqueeView lockRecyclerView,
      @NonNull TextView lockTitleView, @NonNull TextView planCurrentLevel,
      @NonNull TextView planSubTitleContent, @NonNull TextView planTargetLevel,
      @NonNull TextView planTitleContent, @NonNull TextView priceView,
      @NonNull PlusItemLayout productLayout, @NonNull ClickTextView protocolView,
      @NonNull TextView remindView, @NonNull NestedScrollView scrollView,
      @NonNull SCTextView subMessageView, @NonNull LinearLayout timeLeftBottomLayout,
      @NonNull TextView timeLeftBottomMessageView, @NonNull TextView timeLeftBottomView,
      @NonNull TextView timeLeftLabel, @NonNull TextView timeLeftView,
      @NonNull ImageView topImageView, @NonNull LottieAnimationView topLottieAnimationView,
      @NonNull FrameLayout userLayout, @NonNull LinearLayout vipLayout,
      @NonNull LinearLayout vipTimeLeftLayout, @NonNull LinearLayout whatLayout,
      @NonNull RecyclerView whatRecyclerView, @NonNull TextView whatTitleView,
      @NonNull RecyclerView whyRecyclerView, @NonNull TextView whyTitleView) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, which validates
    // every view before it calls this constructor.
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
    this.buyChaoProductLayout = buyChaoProductLayout;
    this.buyNowView = buyNowView;
    this.buyView = buyView;
    this.chaoHeadView = chaoHeadView;
    this.codeValueView = codeValueView;
    this.codeView = codeView;
    this.contentLayout = contentLayout;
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
    this.remindView = remindView;
    this.scrollView = scrollView;
    this.subMessageView = subMessageView;
    this.timeLeftBottomLayout = timeLeftBottomLayout;
    this.timeLeftBottomMessageView = timeLeftBottomMessageView;
    this.timeLeftBottomView = timeLeftBottomView;
    this.timeLeftLabel = timeLeftLabel;
    this.timeLeftView = timeLeftView;
    this.topImageView = topImageView;
    this.topLottieAnimationView = topLottieAnimationView;
    this.userLayout = userLayout;
    this.vipLayout = vipLayout;
    this.vipTimeLeftLayout = vipTimeLeftLayout;
    this.whatLayout = whatLayout;
    this.whatRecyclerView = whatRecyclerView;
    this.whatTitleView = whatTitleView;
    this.whyRecyclerView = whyRecyclerView;
    this.whyTitleView = whyTitleView;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must add it to a window or view itself.
   */
  @NonNull
  public static ActivityBuyChaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyChaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies
    // LayoutParams for the root, and the returned View is the layout root itself rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_buy_chao2, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated view whose subtree holds all required ids. The argument must be
   * the layout's RelativeLayout root and not a child of it, because it is both the search root and
   * cast to RelativeLayout.
   */
  @NonNull
  public static ActivityBuyChaoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the failing one, which
    // the code after the block turns into the error message.
    int id;
    // A labeled block instead of nested ifs: each failed lookup breaks out to the shared error
    // path, and only full success reaches the return inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest in this sequence is reported. Example: if both aiImageView and
      // whyTitleView are missing, the block exits with id set to aiImageView and whyTitleView is
      // never searched.
      id = R.id.actionsRecyclerView;
      // A null result is treated as missing. A view found under this id but of another class
      // instead throws ClassCastException at the cast, before the null check runs.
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

      // The cast is to MarqueeView, so the layout element with id lockRecyclerView must be that
      // class or a subclass of it.
      id = R.id.lockRecyclerView;
      MarqueeView lockRecyclerView = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
      if (lockRecyclerView == null) {
        break missingId;
      }

      id = R.id.lockTitleView;
      TextView lockTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lockTitleView == null) {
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

      // Same rule for PlusItemLayout: the element behind R.id.productLayout must be that class or
      // a subclass, or this cast throws.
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

      id = R.id.remindView;
      TextView remindView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindView == null) {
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

      id = R.id.timeLeftBottomLayout;
      LinearLayout timeLeftBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftBottomLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftBottomMessageView;
      TextView timeLeftBottomMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftBottomMessageView == null) {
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
      TextView whatTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (whatTitleView == null) {
        break missingId;
      }

      id = R.id.whyRecyclerView;
      RecyclerView whyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (whyRecyclerView == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 50 lookups succeeded.
      id = R.id.whyTitleView;
      TextView whyTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (whyTitleView == null) {
        break missingId;
      }

      // Arguments match the constructor's parameters one for one; swapping any two TextView
      // arguments would still compile but wire the wrong views to fields. The root cast here
      // throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityBuyChaoBinding((RelativeLayout) rootView, actionsRecyclerView, aiContentView,
          aiImageView, aiSubTitleView, aiTitleView, backView, bottomLayout,
          bottomPriceContentLayout, buyChaoGuideBgView, buyChaoMenuView, buyChaoPlusView,
          buyChaoProductLayout, buyNowView, buyView, chaoHeadView, codeValueView, codeView, contentLayout, evaluationRecyclerView,
          evaluationTitleView, guideLayout, lockCompareView, lockLayout, lockRecyclerView,
          lockTitleView, planCurrentLevel, planSubTitleContent, planTargetLevel, planTitleContent,
          priceView, productLayout, protocolView, remindView, scrollView, subMessageView,
          timeLeftBottomLayout, timeLeftBottomMessageView, timeLeftBottomView, timeLeftLabel,
          timeLeftView, topImageView, topLottieAnimationView, userLayout, vipLayout,
          vipTimeLeftLayout, whatLayout, whatRecyclerView, whatTitleView, whyRecyclerView,
          whyTitleView);
    }
    // Reached only through a break. getResourceName turns the int id into the package:type/entry
    // form, so a missing aiImageView yields a name ending in id/aiImageView. It throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so the failure shows up at bind time instead of at a
    // later use of an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
