/*
 * Binds the adapter_vip_what layout, a LinearLayout root with two required children: an ImageView,
 * iconView, and an SCTextView, titleView. bind finds both by ID after either inflate overload
 * creates the tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import com.cylazo.view.SCTextView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterVipWhatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  /**
   * Declared as SCTextView, so the view with this ID must be that class or a subclass of it.
   */
  @NonNull
  public final SCTextView titleView;

  private AdapterVipWhatBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull SCTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipWhatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipWhatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vip_what, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipWhatBinding bind(@NonNull View rootView) {
    int id;
    // iconView is looked up first, so it is the one reported when both views are missing.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // A plain TextView with this ID fails the cast with ClassCastException instead of being
      // reported as a missing view.
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new AdapterVipWhatBinding((LinearLayout) rootView, iconView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
