/*
 * Wraps the root of the adapter_vip_privilege_head layout and exposes no child views, so binding
 * only checks the root for null and casts it to LinearLayout. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class AdapterVipPrivilegeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterVipPrivilegeHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation here; attaching is done by hand below, so attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_vip_privilege_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipPrivilegeHeadBinding bind(@NonNull View rootView) {
    // A null would pass the cast below unnoticed, so this check keeps getRoot from ever returning
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AdapterVipPrivilegeHeadBinding((LinearLayout) rootView);
  }
}
