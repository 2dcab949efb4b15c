/*
 * Binds seven children of a RelativeLayout-rooted layout: two circular images, a frame, two Lottie
 * views and two text views. Each inflate overload ends in bind, which resolves the ids in a fixed
 * order. bind stops at the first id not found and reports it by resource name in a
 * NullPointerException. Otherwise it builds the instance through the private constructor with
 * every reference non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class ResultUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView talkResultAvatar;

  @NonNull
  public final FrameLayout talkResultAvatarLayout;

  /**
   * talkResultMaxPraise and talkResultMinPraise share the type LottieAnimationView but come from
   * separate ids, so each can be driven on its own.
   */
  @NonNull
  public final LottieAnimationView talkResultMaxPraise;

  @NonNull
  public final LottieAnimationView talkResultMinPraise;

  @NonNull
  public final TextView talkResultName;

  @NonNull
  public final TextView talkResultNationality;

  @NonNull
  public final CircleImageView talkResultNationalityIcon;

  /**
   * The argument order must match the call in bind. Swapping same-typed arguments, such as the two
   * Lottie views or the two text views, would still compile but bind the wrong views.
   */
  private ResultUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView talkResultAvatar, @NonNull FrameLayout talkResultAvatarLayout,
      @NonNull LottieAnimationView talkResultMaxPraise,
      @NonNull LottieAnimationView talkResultMinPraise, @NonNull TextView talkResultName,
      @NonNull TextView talkResultNationality,
      @NonNull CircleImageView talkResultNationalityIcon) {
    this.rootView = rootView;
    this.talkResultAvatar = talkResultAvatar;
    this.talkResultAvatarLayout = talkResultAvatarLayout;
    this.talkResultMaxPraise = talkResultMaxPraise;
    this.talkResultMinPraise = talkResultMinPraise;
    this.talkResultName = talkResultName;
    this.talkResultNationality = talkResultNationality;
    this.talkResultNationalityIcon = talkResultNationalityIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no container layout parameters are applied to the root, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is this layout's root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // This order fixes which id is named when several are missing: talkResultAvatar is checked
    // first and talkResultNationalityIcon last.
    missingId: {
      id = R.id.talkResultAvatar;
      CircleImageView talkResultAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultAvatar == null) {
        break missingId;
      }

      id = R.id.talkResultAvatarLayout;
      FrameLayout talkResultAvatarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkResultAvatarLayout == null) {
        break missingId;
      }

      id = R.id.talkResultMaxPraise;
      LottieAnimationView talkResultMaxPraise = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultMaxPraise == null) {
        break missingId;
      }

      id = R.id.talkResultMinPraise;
      LottieAnimationView talkResultMinPraise = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultMinPraise == null) {
        break missingId;
      }

      id = R.id.talkResultName;
      TextView talkResultName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultName == null) {
        break missingId;
      }

      id = R.id.talkResultNationality;
      TextView talkResultNationality = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultNationality == null) {
        break missingId;
      }

      id = R.id.talkResultNationalityIcon;
      CircleImageView talkResultNationalityIcon = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkResultNationalityIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, even though all
      // seven lookups passed.
      return new ResultUserBinding((RelativeLayout) rootView, talkResultAvatar,
          talkResultAvatarLayout, talkResultMaxPraise, talkResultMinPraise, talkResultName,
          talkResultNationality, talkResultNationalityIcon);
    }
    // getResourceName maps the int id back to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
