/*
 * Binds the play_view_item layout, a FrameLayout root holding a loading ImageView and a
 * LottieAnimationView. Either inflate overload inflates the layout and calls bind. bind requires
 * both children and throws naming the first one missing, checking imageItemLoading before
 * imageItemLottie.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class PlayViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageItemLoading;

  @NonNull
  public final LottieAnimationView imageItemLottie;

  private PlayViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageItemLoading, @NonNull LottieAnimationView imageItemLottie) {
    this.rootView = rootView;
    this.imageItemLoading = imageItemLoading;
    this.imageItemLottie = imageItemLottie;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays this
    // layout's root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.play_view_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayViewItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.imageItemLoading;
      ImageView imageItemLoading = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageItemLoading == null) {
        break missingId;
      }

      id = R.id.imageItemLottie;
      LottieAnimationView imageItemLottie = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (imageItemLottie == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, only after both
      // children were found.
      return new PlayViewItemBinding((FrameLayout) rootView, imageItemLoading, imageItemLottie);
    }
    // With both children absent, id still holds R.id.imageItemLoading, since the first break skips
    // the second lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
