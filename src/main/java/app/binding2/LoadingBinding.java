/*
 * Binds the layout_loading layout: a LinearLayout root with a back image, a message text, a
 * SeekBar and a Lottie animation view. The inflate overloads inflate the layout and delegate to
 * bind. bind checks the four children in the order backLoading, message, seekBar, tipsView. It
 * returns an instance only when all four are present, and otherwise throws for the first absent
 * one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLoading;

  @NonNull
  public final TextView message;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout must declare that class for this id or
   * the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView tipsView;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLoading,
      @NonNull TextView message, @NonNull SeekBar seekBar,
      @NonNull LottieAnimationView tipsView) {
    this.rootView = rootView;
    this.backLoading = backLoading;
    this.message = message;
    this.seekBar = seekBar;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached on the next line when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.backLoading;
      ImageView backLoading = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backLoading == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (message == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tipsView;
      // Each cast assumes the declared widget type. A view found under this id but of another
      // class raises ClassCastException rather than the missing-view error.
      LottieAnimationView tipsView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (tipsView == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, backLoading, message, seekBar, tipsView);
    }
    // Worked case: if backLoading is found but message is not, id holds R.id.message at the break,
    // and the exception reports a name ending in id/message; seekBar and tipsView are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
