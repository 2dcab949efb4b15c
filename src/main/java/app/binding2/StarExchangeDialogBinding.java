/*
 * Wraps a layout with a LinearLayout root holding two ImageViews, a TextView and a BtnView, and
 * exposes them as typed fields. An instance comes only from bind, reached directly or through
 * either inflate overload. bind resolves the four children by ID in declaration order and throws
 * on the first absent one, so a returned binding always has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StarExchangeDialogBinding implements ViewBinding {
  /**
   * Private with a typed getter. The four child fields are public and final, so callers read them
   * directly but cannot reassign them.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BtnView okView;

  private StarExchangeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull TextView contentView, @NonNull ImageView imageView, @NonNull BtnView okView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.okView = okView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a parent given, the root gets the parent's layout params but
    // is not added, leaving the caller to add it later.
    View root = inflater.inflate(R.layout.dialog_star_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarExchangeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    // The lookup order (closeView, contentView, imageView, okView) decides which ID the error
    // names when more than one is absent.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.okView;
      BtnView okView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (okView == null) {
        break missingId;
      }

      return new StarExchangeDialogBinding((LinearLayout) rootView, closeView, contentView,
          imageView, okView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
