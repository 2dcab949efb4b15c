/*
 * Binds the adapter_pay_type layout, a LinearLayout holding an icon ImageView and a value
 * TextView. inflate builds the tree and passes the root to bind. bind checks both IDs and throws,
 * naming the ID, if either is missing.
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

public final class PayTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private PayTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching follows separately so that bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.adapter_pay_type, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      // Example: if icon is missing, the block breaks here with id equal to R.id.icon, and value
      // is never looked up.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException.
      return new PayTypeItemBinding((LinearLayout) rootView, icon, value);
    }
    // Builds the message from the resource name of the ID held in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
