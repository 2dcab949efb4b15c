/*
 * Binds the play_view_dht layout, a RelativeLayout root holding one Lottie animation view, to
 * typed fields. inflate builds the tree and hands it to bind, which looks up the image child and
 * throws with its resource name if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PlayViewBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView image;

  private PlayViewBinding2(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayViewBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.play_view_dht, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayViewBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // A view with this id that is not a LottieAnimationView fails the cast with
      // ClassCastException.
      LottieAnimationView image = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new PlayViewBinding2((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
