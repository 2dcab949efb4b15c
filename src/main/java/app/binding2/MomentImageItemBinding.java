/*
 * Binds the adapter_moment_image layout, a RelativeLayout whose single required child is a
 * RoundedImageView. With only one view to find, bind uses a plain if instead of a labeled block
 * and throws with the resource name when that view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class MomentImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imageMomentView;

  private MomentImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageMomentView) {
    this.rootView = rootView;
    this.imageMomentView = imageMomentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; when attaching is requested it happens through
    // addView, so the returned binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.adapter_moment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentImageItemBinding bind(@NonNull View rootView) {
    // id is held in a variable so the same value serves both the lookup and the error message.
    int id = R.id.imageMomentView;
    RoundedImageView imageMomentView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
    if (imageMomentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MomentImageItemBinding((RelativeLayout) rootView, imageMomentView);
  }
}
