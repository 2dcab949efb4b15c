/*
 * Binds the adapter_vip_action layout, a LinearLayout root with an icon ImageView, an inner
 * LinearLayout named item and a value TextView. The inflate overloads feed bind a freshly inflated
 * tree. bind resolves the three children by ID in that order and constructs the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterVipActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Shares the LinearLayout type with rootView, but bind finds it through R.id.item rather than
   * from the root cast.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView value;

  private AdapterVipActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout item, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_vip_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the missing view's ID for the
      // error message.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      return new AdapterVipActionBinding((LinearLayout) rootView, icon, item, value);
    }
    // For example, a layout with icon and item but no value breaks at the third lookup, and the
    // message ends in id/value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
