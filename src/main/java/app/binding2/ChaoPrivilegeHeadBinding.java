/*
 * Wraps the inflated adapter_chao_privilege_head layout, which exposes no child views, so the
 * binding holds only its LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

public final class ChaoPrivilegeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChaoPrivilegeHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaoPrivilegeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chao_privilege_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaoPrivilegeHeadBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named rootView, even
    // though the parameter is marked @NonNull. With no children to look up, the only other failure
    // is the cast below, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChaoPrivilegeHeadBinding((LinearLayout) rootView);
  }
}
