/*
 * Binds the star_card_type layout, a LinearLayout root with three children, to typed fields.
 * inflate creates the tree and passes it to bind, which finds each child by id in order. bind
 * throws on the first one missing, otherwise it constructs the immutable binding.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StarCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout container rather than a single widget; callers get the group itself and reach
   * its children through it.
   */
  @NonNull
  public final LinearLayout collectAllView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  private StarCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectAllView, @NonNull ImageView imageView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.collectAllView = collectAllView;
    this.imageView = imageView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the explicit addView below keeps root as the layout's
    // top view rather than the parent.
    View root = inflater.inflate(R.layout.star_card_type, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent being true leads straight to addView on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarCardTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // Failed lookups break out of this block to the error code; success returns from inside.
    missingId: {
      id = R.id.collectAllView;
      LinearLayout collectAllView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (collectAllView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new StarCardTypeBinding((LinearLayout) rootView, collectAllView, imageView, nameView);
    }
    // If imageView is missing, for example, collectAllView has already been found, the message
    // names imageView, and nameView is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
