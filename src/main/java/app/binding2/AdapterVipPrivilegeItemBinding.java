/*
 * Binds the adapter_vip_privilege_item layout, a LinearLayout root holding one image and one text
 * view, either by inflating it or from an existing root passed to bind. bind looks up the image
 * first and the text second, and it throws naming the first missing id rather than returning a
 * partial binding.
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

public final class AdapterVipPrivilegeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private AdapterVipPrivilegeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static AdapterVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only provides layout parameters, and addView
    // attaches afterwards when asked.
    View root = inflater.inflate(R.layout.adapter_vip_privilege_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipPrivilegeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If icon is missing, value is never looked up, and the message names icon.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id = R.id.icon, rootView);
      if (icon == null) {
        break missingId;
      }

      TextView value = (TextView) ViewBindings.findChildViewById(id = R.id.value, rootView);
      if (value == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new AdapterVipPrivilegeItemBinding((LinearLayout) rootView, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
