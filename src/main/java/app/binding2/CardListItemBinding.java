/*
 * Binds R.layout.card_list_item, whose root is a FrameLayout, to its three required children: one
 * TextView and two RoundedImageView instances. Both inflate overloads inflate the layout and hand
 * the root to bind. bind resolves the children and builds the binding only when all three are
 * present; otherwise it throws with the missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class CardListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardNameView;

  @NonNull
  public final RoundedImageView imageBoxView;

  @NonNull
  public final RoundedImageView imageView;

  /**
   * Private, so instances come only from bind, after all three children have been found.
   */
  private CardListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView cardNameView,
      @NonNull RoundedImageView imageBoxView, @NonNull RoundedImageView imageView) {
    this.rootView = rootView;
    this.cardNameView = cardNameView;
    this.imageBoxView = imageBoxView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what comes back; a given parent only shapes its
    // LayoutParams, and is joined through addView when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // If imageBoxView and imageView were both absent, the first break would come at imageBoxView,
    // so only that id would appear in the message.
    missingId: {
      id = R.id.cardNameView;
      TextView cardNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardNameView == null) {
        break missingId;
      }

      id = R.id.imageBoxView;
      RoundedImageView imageBoxView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageBoxView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; binding a root of any other type throws ClassCastException
      // here.
      return new CardListItemBinding((FrameLayout) rootView, cardNameView, imageBoxView, imageView);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
