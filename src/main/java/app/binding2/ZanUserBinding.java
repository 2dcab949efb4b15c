/*
 * Binds adapter_zan_user, a LinearLayout root with six required children: two CircleImageViews, a
 * LottieAnimationView, a MedalView, a TextView and an ImageView. inflate builds the tree and hands
 * it to bind. bind looks up each child by id in alphabetical order of the id names and throws an
 * exception naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import app.util2.ViewBindings;

public final class ZanUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView zanUserAvatar;

  @NonNull
  public final LottieAnimationView zanUserChaoView;

  /**
   * bind casts the view under this id to MedalView, so any other class there throws a
   * ClassCastException.
   */
  @NonNull
  public final MedalView zanUserMedalLayout;

  @NonNull
  public final TextView zanUserName;

  @NonNull
  public final CircleImageView zanUserNationality;

  @NonNull
  public final ImageView zanUserVip;

  private ZanUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView zanUserAvatar,
      @NonNull LottieAnimationView zanUserChaoView, @NonNull MedalView zanUserMedalLayout,
      @NonNull TextView zanUserName, @NonNull CircleImageView zanUserNationality,
      @NonNull ImageView zanUserVip) {
    this.rootView = rootView;
    this.zanUserAvatar = zanUserAvatar;
    this.zanUserChaoView = zanUserChaoView;
    this.zanUserMedalLayout = zanUserMedalLayout;
    this.zanUserName = zanUserName;
    this.zanUserNationality = zanUserNationality;
    this.zanUserVip = zanUserVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZanUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZanUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is the literal false, so parent only shapes the root's
    // LayoutParams and the returned root is the LinearLayout itself.
    View root = inflater.inflate(R.layout.adapter_zan_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, otherwise attachToParent true ends in a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZanUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A failed check breaks to the throw below with id still set. For example, with both
    // zanUserName and zanUserVip missing, only zanUserName is named, since its lookup runs first.
    missingId: {
      id = R.id.zanUserAvatar;
      CircleImageView zanUserAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserAvatar == null) {
        break missingId;
      }

      id = R.id.zanUserChaoView;
      LottieAnimationView zanUserChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserChaoView == null) {
        break missingId;
      }

      id = R.id.zanUserMedalLayout;
      MedalView zanUserMedalLayout = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserMedalLayout == null) {
        break missingId;
      }

      id = R.id.zanUserName;
      TextView zanUserName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserName == null) {
        break missingId;
      }

      id = R.id.zanUserNationality;
      CircleImageView zanUserNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserNationality == null) {
        break missingId;
      }

      id = R.id.zanUserVip;
      ImageView zanUserVip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zanUserVip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast then requires the root itself
      // to be a LinearLayout.
      return new ZanUserBinding((LinearLayout) rootView, zanUserAvatar, zanUserChaoView,
          zanUserMedalLayout, zanUserName, zanUserNationality, zanUserVip);
    }
    // Produces a message such as Missing required view with ID: followed by a name ending in
    // id/zanUserAvatar when the avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
