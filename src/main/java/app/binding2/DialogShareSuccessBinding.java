/*
 * Binds the TextView coin and the ImageView image of the dialog_share_success layout, which has a
 * FrameLayout root. inflate inflates the layout and passes its root to bind. bind checks coin,
 * then image, and throws naming the id if either is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DialogShareSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView image;

  private DialogShareSuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView coin,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.coin = coin;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSuccessBinding bind(@NonNull View rootView) {
    int id;
    // If coin is missing, id still holds R.id.coin when the block is left, and image is never
    // looked up.
    missingId: {
      id = R.id.coin;
      TextView coin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coin == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a FrameLayout.
      return new DialogShareSuccessBinding((FrameLayout) rootView, coin, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
