/*
 * Binds the play_view_subject_image layout, whose root is itself a Lottie animation view with no
 * children looked up. bind casts the given root and stores it twice, as the root and as
 * imageSubjectLottie, so both fields refer to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class PlaySubjectImageBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView imageSubjectLottie;

  private PlaySubjectImageBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView imageSubjectLottie) {
    this.rootView = rootView;
    this.imageSubjectLottie = imageSubjectLottie;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaySubjectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaySubjectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_view_subject_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaySubjectImageBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException naming rootView, since a null would
    // otherwise pass the casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a LottieAnimationView throws
    // ClassCastException here.
    LottieAnimationView imageSubjectLottie = (LottieAnimationView) rootView;

    return new PlaySubjectImageBinding((LottieAnimationView) rootView, imageSubjectLottie);
  }
}
