/*
 * Wraps one bill list-item layout, exposing its icon and three text views as typed final fields.
 * inflate builds the tree from R.layout.adapter_bill and passes its root to bind. bind looks up
 * the four children by id and constructs the object. A missing id ends in a NullPointerException
 * carrying that id's resource name.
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

public final class AdapterBillBinding implements ViewBinding {
  /**
   * Top-level LinearLayout; a root of another class fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the id of the same name; final and null-checked,
   * it is never null after construction.
   */
  @NonNull
  public final ImageView billIconView;

  @NonNull
  public final TextView billNameView;

  @NonNull
  public final TextView billNumView;

  @NonNull
  public final TextView billTimeView;

  private AdapterBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView billIconView,
      @NonNull TextView billNameView, @NonNull TextView billNumView,
      @NonNull TextView billTimeView) {
    this.rootView = rootView;
    this.billIconView = billIconView;
    this.billNameView = billNameView;
    this.billNumView = billNumView;
    this.billTimeView = billTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; the manual attach below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; the
    // four lookups stop at the first failure.
    missingId: {
      id = R.id.billIconView;
      ImageView billIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (billIconView == null) {
        break missingId;
      }

      id = R.id.billNameView;
      TextView billNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billNameView == null) {
        break missingId;
      }

      id = R.id.billNumView;
      TextView billNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billNumView == null) {
        break missingId;
      }

      id = R.id.billTimeView;
      TextView billTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billTimeView == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new AdapterBillBinding((LinearLayout) rootView, billIconView, billNameView, billNumView,
          billTimeView);
    }
    // The int id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
