/*
 * Binds the two text views of R.layout.del_account_item. inflate produces the root, bind finds
 * itemLabel and then itemText by id, and the private constructor receives them only when both
 * exist.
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

public final class DelAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemText;

  private DelAccountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemLabel,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrowing the View return type declared by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DelAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is passed to bind unchanged, so the root must be a LinearLayout or the
    // cast in bind fails.
    View root = inflater.inflate(R.layout.del_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelAccountItemBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.itemLabel;
      TextView itemLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemText == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, so no field of the binding is ever
      // null.
      return new DelAccountItemBinding((LinearLayout) rootView, itemLabel, itemText);
    }
    // If itemLabel is missing, itemText is never looked up and the message names itemLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
