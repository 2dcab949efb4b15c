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

public final class PlayViewPdtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LottieAnimationView, so the cast in bind throws ClassCastException if the view with
   * id image is any other type.
   */
  @NonNull
  public final LottieAnimationView image;

  private PlayViewPdtBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayViewPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayViewPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_view_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned holder keeps the same root that was just attached, so getRoot and the parent
    // refer to one view.
    return bind(root);
  }

  @NonNull
  public static PlayViewPdtBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.image;
      LottieAnimationView image = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      return new PlayViewPdtBinding((RelativeLayout) rootView, image);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
