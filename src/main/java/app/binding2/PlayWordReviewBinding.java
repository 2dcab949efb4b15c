/*
 * Binds the play_view_word_review layout, whose root is itself a LottieAnimationView, so there is
 * no child lookup. bind casts the root and stores it twice: as rootView for getRoot and as the
 * public imageItemLottie.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

public final class PlayWordReviewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView imageItemLottie;

  private PlayWordReviewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView imageItemLottie) {
    this.rootView = rootView;
    this.imageItemLottie = imageItemLottie;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching it requires attachToParent true
    // and a non-null parent.
    View root = inflater.inflate(R.layout.play_view_word_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayWordReviewBinding bind(@NonNull View rootView) {
    // This is the only check: the argument itself, with the message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    LottieAnimationView imageItemLottie = (LottieAnimationView) rootView;

    return new PlayWordReviewBinding((LottieAnimationView) rootView, imageItemLottie);
  }
}
