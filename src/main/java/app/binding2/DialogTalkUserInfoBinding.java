/*
 * Binds the dialog_talk_user_info layout to 38 typed view fields plus its RelativeLayout root.
 * Callers either inflate, which builds the tree detached, optionally adds it to a parent and then
 * calls bind, or call bind directly on a tree they already hold. bind looks up every id in a fixed
 * order and casts each hit to its field's class. It stops at the first null, so the thrown message
 * names that id. Every field is final and set once, so the binding keeps no other state and
 * reflects the tree only as it was when bound.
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
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.ScrollTextView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import app.util2.ViewBindings;

public final class DialogTalkUserInfoBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout; bind casts the passed view to that class, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView dialogTalkUserInfoAvatar;

  @NonNull
  public final FrameLayout dialogTalkUserInfoAvatarLayout;

  @NonNull
  public final ImageView dialogTalkUserInfoBg;

  @NonNull
  public final LottieAnimationView dialogTalkUserInfoChaoView;

  /**
   * Declared as a LinearLayout rather than any button class, so bind's cast requires the element
   * with this id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogTalkUserInfoChatBtn;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any view class in the
   * layout fits; dialogTalkUserInfoNightBg is handled the same way.
   */
  @NonNull
  public final View dialogTalkUserInfoClickView;

  @NonNull
  public final TextView dialogTalkUserInfoDown;

  @NonNull
  public final TextView dialogTalkUserInfoFans;

  @NonNull
  public final LinearLayout dialogTalkUserInfoFansLayout;

  @NonNull
  public final TextView dialogTalkUserInfoFollow;

  @NonNull
  public final LinearLayout dialogTalkUserInfoFollowLayout;

  @NonNull
  public final TextView dialogTalkUserInfoFollowMe;

  @NonNull
  public final ImageView dialogTalkUserInfoFollowStatusAdd;

  @NonNull
  public final ImageView dialogTalkUserInfoFollowStatusBtn;

  @NonNull
  public final LinearLayout dialogTalkUserInfoFollowStatusLayout;

  @NonNull
  public final TextView dialogTalkUserInfoFollowStatusMessage;

  @NonNull
  public final ImageView dialogTalkUserInfoGift;

  @NonNull
  public final ScrollTextView dialogTalkUserInfoIntroduceView;

  /**
   * Same class as rootView but found by its own id and held in its own field, so it is not what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout dialogTalkUserInfoLayout;

  @NonNull
  public final TextView dialogTalkUserInfoLevel;

  @NonNull
  public final ImageView dialogTalkUserInfoMedal;

  /**
   * Declared as MedalView despite the Layout suffix in its name; bind casts to MedalView, so the
   * element with this id must be that class or a subclass.
   */
  @NonNull
  public final MedalView dialogTalkUserInfoMedalLayout;

  @NonNull
  public final ImageView dialogTalkUserInfoMedalTop;

  @NonNull
  public final TextView dialogTalkUserInfoMoment;

  @NonNull
  public final LinearLayout dialogTalkUserInfoMomentLayout;

  @NonNull
  public final TextView dialogTalkUserInfoName;

  @NonNull
  public final CircleImageView dialogTalkUserInfoNationality;

  @NonNull
  public final View dialogTalkUserInfoNightBg;

  @NonNull
  public final ImageView dialogTalkUserInfoReport;

  @NonNull
  public final ImageView dialogTalkUserInfoSex;

  @NonNull
  public final ImageView dialogTalkUserInfoVIP;

  @NonNull
  public final TextView dialogTalkUserInfoVipMessage;

  @NonNull
  public final ImageView dialogTalkUserInfoVipTag;

  /**
   * Only index 1 has an icon and a text field, while items 1 and 2 both exist; bind requires each
   * of these owner views like all the others.
   */
  @NonNull
  public final ImageView dialogTalkUserOwnerIcon1;

  @NonNull
  public final LinearLayout dialogTalkUserOwnerItem1;

  @NonNull
  public final LinearLayout dialogTalkUserOwnerItem2;

  @NonNull
  public final LinearLayout dialogTalkUserOwnerLayout;

  @NonNull
  public final TextView dialogTalkUserOwnerText1;

  /**
   * Parameters are positional and many share a type: there are eleven ImageView, ten TextView and
   * eight LinearLayout parameters. A swapped pair in bind's call would compile and quietly point
   * two fields at each other's views. Keep this list, the assignments below and the call at the
   * end of bind in the same order.
   */
  private DialogTalkUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView dialogTalkUserInfoAvatar,
      @NonNull FrameLayout dialogTalkUserInfoAvatarLayout, @NonNull ImageView dialogTalkUserInfoBg,
      @NonNull LottieAnimationView dialogTalkUserInfoChaoView,
      @NonNull LinearLayout dialogTalkUserInfoChatBtn, @NonNull View dialogTalkUserInfoClickView,
      @NonNull TextView dialogTalkUserInfoDown, @NonNull TextView dialogTalkUserInfoFans,
      @NonNull LinearLayout dialogTalkUserInfoFansLayout, @NonNull TextView dialogTalkUserInfoFollow,
      @NonNull LinearLayout dialogTalkUserInfoFollowLayout,
      @NonNull TextView dialogTalkUserInfoFollowMe,
      @NonNull ImageView dialogTalkUserInfoFollowStatusAdd,
      @NonNull ImageView dialogTalkUserInfoFollowStatusBtn,
      @NonNull LinearLayout dialogTalkUserInfoFollowStatusLayout,
      @NonNull TextView dialogTalkUserInfoFollowStatusMessage,
      @NonNull ImageView dialogTalkUserInfoGift,
      @NonNull ScrollTextView dialogTalkUserInfoIntroduceView,
      @NonNull RelativeLayout dialogTalkUserInfoLayout, @NonNull TextView dialogTalkUserInfoLevel,
      @NonNull ImageView dialogTalkUserInfoMedal, @NonNull MedalView dialogTalkUserInfoMedalLayout,
      @NonNull ImageView dialogTalkUserInfoMedalTop, @NonNull TextView dialogTalkUserInfoMoment,
      @NonNull LinearLayout dialogTalkUserInfoMomentLayout,
      @NonNull TextView dialogTalkUserInfoName,
      @NonNull CircleImageView dialogTalkUserInfoNationality,
      @NonNull View dialogTalkUserInfoNightBg, @NonNull ImageView dialogTalkUserInfoReport,
      @NonNull ImageView dialogTalkUserInfoSex, @NonNull ImageView dialogTalkUserInfoVIP,
      @NonNull TextView dialogTalkUserInfoVipMessage,
      @NonNull ImageView dialogTalkUserInfoVipTag,
      @NonNull ImageView dialogTalkUserOwnerIcon1,
      @NonNull LinearLayout dialogTalkUserOwnerItem1,
      @NonNull LinearLayout dialogTalkUserOwnerItem2,
      @NonNull LinearLayout dialogTalkUserOwnerLayout,
      @NonNull TextView dialogTalkUserOwnerText1) {
    // Only bind calls this private constructor, and only after every lookup returned non-null,
    // which is what keeps each @NonNull field annotation true.
    this.rootView = rootView;
    this.dialogTalkUserInfoAvatar = dialogTalkUserInfoAvatar;
    this.dialogTalkUserInfoAvatarLayout = dialogTalkUserInfoAvatarLayout;
    this.dialogTalkUserInfoBg = dialogTalkUserInfoBg;
    this.dialogTalkUserInfoChaoView = dialogTalkUserInfoChaoView;
    this.dialogTalkUserInfoChatBtn = dialogTalkUserInfoChatBtn;
    this.dialogTalkUserInfoClickView = dialogTalkUserInfoClickView;
    this.dialogTalkUserInfoDown = dialogTalkUserInfoDown;
    this.dialogTalkUserInfoFans = dialogTalkUserInfoFans;
    this.dialogTalkUserInfoFansLayout = dialogTalkUserInfoFansLayout;
    this.dialogTalkUserInfoFollow = dialogTalkUserInfoFollow;
    this.dialogTalkUserInfoFollowLayout = dialogTalkUserInfoFollowLayout;
    this.dialogTalkUserInfoFollowMe = dialogTalkUserInfoFollowMe;
    this.dialogTalkUserInfoFollowStatusAdd = dialogTalkUserInfoFollowStatusAdd;
    this.dialogTalkUserInfoFollowStatusBtn = dialogTalkUserInfoFollowStatusBtn;
    this.dialogTalkUserInfoFollowStatusLayout = dialogTalkUserInfoFollowStatusLayout;
    this.dialogTalkUserInfoFollowStatusMessage = dialogTalkUserInfoFollowStatusMessage;
    this.dialogTalkUserInfoGift = dialogTalkUserInfoGift;
    this.dialogTalkUserInfoIntroduceView = dialogTalkUserInfoIntroduceView;
    this.dialogTalkUserInfoLayout = dialogTalkUserInfoLayout;
    this.dialogTalkUserInfoLevel = dialogTalkUserInfoLevel;
    this.dialogTalkUserInfoMedal = dialogTalkUserInfoMedal;
    this.dialogTalkUserInfoMedalLayout = dialogTalkUserInfoMedalLayout;
    this.dialogTalkUserInfoMedalTop = dialogTalkUserInfoMedalTop;
    this.dialogTalkUserInfoMoment = dialogTalkUserInfoMoment;
    this.dialogTalkUserInfoMomentLayout = dialogTalkUserInfoMomentLayout;
    this.dialogTalkUserInfoName = dialogTalkUserInfoName;
    this.dialogTalkUserInfoNationality = dialogTalkUserInfoNationality;
    this.dialogTalkUserInfoNightBg = dialogTalkUserInfoNightBg;
    this.dialogTalkUserInfoReport = dialogTalkUserInfoReport;
    this.dialogTalkUserInfoSex = dialogTalkUserInfoSex;
    this.dialogTalkUserInfoVIP = dialogTalkUserInfoVIP;
    this.dialogTalkUserInfoVipMessage = dialogTalkUserInfoVipMessage;
    this.dialogTalkUserInfoVipTag = dialogTalkUserInfoVipTag;
    this.dialogTalkUserOwnerIcon1 = dialogTalkUserOwnerIcon1;
    this.dialogTalkUserOwnerItem1 = dialogTalkUserOwnerItem1;
    this.dialogTalkUserOwnerItem2 = dialogTalkUserOwnerItem2;
    this.dialogTalkUserOwnerLayout = dialogTalkUserOwnerLayout;
    this.dialogTalkUserOwnerText1 = dialogTalkUserOwnerText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no ViewGroup from which to generate LayoutParams
    // for the layout's top element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own RelativeLayout
    // instead of parent; a given parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.dialog_talk_user_info, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent argument must
    // not be null, since it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the
    // inflated tree is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogTalkUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose lookup
    // failed. The label and the String of the same name below live in separate Java namespaces.
    missingId: {
      // Lookups run in field order, and the exception reports only the first failure. If both the
      // avatar and the name views were absent, the message would name dialogTalkUserInfoAvatar
      // alone. Only once the avatar is present again would a later bind report
      // dialogTalkUserInfoName.
      id = R.id.dialogTalkUserInfoAvatar;
      CircleImageView dialogTalkUserInfoAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoAvatar == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoAvatarLayout;
      FrameLayout dialogTalkUserInfoAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoAvatarLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoBg;
      ImageView dialogTalkUserInfoBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoBg == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoChaoView;
      // The animation view is required like every other; this binding has no optional view, so
      // dropping any element from the layout makes every bind call throw.
      LottieAnimationView dialogTalkUserInfoChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoChaoView == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoChatBtn;
      LinearLayout dialogTalkUserInfoChatBtn = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoChatBtn == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoClickView;
      // No cast is needed because the field is a plain View, but the null check stays because the
      // field is @NonNull.
      View dialogTalkUserInfoClickView = ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoClickView == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoDown;
      TextView dialogTalkUserInfoDown = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoDown == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFans;
      TextView dialogTalkUserInfoFans = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFans == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFansLayout;
      LinearLayout dialogTalkUserInfoFansLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFansLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollow;
      TextView dialogTalkUserInfoFollow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollow == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowLayout;
      LinearLayout dialogTalkUserInfoFollowLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowMe;
      TextView dialogTalkUserInfoFollowMe = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowMe == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowStatusAdd;
      ImageView dialogTalkUserInfoFollowStatusAdd = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowStatusAdd == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowStatusBtn;
      ImageView dialogTalkUserInfoFollowStatusBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowStatusBtn == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowStatusLayout;
      LinearLayout dialogTalkUserInfoFollowStatusLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowStatusLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoFollowStatusMessage;
      TextView dialogTalkUserInfoFollowStatusMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoFollowStatusMessage == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoGift;
      ImageView dialogTalkUserInfoGift = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoGift == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoIntroduceView;
      ScrollTextView dialogTalkUserInfoIntroduceView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoIntroduceView == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoLayout;
      // A child cast to RelativeLayout, separate from the cast of rootView at the end; failing
      // here means the element with this id is not a RelativeLayout.
      RelativeLayout dialogTalkUserInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoLevel;
      TextView dialogTalkUserInfoLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoLevel == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoMedal;
      ImageView dialogTalkUserInfoMedal = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoMedal == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoMedalLayout;
      // If the element for this id is some other class, a ClassCastException is thrown here
      // instead of the missing-view exception, and its message names classes rather than the id.
      MedalView dialogTalkUserInfoMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoMedalLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoMedalTop;
      ImageView dialogTalkUserInfoMedalTop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoMedalTop == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoMoment;
      TextView dialogTalkUserInfoMoment = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoMoment == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoMomentLayout;
      LinearLayout dialogTalkUserInfoMomentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoMomentLayout == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoName;
      TextView dialogTalkUserInfoName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoName == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoNationality;
      CircleImageView dialogTalkUserInfoNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoNationality == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoNightBg;
      // Stored uncast like dialogTalkUserInfoClickView, so only absence, never the view's class,
      // can make this step fail.
      View dialogTalkUserInfoNightBg = ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoNightBg == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoReport;
      ImageView dialogTalkUserInfoReport = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoReport == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoSex;
      ImageView dialogTalkUserInfoSex = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoSex == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoVIP;
      ImageView dialogTalkUserInfoVIP = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoVIP == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoVipMessage;
      TextView dialogTalkUserInfoVipMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoVipMessage == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserInfoVipTag;
      ImageView dialogTalkUserInfoVipTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserInfoVipTag == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserOwnerIcon1;
      ImageView dialogTalkUserOwnerIcon1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserOwnerIcon1 == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserOwnerItem1;
      LinearLayout dialogTalkUserOwnerItem1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserOwnerItem1 == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserOwnerItem2;
      LinearLayout dialogTalkUserOwnerItem2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserOwnerItem2 == null) {
        break missingId;
      }

      id = R.id.dialogTalkUserOwnerLayout;
      LinearLayout dialogTalkUserOwnerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserOwnerLayout == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means all 38 were found.
      id = R.id.dialogTalkUserOwnerText1;
      TextView dialogTalkUserOwnerText1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkUserOwnerText1 == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A tree whose top view is not a
      // RelativeLayout therefore fails first with the missing-view exception if any child id is
      // absent.
      return new DialogTalkUserInfoBinding((RelativeLayout) rootView, dialogTalkUserInfoAvatar,
          dialogTalkUserInfoAvatarLayout, dialogTalkUserInfoBg, dialogTalkUserInfoChaoView,
          dialogTalkUserInfoChatBtn, dialogTalkUserInfoClickView, dialogTalkUserInfoDown,
          dialogTalkUserInfoFans, dialogTalkUserInfoFansLayout, dialogTalkUserInfoFollow,
          dialogTalkUserInfoFollowLayout, dialogTalkUserInfoFollowMe,
          dialogTalkUserInfoFollowStatusAdd, dialogTalkUserInfoFollowStatusBtn,
          dialogTalkUserInfoFollowStatusLayout, dialogTalkUserInfoFollowStatusMessage,
          dialogTalkUserInfoGift, dialogTalkUserInfoIntroduceView, dialogTalkUserInfoLayout,
          dialogTalkUserInfoLevel, dialogTalkUserInfoMedal, dialogTalkUserInfoMedalLayout,
          dialogTalkUserInfoMedalTop, dialogTalkUserInfoMoment, dialogTalkUserInfoMomentLayout,
          dialogTalkUserInfoName, dialogTalkUserInfoNationality, dialogTalkUserInfoNightBg,
          dialogTalkUserInfoReport, dialogTalkUserInfoSex, dialogTalkUserInfoVIP,
          dialogTalkUserInfoVipMessage, dialogTalkUserInfoVipTag, dialogTalkUserOwnerIcon1,
          dialogTalkUserOwnerItem1, dialogTalkUserOwnerItem2, dialogTalkUserOwnerLayout,
          dialogTalkUserOwnerText1);
    }
    // getResourceName turns the saved id into a package:type/entry string. For example, when only
    // dialogTalkUserOwnerText1 is missing, id still holds that last-assigned value and the message
    // ends with id/dialogTalkUserOwnerText1.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it; the message is the only clue to which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
