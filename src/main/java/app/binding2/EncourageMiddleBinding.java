/*
 * Binds the activity_encourage_middle layout, whose root must be a ConstraintLayout, to public
 * final fields holding typed references to its required child views. Both inflate overloads
 * inflate that layout and hand its root to bind, which can also be called on an already inflated
 * view. bind looks each child up by id in the same order as the fields are declared and casts it
 * to the field's type. On the first failed lookup it leaves a labelled block and throws with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, which
 * stores the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.IndicatorView;
import com.cylazo.R;
import com.cylazo.course.view.FallView;
import com.cylazo.main.view.ArcProgressView;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class EncourageMiddleBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and layout2 points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor, from a value bind has null-checked or,
   * for layout2, from the root itself, so none is null on a constructed instance.
   */
  @NonNull
  public final ArcProgressView arcProgress;

  @NonNull
  public final TextView boxGetText;

  @NonNull
  public final ConstraintLayout boxLayout;

  /**
   * One of six LottieAnimationView fields (boxSVGA, chaoFullAnimationView, chaoItemAnimationView,
   * fireSVGA, handSVGA, medalSVGA); the binding only locates them and leaves loading and playing
   * animations to its users.
   */
  @NonNull
  public final LottieAnimationView boxSVGA;

  @NonNull
  public final TextView boxText;

  @NonNull
  public final BtnView chaoBtnView;

  @NonNull
  public final ImageView chaoCloseView;

  @NonNull
  public final TextView chaoContentView;

  @NonNull
  public final LottieAnimationView chaoFullAnimationView;

  /**
   * IndicatorView comes from an imported library package, while ArcProgressView, BtnView, FallView
   * and SCTextView come from the app's own packages; all are bound as found, with no setup.
   */
  @NonNull
  public final IndicatorView chaoIndicatorView;

  @NonNull
  public final LottieAnimationView chaoItemAnimationView;

  @NonNull
  public final TextView chaoItemContentView;

  @NonNull
  public final TextView chaoItemTitleView;

  @NonNull
  public final FrameLayout chaoLayout;

  @NonNull
  public final TextView chaoTitleView;

  @NonNull
  public final ImageView chaoTopBgView;

  @NonNull
  public final LinearLayout clockShieldLayoutView;

  @NonNull
  public final SCTextView clockShieldNumView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView continueView2;

  @NonNull
  public final FallView fallView;

  @NonNull
  public final TextView fireDayGet;

  @NonNull
  public final TextView fireDayTotal;

  @NonNull
  public final ConstraintLayout fireLayout;

  @NonNull
  public final LottieAnimationView fireSVGA;

  @NonNull
  public final TextView fireText;

  @NonNull
  public final TextView getMedalText;

  /**
   * getMin is a view field, not an accessor: views are exposed only as public final fields, and
   * getRoot is the only getter.
   */
  @NonNull
  public final TextView getMin;

  @NonNull
  public final LottieAnimationView handSVGA;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView iconText;

  /**
   * Not found by id: bind assigns the root itself here, so layout2 and getRoot() are the same
   * ConstraintLayout, and changes through either affect that one view.
   */
  @NonNull
  public final ConstraintLayout layout2;

  /**
   * Declared as plain View, so bind performs no cast for it and a view of any class under this id
   * satisfies the lookup; viewHolder and viewHolder2 work the same way.
   */
  @NonNull
  public final View medalAlphaBg;

  @NonNull
  public final ImageView medalBg;

  @NonNull
  public final TextView medalDiscountBuy;

  @NonNull
  public final ConstraintLayout medalDiscountLayout;

  @NonNull
  public final TextView medalDiscountPrice;

  @NonNull
  public final TextView medalDiscountPriceText;

  @NonNull
  public final TextView medalDiscountTimeTick;

  @NonNull
  public final TextView medalGiftExpNumber;

  @NonNull
  public final TextView medalGiftExpText;

  @NonNull
  public final ImageView medalGiftImage;

  @NonNull
  public final LinearLayout medalGiftLayout;

  @NonNull
  public final TextView medalGiftNumber;

  @NonNull
  public final TextView medalGiftText;

  @NonNull
  public final ConstraintLayout medalLayout;

  @NonNull
  public final LottieAnimationView medalSVGA;

  @NonNull
  public final TextView offDays;

  @NonNull
  public final ImageView pathAnimIma;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView targetGet;

  @NonNull
  public final TextView todayLearn;

  @NonNull
  public final TextView totalMin;

  @NonNull
  public final View viewHolder;

  @NonNull
  public final View viewHolder2;

  /**
   * An androidx ViewPager shows no pages until an adapter is set, and this binding never sets one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which supplies each argument after its null check;
   * the parameters follow field declaration order.
   */
  private EncourageMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgressView arcProgress, @NonNull TextView boxGetText,
      @NonNull ConstraintLayout boxLayout, @NonNull LottieAnimationView boxSVGA,
      @NonNull TextView boxText, @NonNull BtnView chaoBtnView, @NonNull ImageView chaoCloseView,
      @NonNull TextView chaoContentView, @NonNull LottieAnimationView chaoFullAnimationView,
      @NonNull IndicatorView chaoIndicatorView,
      @NonNull LottieAnimationView chaoItemAnimationView,
      @NonNull TextView chaoItemContentView, @NonNull TextView chaoItemTitleView,
      @NonNull FrameLayout chaoLayout, @NonNull TextView chaoTitleView,
      @NonNull ImageView chaoTopBgView, @NonNull LinearLayout clockShieldLayoutView,
      @NonNull SCTextView clockShieldNumView, @NonNull TextView continueView,
      @NonNull TextView continueView2, @NonNull FallView fallView, @NonNull TextView fireDayGet,
      @NonNull TextView fireDayTotal, @NonNull ConstraintLayout fireLayout,
      @NonNull LottieAnimationView fireSVGA, @NonNull TextView fireText,
      @NonNull TextView getMedalText, @NonNull TextView getMin,
      @NonNull LottieAnimationView handSVGA, @NonNull ImageView iconImage,
      @NonNull TextView iconText, @NonNull ConstraintLayout layout2, @NonNull View medalAlphaBg,
      @NonNull ImageView medalBg, @NonNull TextView medalDiscountBuy,
      @NonNull ConstraintLayout medalDiscountLayout, @NonNull TextView medalDiscountPrice,
      @NonNull TextView medalDiscountPriceText, @NonNull TextView medalDiscountTimeTick,
      @NonNull TextView medalGiftExpNumber, @NonNull TextView medalGiftExpText,
      @NonNull ImageView medalGiftImage, @NonNull LinearLayout medalGiftLayout,
      @NonNull TextView medalGiftNumber, @NonNull TextView medalGiftText,
      @NonNull ConstraintLayout medalLayout, @NonNull LottieAnimationView medalSVGA,
      @NonNull TextView offDays, @NonNull ImageView pathAnimIma,
      @NonNull ConstraintLayout progressLayout, @NonNull LinearLayout rewardLayout,
      @NonNull ImageView shareIcon, @NonNull TextView shareTitle, @NonNull TextView targetGet,
      @NonNull TextView todayLearn, @NonNull TextView totalMin, @NonNull View viewHolder,
      @NonNull View viewHolder2, @NonNull ViewPager viewPager) {
    // Plain assignments only: the constructor neither validates nor touches the views, so building
    // a binding has no side effects on the layout.
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.boxGetText = boxGetText;
    this.boxLayout = boxLayout;
    this.boxSVGA = boxSVGA;
    this.boxText = boxText;
    this.chaoBtnView = chaoBtnView;
    this.chaoCloseView = chaoCloseView;
    this.chaoContentView = chaoContentView;
    this.chaoFullAnimationView = chaoFullAnimationView;
    this.chaoIndicatorView = chaoIndicatorView;
    this.chaoItemAnimationView = chaoItemAnimationView;
    this.chaoItemContentView = chaoItemContentView;
    this.chaoItemTitleView = chaoItemTitleView;
    this.chaoLayout = chaoLayout;
    this.chaoTitleView = chaoTitleView;
    this.chaoTopBgView = chaoTopBgView;
    this.clockShieldLayoutView = clockShieldLayoutView;
    this.clockShieldNumView = clockShieldNumView;
    this.continueView = continueView;
    this.continueView2 = continueView2;
    this.fallView = fallView;
    this.fireDayGet = fireDayGet;
    this.fireDayTotal = fireDayTotal;
    this.fireLayout = fireLayout;
    this.fireSVGA = fireSVGA;
    this.fireText = fireText;
    this.getMedalText = getMedalText;
    this.getMin = getMin;
    this.handSVGA = handSVGA;
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.layout2 = layout2;
    this.medalAlphaBg = medalAlphaBg;
    this.medalBg = medalBg;
    this.medalDiscountBuy = medalDiscountBuy;
    this.medalDiscountLayout = medalDiscountLayout;
    this.medalDiscountPrice = medalDiscountPrice;
    this.medalDiscountPriceText = medalDiscountPriceText;
    this.medalDiscountTimeTick = medalDiscountTimeTick;
    this.medalGiftExpNumber = medalGiftExpNumber;
    this.medalGiftExpText = medalGiftExpText;
    this.medalGiftImage = medalGiftImage;
    this.medalGiftLayout = medalGiftLayout;
    this.medalGiftNumber = medalGiftNumber;
    this.medalGiftText = medalGiftText;
    this.medalLayout = medalLayout;
    this.medalSVGA = medalSVGA;
    this.offDays = offDays;
    this.pathAnimIma = pathAnimIma;
    this.progressLayout = progressLayout;
    this.rewardLayout = rewardLayout;
    this.shareIcon = shareIcon;
    this.shareTitle = shareTitle;
    this.targetGet = targetGet;
    this.todayLearn = todayLearn;
    this.totalMin = totalMin;
    this.viewHolder = viewHolder;
    this.viewHolder2 = viewHolder2;
    this.viewPager = viewPager;
  }

  /**
   * Fulfils ViewBinding by returning the root given to bind, narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: with no parent, the root's own layout_ attributes get no container to turn
   * them into layout params, and nothing is attached.
   */
  @NonNull
  public static EncourageMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly for
   * addView.
   */
  @NonNull
  public static EncourageMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent; a
    // non-null parent still supplies matching layout params, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_encourage_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing a required id throws with its root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static EncourageMiddleBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; because each assignment comes before its findChildViewById
    // call, it still holds the failing id when control leaves the block.
    int id;
    // Labelled block used as a forward jump: any break skips the constructor call and lands on the
    // throw after the block. Example: if arcProgress and boxGetText are found but boxLayout is
    // not, id equals R.id.boxLayout at the break and the message names that id.
    missingId: {
      // The order of these blocks decides which id is reported when several are missing, since
      // only the first failure is reported; if both boxText and viewPager were absent, the message
      // would name boxText.
      id = R.id.arcProgress;
      // A null result is the only outcome treated as missing; if the layout declares an
      // incompatible class for this id, the cast throws ClassCastException here instead of the
      // missing-view exception below, and the same holds for every cast lookup.
      ArcProgressView arcProgress = (ArcProgressView) ViewBindings.findChildViewById(id, rootView);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.boxGetText;
      TextView boxGetText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxGetText == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      ConstraintLayout boxLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.boxSVGA;
      // The layout must declare a LottieAnimationView or a subclass under this id; a plain
      // ImageView there passes the null check but fails this cast.
      LottieAnimationView boxSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (boxSVGA == null) {
        break missingId;
      }

      id = R.id.boxText;
      TextView boxText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxText == null) {
        break missingId;
      }

      id = R.id.chaoBtnView;
      BtnView chaoBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (chaoBtnView == null) {
        break missingId;
      }

      id = R.id.chaoCloseView;
      ImageView chaoCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoCloseView == null) {
        break missingId;
      }

      id = R.id.chaoContentView;
      TextView chaoContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoContentView == null) {
        break missingId;
      }

      id = R.id.chaoFullAnimationView;
      LottieAnimationView chaoFullAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoFullAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoIndicatorView;
      IndicatorView chaoIndicatorView = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (chaoIndicatorView == null) {
        break missingId;
      }

      id = R.id.chaoItemAnimationView;
      LottieAnimationView chaoItemAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoItemContentView;
      TextView chaoItemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemContentView == null) {
        break missingId;
      }

      id = R.id.chaoItemTitleView;
      TextView chaoItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoItemTitleView == null) {
        break missingId;
      }

      id = R.id.chaoLayout;
      FrameLayout chaoLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoLayout == null) {
        break missingId;
      }

      id = R.id.chaoTitleView;
      TextView chaoTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTitleView == null) {
        break missingId;
      }

      id = R.id.chaoTopBgView;
      ImageView chaoTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTopBgView == null) {
        break missingId;
      }

      id = R.id.clockShieldLayoutView;
      LinearLayout clockShieldLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (clockShieldLayoutView == null) {
        break missingId;
      }

      id = R.id.clockShieldNumView;
      // SCTextView is a project class, so the layout must declare this id with that class or a
      // subclass for the cast to succeed.
      SCTextView clockShieldNumView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (clockShieldNumView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.continueView2;
      TextView continueView2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView2 == null) {
        break missingId;
      }

      id = R.id.fallView;
      // The same rule applies to the FallView cast: a plain View or another widget under this id
      // compiles but fails at runtime here.
      FallView fallView = (FallView) ViewBindings.findChildViewById(id, rootView);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.fireDayGet;
      TextView fireDayGet = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fireDayGet == null) {
        break missingId;
      }

      id = R.id.fireDayTotal;
      TextView fireDayTotal = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fireDayTotal == null) {
        break missingId;
      }

      id = R.id.fireLayout;
      // fireLayout is found by id, unlike layout2, which bind takes directly from the root.
      ConstraintLayout fireLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (fireLayout == null) {
        break missingId;
      }

      id = R.id.fireSVGA;
      LottieAnimationView fireSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (fireSVGA == null) {
        break missingId;
      }

      id = R.id.fireText;
      TextView fireText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fireText == null) {
        break missingId;
      }

      id = R.id.getMedalText;
      TextView getMedalText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (getMedalText == null) {
        break missingId;
      }

      id = R.id.getMin;
      TextView getMin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (getMin == null) {
        break missingId;
      }

      id = R.id.handSVGA;
      LottieAnimationView handSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (handSVGA == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (iconText == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is cast directly, and if it is not a
      // ConstraintLayout this throws ClassCastException before the remaining lookups run, even
      // though the constructor call casts it again.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.medalAlphaBg;
      View medalAlphaBg = ViewBindings.findChildViewById(id, rootView);
      if (medalAlphaBg == null) {
        break missingId;
      }

      id = R.id.medalBg;
      ImageView medalBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (medalBg == null) {
        break missingId;
      }

      id = R.id.medalDiscountBuy;
      TextView medalDiscountBuy = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalDiscountBuy == null) {
        break missingId;
      }

      id = R.id.medalDiscountLayout;
      ConstraintLayout medalDiscountLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (medalDiscountLayout == null) {
        break missingId;
      }

      id = R.id.medalDiscountPrice;
      TextView medalDiscountPrice = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalDiscountPrice == null) {
        break missingId;
      }

      id = R.id.medalDiscountPriceText;
      TextView medalDiscountPriceText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalDiscountPriceText == null) {
        break missingId;
      }

      id = R.id.medalDiscountTimeTick;
      TextView medalDiscountTimeTick = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalDiscountTimeTick == null) {
        break missingId;
      }

      id = R.id.medalGiftExpNumber;
      TextView medalGiftExpNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftExpNumber == null) {
        break missingId;
      }

      id = R.id.medalGiftExpText;
      TextView medalGiftExpText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftExpText == null) {
        break missingId;
      }

      id = R.id.medalGiftImage;
      ImageView medalGiftImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftImage == null) {
        break missingId;
      }

      id = R.id.medalGiftLayout;
      LinearLayout medalGiftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftLayout == null) {
        break missingId;
      }

      id = R.id.medalGiftNumber;
      TextView medalGiftNumber = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftNumber == null) {
        break missingId;
      }

      id = R.id.medalGiftText;
      TextView medalGiftText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalGiftText == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      ConstraintLayout medalLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalSVGA;
      LottieAnimationView medalSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (medalSVGA == null) {
        break missingId;
      }

      id = R.id.offDays;
      TextView offDays = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (offDays == null) {
        break missingId;
      }

      id = R.id.pathAnimIma;
      ImageView pathAnimIma = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pathAnimIma == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.targetGet;
      TextView targetGet = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (targetGet == null) {
        break missingId;
      }

      id = R.id.todayLearn;
      TextView todayLearn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (todayLearn == null) {
        break missingId;
      }

      id = R.id.totalMin;
      TextView totalMin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (totalMin == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      // viewHolder and viewHolder2 are separate ids checked one after the other, so a layout that
      // defines only one of them fails on the other.
      View viewHolder = ViewBindings.findChildViewById(id, rootView);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.viewHolder2;
      View viewHolder2 = ViewBindings.findChildViewById(id, rootView);
      if (viewHolder2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Final lookup; reaching the constructor call below means every id was found, in declaration
      // order from arcProgress to viewPager.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; because many share a type, swapping
      // two TextViews or two ImageViews would still compile but bind the wrong view to a field, so
      // this list must stay in step with the parameters.
      return new EncourageMiddleBinding((ConstraintLayout) rootView, arcProgress, boxGetText,
          boxLayout, boxSVGA, boxText, chaoBtnView, chaoCloseView, chaoContentView,
          chaoFullAnimationView, chaoIndicatorView, chaoItemAnimationView, chaoItemContentView,
          chaoItemTitleView, chaoLayout, chaoTitleView, chaoTopBgView, clockShieldLayoutView,
          clockShieldNumView, continueView, continueView2, fallView, fireDayGet, fireDayTotal,
          fireLayout, fireSVGA, fireText, getMedalText, getMin, handSVGA, iconImage, iconText,
          layout2, medalAlphaBg, medalBg, medalDiscountBuy, medalDiscountLayout, medalDiscountPrice,
          medalDiscountPriceText, medalDiscountTimeTick, medalGiftExpNumber, medalGiftExpText,
          medalGiftImage, medalGiftLayout, medalGiftNumber, medalGiftText, medalLayout, medalSVGA,
          offDays, pathAnimIma, progressLayout, rewardLayout, shareIcon, shareTitle, targetGet,
          todayLearn, totalMin, viewHolder, viewHolder2, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning, so no partially filled binding ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
