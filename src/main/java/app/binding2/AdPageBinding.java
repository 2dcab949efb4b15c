/*
 * Wraps the inflated ad_page layout, with its root cast to LinearLayout, together with its one
 * required child, a RoundedImageView found under R.id.image. Both inflate overloads end in bind.
 * bind is the only caller of the private constructor, so any instance it returns holds a non-null
 * image.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  private AdPageBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater take layout params from parent
    // without adding the view, and the next lines do the attach by hand when asked. Because of
    // that, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      return new AdPageBinding((LinearLayout) rootView, image);
    }
    // getResourceName turns the failed id into its full resource name, which ends in id/image, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
