/*
 * Wraps the gift-number list-item layout, exposing its one text view as a typed final field.
 * inflate builds the tree from R.layout.adapter_gift_num and passes its root to bind. bind looks
 * up that child and constructs the object, or throws a NullPointerException carrying the id's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child found under the id of the same name; never null once constructed.
   */
  @NonNull
  public final TextView giftNumView;

  private AdapterGiftNumBinding(@NonNull LinearLayout rootView, @NonNull TextView giftNumView) {
    this.rootView = rootView;
    this.giftNumView = giftNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGiftNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGiftNumBinding bind(@NonNull View rootView) {
    // Looks up the child view; a missing one is reported by its id.
    int id;
    // With a single lookup, a break always reports giftNumView.
    missingId: {
      id = R.id.giftNumView;
      TextView giftNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftNumView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AdapterGiftNumBinding((LinearLayout) rootView, giftNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
