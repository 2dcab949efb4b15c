/*
 * Binds R.layout.adapter_talk_moment_gift and exposes thirteen required children, among them a
 * MedalView, a Lottie view, circle image views, nested LinearLayouts, and text and image views.
 * Control flows from either inflate overload into bind. bind resolves the ids one after another,
 * casts each view to its declared class and only then builds the binding, so every public field is
 * non-null for the object's whole life. The root itself is exposed only through getRoot, typed as
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView talkGiftAvatar;

  @NonNull
  public final LottieAnimationView talkGiftChaoView;

  /**
   * talkGiftContentLayout and talkGiftEmptyLayout are both plain LinearLayout children of the
   * root; the binding does not control their visibility.
   */
  @NonNull
  public final LinearLayout talkGiftContentLayout;

  @NonNull
  public final LinearLayout talkGiftEmptyLayout;

  @NonNull
  public final TextView talkGiftEmptySendView;

  /**
   * bind casts the view with id talkGiftMedalLayout to MedalView, so the layout must declare that
   * class or a subclass.
   */
  @NonNull
  public final MedalView talkGiftMedalLayout;

  @NonNull
  public final TextView talkGiftMySendView;

  @NonNull
  public final TextView talkGiftName;

  @NonNull
  public final CircleImageView talkGiftNationality;

  /**
   * talkGiftNum, talkGiftNumIcon and talkGiftNumText are three separate views with three separate
   * ids.
   */
  @NonNull
  public final TextView talkGiftNum;

  @NonNull
  public final ImageView talkGiftNumIcon;

  @NonNull
  public final TextView talkGiftNumText;

  @NonNull
  public final ImageView talkGiftVip;

  /**
   * Only bind calls this, so all thirteen child arguments have passed a null check.
   */
  private TalkGiftBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView talkGiftAvatar, @NonNull LottieAnimationView talkGiftChaoView,
      @NonNull LinearLayout talkGiftContentLayout, @NonNull LinearLayout talkGiftEmptyLayout,
      @NonNull TextView talkGiftEmptySendView, @NonNull MedalView talkGiftMedalLayout,
      @NonNull TextView talkGiftMySendView, @NonNull TextView talkGiftName,
      @NonNull CircleImageView talkGiftNationality, @NonNull TextView talkGiftNum,
      @NonNull ImageView talkGiftNumIcon, @NonNull TextView talkGiftNumText,
      @NonNull ImageView talkGiftVip) {
    this.rootView = rootView;
    this.talkGiftAvatar = talkGiftAvatar;
    this.talkGiftChaoView = talkGiftChaoView;
    this.talkGiftContentLayout = talkGiftContentLayout;
    this.talkGiftEmptyLayout = talkGiftEmptyLayout;
    this.talkGiftEmptySendView = talkGiftEmptySendView;
    this.talkGiftMedalLayout = talkGiftMedalLayout;
    this.talkGiftMySendView = talkGiftMySendView;
    this.talkGiftName = talkGiftName;
    this.talkGiftNationality = talkGiftNationality;
    this.talkGiftNum = talkGiftNum;
    this.talkGiftNumIcon = talkGiftNumIcon;
    this.talkGiftNumText = talkGiftNumText;
    this.talkGiftVip = talkGiftVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, since the field is assigned straight from
    // the argument.
    return rootView;
  }

  @NonNull
  public static TalkGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is used, so the root gets no parent-derived LayoutParams and
    // stays detached until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. With true it would
    // return the parent, which would then be passed to bind in its place.
    View root = inflater.inflate(R.layout.adapter_talk_moment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkGiftBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.talkGiftAvatar;
      // ViewBindings.findChildViewById is called with the root each time, so every lookup starts
      // from the same view.
      CircleImageView talkGiftAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftAvatar == null) {
        break missingId;
      }

      id = R.id.talkGiftChaoView;
      LottieAnimationView talkGiftChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftChaoView == null) {
        break missingId;
      }

      id = R.id.talkGiftContentLayout;
      LinearLayout talkGiftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftContentLayout == null) {
        break missingId;
      }

      id = R.id.talkGiftEmptyLayout;
      LinearLayout talkGiftEmptyLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftEmptyLayout == null) {
        break missingId;
      }

      id = R.id.talkGiftEmptySendView;
      TextView talkGiftEmptySendView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftEmptySendView == null) {
        break missingId;
      }

      id = R.id.talkGiftMedalLayout;
      // A ClassCastException here means the view with this id exists but is not a MedalView, a
      // case the missing-id message does not cover.
      MedalView talkGiftMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftMedalLayout == null) {
        break missingId;
      }

      id = R.id.talkGiftMySendView;
      TextView talkGiftMySendView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftMySendView == null) {
        break missingId;
      }

      id = R.id.talkGiftName;
      TextView talkGiftName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftName == null) {
        break missingId;
      }

      id = R.id.talkGiftNationality;
      CircleImageView talkGiftNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftNationality == null) {
        break missingId;
      }

      id = R.id.talkGiftNum;
      TextView talkGiftNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftNum == null) {
        break missingId;
      }

      id = R.id.talkGiftNumIcon;
      ImageView talkGiftNumIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftNumIcon == null) {
        break missingId;
      }

      id = R.id.talkGiftNumText;
      TextView talkGiftNumText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftNumText == null) {
        break missingId;
      }

      id = R.id.talkGiftVip;
      ImageView talkGiftVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkGiftVip == null) {
        break missingId;
      }

      // The thirteen child references and the root are passed in the constructor's order. The
      // neighbouring TextView parameters would still compile if swapped.
      return new TalkGiftBinding((LinearLayout) rootView, talkGiftAvatar, talkGiftChaoView,
          talkGiftContentLayout, talkGiftEmptyLayout, talkGiftEmptySendView, talkGiftMedalLayout,
          talkGiftMySendView, talkGiftName, talkGiftNationality, talkGiftNum, talkGiftNumIcon,
          talkGiftNumText, talkGiftVip);
    }
    // Example: if only talkGiftVip is missing, twelve lookups succeed and the message ends with
    // the resource name for talkGiftVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
