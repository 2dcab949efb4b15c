/*
 * Binds the activity_user_data layout: a FrameLayout root and forty-six required children, exposed
 * as final public fields. Of these, forty-three are views of specific classes, headAlphaView is a
 * plain View, and two, topBarLayout and topUserDataLayout, are nested bindings built from included
 * views. Both inflate overloads inflate the layout and pass the root to bind. bind looks the
 * children up one by one in field order. It either reaches the private constructor with every
 * child found, or stops at the first missing id and throws with its resource name.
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
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.ScrollTextView;
import com.jalvemex.library.view.observablescrollview.ObservableScrollView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import app.util2.ViewBindings;

public final class UserDataActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose FrameLayout return type relies on the
   * cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. Each is non-null because
   * bind calls the constructor only after all lookups succeed. Fields, constructor parameters and
   * lookups all follow the same order, alphabetical by name.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as the androidx.legacy Space class, so a framework android.widget.Space under this id
   * would fail the cast in bind.
   */
  @NonNull
  public final Space bottomEmptyView;

  @NonNull
  public final LottieAnimationView chaoView;

  @NonNull
  public final LinearLayout followMeNumLayout;

  @NonNull
  public final TextView followMeNumView;

  @NonNull
  public final LinearLayout followNumLayout;

  @NonNull
  public final TextView followNumView;

  /**
   * Stored as the base View type, the only child here without a specific class.
   */
  @NonNull
  public final View headAlphaView;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ScrollTextView introduceView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final ObservableScrollView mainScrollView;

  @NonNull
  public final ImageView medalIcon;

  /**
   * A MedalView despite the Layout suffix; the cast in bind requires that class under this id.
   */
  @NonNull
  public final MedalView medalLayout;

  @NonNull
  public final ImageView medalTopIcon;

  @NonNull
  public final CircleImageView nationality;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final LinearLayout stopHeadLayout;

  /**
   * Holds a TopbarClearBinding built from the view found under this id, not that View itself.
   */
  @NonNull
  public final TopbarClearBinding topBarLayout;

  /**
   * Like topBarLayout, this holds a TopBarUserDataAlphaBinding made from the included view rather
   * than the raw View.
   */
  @NonNull
  public final TopBarUserDataAlphaBinding topUserDataLayout;

  @NonNull
  public final TextView unreadVisitNumView;

  @NonNull
  public final RelativeLayout userDataGiftLayout;

  @NonNull
  public final TextView userDataGiftNumView;

  @NonNull
  public final ImageView userDataMomentAddView;

  @NonNull
  public final LinearLayout userDataStatusLayout;

  @NonNull
  public final ImageView userDataStatusPointView;

  @NonNull
  public final ImageView userDataStatusTagView;

  @NonNull
  public final TextView userDataStatusView;

  @NonNull
  public final TextView userDataTableInfoView;

  @NonNull
  public final TextView userDataTableMomentView;

  @NonNull
  public final LinearLayout userDataTableView;

  @NonNull
  public final LinearLayout userInfoBottomBtn;

  @NonNull
  public final LinearLayout userInfoChatBtn;

  @NonNull
  public final ImageView userInfoFollowStatusAdd;

  @NonNull
  public final ImageView userInfoFollowStatusBtn;

  @NonNull
  public final LinearLayout userInfoFollowStatusLayout;

  @NonNull
  public final TextView userInfoFollowStatusMessage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout viewsNumLayout;

  @NonNull
  public final TextView viewsNumView;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout zanNumLayout;

  @NonNull
  public final TextView zanNumView;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type
   * (TextView, ImageView, LinearLayout). Swapping two of them in the call from bind would still
   * compile but would bind the wrong views, so the argument order must keep matching this
   * parameter list.
   */
  private UserDataActivityBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatar,
      @NonNull Space bottomEmptyView, @NonNull LottieAnimationView chaoView,
      @NonNull LinearLayout followMeNumLayout, @NonNull TextView followMeNumView,
      @NonNull LinearLayout followNumLayout, @NonNull TextView followNumView,
      @NonNull View headAlphaView, @NonNull ImageView headImageView,
      @NonNull RelativeLayout headLayout, @NonNull LinearLayout iconLayout,
      @NonNull ScrollTextView introduceView, @NonNull TextView levelView,
      @NonNull ObservableScrollView mainScrollView, @NonNull ImageView medalIcon,
      @NonNull MedalView medalLayout, @NonNull ImageView medalTopIcon,
      @NonNull CircleImageView nationality, @NonNull TextView nickName, @NonNull ImageView sexIcon,
      @NonNull LinearLayout stopHeadLayout, @NonNull TopbarClearBinding topBarLayout,
      @NonNull TopBarUserDataAlphaBinding topUserDataLayout, @NonNull TextView unreadVisitNumView,
      @NonNull RelativeLayout userDataGiftLayout, @NonNull TextView userDataGiftNumView,
      @NonNull ImageView userDataMomentAddView, @NonNull LinearLayout userDataStatusLayout,
      @NonNull ImageView userDataStatusPointView, @NonNull ImageView userDataStatusTagView,
      @NonNull TextView userDataStatusView, @NonNull TextView userDataTableInfoView,
      @NonNull TextView userDataTableMomentView, @NonNull LinearLayout userDataTableView,
      @NonNull LinearLayout userInfoBottomBtn, @NonNull LinearLayout userInfoChatBtn,
      @NonNull ImageView userInfoFollowStatusAdd, @NonNull ImageView userInfoFollowStatusBtn,
      @NonNull LinearLayout userInfoFollowStatusLayout,
      @NonNull TextView userInfoFollowStatusMessage, @NonNull ViewPager viewPager,
      @NonNull LinearLayout viewsNumLayout, @NonNull TextView viewsNumView,
      @NonNull ImageView vipImage, @NonNull LinearLayout zanNumLayout,
      @NonNull TextView zanNumView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomEmptyView = bottomEmptyView;
    this.chaoView = chaoView;
    this.followMeNumLayout = followMeNumLayout;
    this.followMeNumView = followMeNumView;
    this.followNumLayout = followNumLayout;
    this.followNumView = followNumView;
    this.headAlphaView = headAlphaView;
    this.headImageView = headImageView;
    this.headLayout = headLayout;
    this.iconLayout = iconLayout;
    this.introduceView = introduceView;
    this.levelView = levelView;
    this.mainScrollView = mainScrollView;
    this.medalIcon = medalIcon;
    this.medalLayout = medalLayout;
    this.medalTopIcon = medalTopIcon;
    this.nationality = nationality;
    this.nickName = nickName;
    this.sexIcon = sexIcon;
    this.stopHeadLayout = stopHeadLayout;
    this.topBarLayout = topBarLayout;
    this.topUserDataLayout = topUserDataLayout;
    this.unreadVisitNumView = unreadVisitNumView;
    this.userDataGiftLayout = userDataGiftLayout;
    this.userDataGiftNumView = userDataGiftNumView;
    this.userDataMomentAddView = userDataMomentAddView;
    this.userDataStatusLayout = userDataStatusLayout;
    this.userDataStatusPointView = userDataStatusPointView;
    this.userDataStatusTagView = userDataStatusTagView;
    this.userDataStatusView = userDataStatusView;
    this.userDataTableInfoView = userDataTableInfoView;
    this.userDataTableMomentView = userDataTableMomentView;
    this.userDataTableView = userDataTableView;
    this.userInfoBottomBtn = userInfoBottomBtn;
    this.userInfoChatBtn = userInfoChatBtn;
    this.userInfoFollowStatusAdd = userInfoFollowStatusAdd;
    this.userInfoFollowStatusBtn = userInfoFollowStatusBtn;
    this.userInfoFollowStatusLayout = userInfoFollowStatusLayout;
    this.userInfoFollowStatusMessage = userInfoFollowStatusMessage;
    this.viewPager = viewPager;
    this.viewsNumLayout = viewsNumLayout;
    this.viewsNumView = viewsNumView;
    this.vipImage = vipImage;
    this.zanNumLayout = zanNumLayout;
    this.zanNumView = zanNumView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout type, which the cast in bind
   * guarantees for any instance.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached afterwards by addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups and their results are
    // the same either way.
    return bind(root);
  }

  @NonNull
  public static UserDataActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Success leaves only through the return inside the block. Falling out of it by any break
    // means one lookup failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.avatar;
      // Each lookup asks ViewBindings.findChildViewById for the current id under rootView. A null
      // result stops all later lookups, so at most one missing view is reported even when several
      // are absent.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomEmptyView;
      Space bottomEmptyView = (Space) ViewBindings.findChildViewById(id, rootView);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.chaoView;
      // A view found under this id that is not a LottieAnimationView makes the cast throw
      // ClassCastException. That exception escapes bind instead of the missing-view
      // NullPointerException, and the same holds for every cast lookup below.
      LottieAnimationView chaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoView == null) {
        break missingId;
      }

      id = R.id.followMeNumLayout;
      // The Layout and View pairs such as followMeNumLayout and followMeNumView are looked up
      // independently. Nothing checks that one contains the other, only that each lookup returns
      // non-null.
      LinearLayout followMeNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (followMeNumLayout == null) {
        break missingId;
      }

      id = R.id.followMeNumView;
      TextView followMeNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (followMeNumView == null) {
        break missingId;
      }

      id = R.id.followNumLayout;
      LinearLayout followNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (followNumLayout == null) {
        break missingId;
      }

      id = R.id.followNumView;
      TextView followNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (followNumView == null) {
        break missingId;
      }

      id = R.id.headAlphaView;
      // No cast, so any view class under this id is accepted and stored.
      View headAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (headAlphaView == null) {
        break missingId;
      }

      id = R.id.headImageView;
      ImageView headImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.headLayout;
      RelativeLayout headLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      LinearLayout iconLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.introduceView;
      ScrollTextView introduceView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
      if (introduceView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ObservableScrollView mainScrollView = (ObservableScrollView) ViewBindings.findChildViewById(id, rootView);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      ImageView medalIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      // The cast requires a MedalView; a plain layout with this id would fail here with
      // ClassCastException.
      MedalView medalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalTopIcon;
      ImageView medalTopIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (medalTopIcon == null) {
        break missingId;
      }

      id = R.id.nationality;
      CircleImageView nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.sexIcon;
      ImageView sexIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.stopHeadLayout;
      LinearLayout stopHeadLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (stopHeadLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // The included layout's root is fetched as a plain View and checked for null before it is
      // bound, so a missing include is reported by this method under the topBarLayout id.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // TopbarClearBinding.bind runs at once, before any later lookup, and its result replaces the
      // raw view in the constructor call. Anything it throws leaves this method at this point,
      // before the checks that follow.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      id = R.id.topUserDataLayout;
      View topUserDataLayout = ViewBindings.findChildViewById(id, rootView);
      if (topUserDataLayout == null) {
        break missingId;
      }
      // Same steps as for topBarLayout. Both nested bindings are built even if a later lookup then
      // fails, in which case they are discarded with everything else.
      TopBarUserDataAlphaBinding binding_topUserDataLayout = TopBarUserDataAlphaBinding.bind(topUserDataLayout);

      id = R.id.unreadVisitNumView;
      TextView unreadVisitNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unreadVisitNumView == null) {
        break missingId;
      }

      id = R.id.userDataGiftLayout;
      RelativeLayout userDataGiftLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (userDataGiftLayout == null) {
        break missingId;
      }

      id = R.id.userDataGiftNumView;
      TextView userDataGiftNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userDataGiftNumView == null) {
        break missingId;
      }

      id = R.id.userDataMomentAddView;
      ImageView userDataMomentAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userDataMomentAddView == null) {
        break missingId;
      }

      id = R.id.userDataStatusLayout;
      LinearLayout userDataStatusLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (userDataStatusLayout == null) {
        break missingId;
      }

      id = R.id.userDataStatusPointView;
      ImageView userDataStatusPointView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userDataStatusPointView == null) {
        break missingId;
      }

      id = R.id.userDataStatusTagView;
      ImageView userDataStatusTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userDataStatusTagView == null) {
        break missingId;
      }

      id = R.id.userDataStatusView;
      TextView userDataStatusView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userDataStatusView == null) {
        break missingId;
      }

      id = R.id.userDataTableInfoView;
      TextView userDataTableInfoView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userDataTableInfoView == null) {
        break missingId;
      }

      id = R.id.userDataTableMomentView;
      TextView userDataTableMomentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userDataTableMomentView == null) {
        break missingId;
      }

      id = R.id.userDataTableView;
      LinearLayout userDataTableView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (userDataTableView == null) {
        break missingId;
      }

      id = R.id.userInfoBottomBtn;
      LinearLayout userInfoBottomBtn = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (userInfoBottomBtn == null) {
        break missingId;
      }

      id = R.id.userInfoChatBtn;
      LinearLayout userInfoChatBtn = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (userInfoChatBtn == null) {
        break missingId;
      }

      id = R.id.userInfoFollowStatusAdd;
      ImageView userInfoFollowStatusAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userInfoFollowStatusAdd == null) {
        break missingId;
      }

      id = R.id.userInfoFollowStatusBtn;
      ImageView userInfoFollowStatusBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userInfoFollowStatusBtn == null) {
        break missingId;
      }

      id = R.id.userInfoFollowStatusLayout;
      LinearLayout userInfoFollowStatusLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (userInfoFollowStatusLayout == null) {
        break missingId;
      }

      id = R.id.userInfoFollowStatusMessage;
      TextView userInfoFollowStatusMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userInfoFollowStatusMessage == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Typed as the androidx ViewPager, so a view of another pager class under this id would fail
      // the cast.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewsNumLayout;
      LinearLayout viewsNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (viewsNumLayout == null) {
        break missingId;
      }

      id = R.id.viewsNumView;
      TextView viewsNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (viewsNumView == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.zanNumLayout;
      LinearLayout zanNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (zanNumLayout == null) {
        break missingId;
      }

      id = R.id.zanNumView;
      // Last lookup; reaching the return below means all forty-six children were found.
      TextView zanNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (zanNumView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the two nested bindings passed
      // where the raw included views would otherwise go.
      return new UserDataActivityBinding((FrameLayout) rootView, avatar, bottomEmptyView, chaoView,
          followMeNumLayout, followMeNumView, followNumLayout, followNumView, headAlphaView,
          headImageView, headLayout, iconLayout, introduceView, levelView, mainScrollView, medalIcon,
          medalLayout, medalTopIcon, nationality, nickName, sexIcon, stopHeadLayout,
          binding_topBarLayout, binding_topUserDataLayout, unreadVisitNumView, userDataGiftLayout,
          userDataGiftNumView, userDataMomentAddView, userDataStatusLayout, userDataStatusPointView,
          userDataStatusTagView, userDataStatusView, userDataTableInfoView,
          userDataTableMomentView, userDataTableView, userInfoBottomBtn, userInfoChatBtn,
          userInfoFollowStatusAdd, userInfoFollowStatusBtn, userInfoFollowStatusLayout,
          userInfoFollowStatusMessage, viewPager, viewsNumLayout, viewsNumView, vipImage,
          zanNumLayout, zanNumView);
    }
    // Example: if userDataGiftLayout is missing, the lookups from avatar through
    // unreadVisitNumView succeed, nested bindings included. id is left as R.id.userDataGiftLayout
    // and the remaining twenty-one lookups are skipped. The message then ends with the resource
    // name whose entry is id/userDataGiftLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor the inflate overloads
    // need a throws clause, and callers must not expect a null return instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
