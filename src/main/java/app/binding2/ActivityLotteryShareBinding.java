/*
 * Holds typed references to the activity_lottery_share layout, a NestedScrollView root containing
 * a share box with an avatar, nickname, title and invite code. Both inflate overloads create the
 * tree and pass it to bind. bind checks seven child ids one after another. It builds the holder
 * only when all seven are found, and otherwise throws with the name of the first id it could not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityLotteryShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CircleImageView shareAvatarView;

  @NonNull
  public final LinearLayout shareBox;

  @NonNull
  public final RelativeLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareHeadLayout;

  @NonNull
  public final TextView shareInviteCode;

  @NonNull
  public final TextView shareNickName;

  @NonNull
  public final TextView shareTitle;

  private ActivityLotteryShareBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView shareAvatarView, @NonNull LinearLayout shareBox,
      @NonNull RelativeLayout shareContentLayout, @NonNull LinearLayout shareHeadLayout,
      @NonNull TextView shareInviteCode, @NonNull TextView shareNickName,
      @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.shareAvatarView = shareAvatarView;
    this.shareBox = shareBox;
    this.shareContentLayout = shareContentLayout;
    this.shareHeadLayout = shareHeadLayout;
    this.shareInviteCode = shareInviteCode;
    this.shareNickName = shareNickName;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attaching always false. addView then
    // attaches when asked, and throws a NullPointerException if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.activity_lottery_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryShareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.shareAvatarView;
      // The checks stop at the first miss. For example, if shareContentLayout and shareTitle are
      // both absent, the exception names shareContentLayout, and shareHeadLayout, shareInviteCode,
      // shareNickName and shareTitle are never looked up.
      CircleImageView shareAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (shareAvatarView == null) {
        break missingId;
      }

      id = R.id.shareBox;
      LinearLayout shareBox = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareBox == null) {
        break missingId;
      }

      id = R.id.shareContentLayout;
      // A view of a different class at this id raises a ClassCastException here, not the
      // missing-view error.
      RelativeLayout shareContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.shareHeadLayout;
      LinearLayout shareHeadLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (shareHeadLayout == null) {
        break missingId;
      }

      id = R.id.shareInviteCode;
      TextView shareInviteCode = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareInviteCode == null) {
        break missingId;
      }

      id = R.id.shareNickName;
      TextView shareNickName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareNickName == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (shareTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view. The constructor takes its arguments
      // in the same order as the fields.
      return new ActivityLotteryShareBinding((NestedScrollView) rootView, shareAvatarView, shareBox,
          shareContentLayout, shareHeadLayout, shareInviteCode, shareNickName, shareTitle);
    }
    // id still holds the value set before the failed lookup. If shareInviteCode is missing, for
    // example, the message ends with a name of the form package:id/shareInviteCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
