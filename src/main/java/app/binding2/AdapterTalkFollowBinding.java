/*
 * Binds the adapter_talk_follow layout, a LinearLayout root with nine required children of image,
 * text, animation and medal types. Callers inflate it through either overload or pass an existing
 * root to bind. bind checks each id in a fixed order and builds the binding only when all are
 * found; otherwise it throws and names the first missing id.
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

public final class AdapterTalkFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView talkChatBtn;

  /**
   * talkFollowAvatar and talkFollowNationality are both typed as CircleImageView, so code that
   * expects that class can take either one without a cast.
   */
  @NonNull
  public final CircleImageView talkFollowAvatar;

  @NonNull
  public final ImageView talkFollowBtn;

  /**
   * Typed as LottieAnimationView, so the cast in bind fails if the layout puts a different view
   * class under this id; bind only finds the view and sets nothing on it.
   */
  @NonNull
  public final LottieAnimationView talkFollowChaoView;

  @NonNull
  public final MedalView talkFollowMedalLayout;

  @NonNull
  public final TextView talkFollowName;

  @NonNull
  public final CircleImageView talkFollowNationality;

  @NonNull
  public final TextView talkFollowTime;

  @NonNull
  public final ImageView talkFollowVip;

  /**
   * Only bind calls this, after all nine lookups have returned non-null.
   */
  private AdapterTalkFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView talkChatBtn,
      @NonNull CircleImageView talkFollowAvatar, @NonNull ImageView talkFollowBtn,
      @NonNull LottieAnimationView talkFollowChaoView, @NonNull MedalView talkFollowMedalLayout,
      @NonNull TextView talkFollowName, @NonNull CircleImageView talkFollowNationality,
      @NonNull TextView talkFollowTime, @NonNull ImageView talkFollowVip) {
    this.rootView = rootView;
    this.talkChatBtn = talkChatBtn;
    this.talkFollowAvatar = talkFollowAvatar;
    this.talkFollowBtn = talkFollowBtn;
    this.talkFollowChaoView = talkFollowChaoView;
    this.talkFollowMedalLayout = talkFollowMedalLayout;
    this.talkFollowName = talkFollowName;
    this.talkFollowNationality = talkFollowNationality;
    this.talkFollowTime = talkFollowTime;
    this.talkFollowVip = talkFollowVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTalkFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTalkFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off at inflation; the root is added to the parent afterwards only when
    // attachToParent is true, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.adapter_talk_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTalkFollowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the error message can name it.
    int id;
    missingId: {
      // A null result at any step jumps past the constructor to the throw below; for example, if
      // only talkFollowTime is absent, the first seven lookups succeed and the message names
      // talkFollowTime.
      ImageView talkChatBtn = (ImageView) ViewBindings.findChildViewById(id = R.id.talkChatBtn, rootView);
      if (talkChatBtn == null) {
        break missingId;
      }

      CircleImageView talkFollowAvatar = (CircleImageView) ViewBindings.findChildViewById(id = R.id.talkFollowAvatar, rootView);
      if (talkFollowAvatar == null) {
        break missingId;
      }

      ImageView talkFollowBtn = (ImageView) ViewBindings.findChildViewById(id = R.id.talkFollowBtn, rootView);
      if (talkFollowBtn == null) {
        break missingId;
      }

      LottieAnimationView talkFollowChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id = R.id.talkFollowChaoView, rootView);
      if (talkFollowChaoView == null) {
        break missingId;
      }

      MedalView talkFollowMedalLayout = (MedalView) ViewBindings.findChildViewById(id = R.id.talkFollowMedalLayout, rootView);
      if (talkFollowMedalLayout == null) {
        break missingId;
      }

      TextView talkFollowName = (TextView) ViewBindings.findChildViewById(id = R.id.talkFollowName, rootView);
      if (talkFollowName == null) {
        break missingId;
      }

      CircleImageView talkFollowNationality = (CircleImageView) ViewBindings.findChildViewById(id = R.id.talkFollowNationality, rootView);
      if (talkFollowNationality == null) {
        break missingId;
      }

      TextView talkFollowTime = (TextView) ViewBindings.findChildViewById(id = R.id.talkFollowTime, rootView);
      if (talkFollowTime == null) {
        break missingId;
      }

      ImageView talkFollowVip = (ImageView) ViewBindings.findChildViewById(id = R.id.talkFollowVip, rootView);
      if (talkFollowVip == null) {
        break missingId;
      }

      // Every argument here has passed its null check; the root cast to LinearLayout is the last
      // step that can still fail.
      return new AdapterTalkFollowBinding((LinearLayout) rootView, talkChatBtn, talkFollowAvatar,
          talkFollowBtn, talkFollowChaoView, talkFollowMedalLayout, talkFollowName,
          talkFollowNationality, talkFollowTime, talkFollowVip);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
