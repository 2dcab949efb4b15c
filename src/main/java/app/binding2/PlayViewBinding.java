/*
 * Binds play_view, a layout whose root is itself a LottieAnimationView, so the binding's root and
 * its imageLottie field are the same object. bind needs no child lookup: it rejects null, casts
 * the root and wraps it.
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

public final class PlayViewBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView imageLottie;

  private PlayViewBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView imageLottie) {
    this.rootView = rootView;
    this.imageLottie = imageLottie;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayViewBinding bind(@NonNull View rootView) {
    // With no child search there is no missing-id case, so null is the only input rejected by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


      // This is the same object as the root; a root of any other type throws ClassCastException
      // here.
      LottieAnimationView imageLottie = (LottieAnimationView) rootView;

      return new PlayViewBinding((LottieAnimationView) rootView, imageLottie);
    }
  }
