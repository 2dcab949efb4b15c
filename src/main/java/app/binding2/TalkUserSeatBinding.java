/*
 * Binds the layout_seat layout, whose root is a LinearLayout, to twelve typed children: three
 * CircleImageViews, three ImageViews, two LottieAnimationViews, two TextViews, a MedalView and a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind, which can also be
 * called directly on an existing tree. bind looks the children up in name order and throws at the
 * first one missing, so a returned binding has all twelve fields set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import app.util2.ViewBindings;

public final class TalkUserSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * talkUserAvatar, talkUserNationality and talkUserRecord are all typed CircleImageView; a view
   * under any of these IDs must be that class or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView talkUserAvatar;

  @NonNull
  public final ImageView talkUserBg;

  @NonNull
  public final LottieAnimationView talkUserChaoView;

  @NonNull
  public final MedalView talkUserMedalLayout;

  @NonNull
  public final TextView talkUserName;

  @NonNull
  public final CircleImageView talkUserNationality;

  @NonNull
  public final TextView talkUserNum;

  @NonNull
  public final ImageView talkUserOwnerView;

  @NonNull
  public final CircleImageView talkUserRecord;

  /**
   * Declared and cast as a LottieAnimationView, the same type as talkUserChaoView.
   */
  @NonNull
  public final LottieAnimationView talkUserRecordSVGA;

  @NonNull
  public final RelativeLayout talkUserView;

  @NonNull
  public final ImageView talkUserVip;

  /**
   * Takes the root plus the twelve children in the same name order in which bind looks them up;
   * bind is the only caller.
   */
  private TalkUserSeatBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView talkUserAvatar, @NonNull ImageView talkUserBg,
      @NonNull LottieAnimationView talkUserChaoView, @NonNull MedalView talkUserMedalLayout,
      @NonNull TextView talkUserName, @NonNull CircleImageView talkUserNationality,
      @NonNull TextView talkUserNum, @NonNull ImageView talkUserOwnerView,
      @NonNull CircleImageView talkUserRecord, @NonNull LottieAnimationView talkUserRecordSVGA,
      @NonNull RelativeLayout talkUserView, @NonNull ImageView talkUserVip) {
    this.rootView = rootView;
    this.talkUserAvatar = talkUserAvatar;
    this.talkUserBg = talkUserBg;
    this.talkUserChaoView = talkUserChaoView;
    this.talkUserMedalLayout = talkUserMedalLayout;
    this.talkUserName = talkUserName;
    this.talkUserNationality = talkUserNationality;
    this.talkUserNum = talkUserNum;
    this.talkUserOwnerView = talkUserOwnerView;
    this.talkUserRecord = talkUserRecord;
    this.talkUserRecordSVGA = talkUserRecordSVGA;
    this.talkUserView = talkUserView;
    this.talkUserVip = talkUserVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkUserSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back detached and its layout_
    // attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkUserSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the new root rather than the parent, since bind
    // must receive the root itself.
    View root = inflater.inflate(R.layout.layout_seat, parent, false);
    // A null parent here makes addView throw NullPointerException, so callers that pass true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkUserSeatBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the constructor and lands on the error path, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.talkUserAvatar;
      CircleImageView talkUserAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserAvatar == null) {
        break missingId;
      }

      id = R.id.talkUserBg;
      ImageView talkUserBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserBg == null) {
        break missingId;
      }

      id = R.id.talkUserChaoView;
      LottieAnimationView talkUserChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserChaoView == null) {
        break missingId;
      }

      id = R.id.talkUserMedalLayout;
      MedalView talkUserMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserMedalLayout == null) {
        break missingId;
      }

      id = R.id.talkUserName;
      TextView talkUserName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserName == null) {
        break missingId;
      }

      id = R.id.talkUserNationality;
      CircleImageView talkUserNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserNationality == null) {
        break missingId;
      }

      id = R.id.talkUserNum;
      TextView talkUserNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserNum == null) {
        break missingId;
      }

      id = R.id.talkUserOwnerView;
      ImageView talkUserOwnerView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserOwnerView == null) {
        break missingId;
      }

      id = R.id.talkUserRecord;
      CircleImageView talkUserRecord = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserRecord == null) {
        break missingId;
      }

      id = R.id.talkUserRecordSVGA;
      LottieAnimationView talkUserRecordSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserRecordSVGA == null) {
        break missingId;
      }

      id = R.id.talkUserView;
      RelativeLayout talkUserView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkUserView == null) {
        break missingId;
      }

      id = R.id.talkUserVip;
      ImageView talkUserVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserVip == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree with a
      // different root type.
      return new TalkUserSeatBinding((LinearLayout) rootView, talkUserAvatar, talkUserBg,
          talkUserChaoView, talkUserMedalLayout, talkUserName, talkUserNationality, talkUserNum,
          talkUserOwnerView, talkUserRecord, talkUserRecordSVGA, talkUserView, talkUserVip);
    }
    // Only the first missing view is reported: if both talkUserName and talkUserVip are absent,
    // the loop of checks stops at talkUserName and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
