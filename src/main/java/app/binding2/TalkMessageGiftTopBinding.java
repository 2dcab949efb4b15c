package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkMessageGiftTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView talkMessageContentGiftTop;

  @NonNull
  public final CircleImageView talkMessageGiftTopAvatar;

  @NonNull
  public final LottieAnimationView talkMessageGiftTopIcon;

  @NonNull
  public final CircleImageView talkMessageGiftTopNationality;

  /**
   * The avatar and nationality parameters share the CircleImageView type. Swapping their positions
   * here or in the call from bind would compile and silently exchange the two views.
   */
  private TalkMessageGiftTopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView talkMessageContentGiftTop,
      @NonNull CircleImageView talkMessageGiftTopAvatar,
      @NonNull LottieAnimationView talkMessageGiftTopIcon,
      @NonNull CircleImageView talkMessageGiftTopNationality) {
    this.rootView = rootView;
    this.talkMessageContentGiftTop = talkMessageContentGiftTop;
    this.talkMessageGiftTopAvatar = talkMessageGiftTopAvatar;
    this.talkMessageGiftTopIcon = talkMessageGiftTopIcon;
    this.talkMessageGiftTopNationality = talkMessageGiftTopNationality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageGiftTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageGiftTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached there. When attachToParent is true it
    // is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_talk_message_gift_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageGiftTopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The content text is checked before the avatar, so a layout missing both reports only
    // talkMessageContentGiftTop.
    missingId: {
      id = R.id.talkMessageContentGiftTop;
      TextView talkMessageContentGiftTop = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageContentGiftTop == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftTopAvatar;
      CircleImageView talkMessageGiftTopAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftTopAvatar == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftTopIcon;
      // A view with this id that is not a LottieAnimationView fails the cast with
      // ClassCastException, rather than reaching the missing-view error.
      LottieAnimationView talkMessageGiftTopIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftTopIcon == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftTopNationality;
      CircleImageView talkMessageGiftTopNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftTopNationality == null) {
        break missingId;
      }

      return new TalkMessageGiftTopBinding((RelativeLayout) rootView, talkMessageContentGiftTop,
          talkMessageGiftTopAvatar, talkMessageGiftTopIcon, talkMessageGiftTopNationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
