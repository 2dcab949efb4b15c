/*
 * Binds the 'adapter_default_item_discover' layout, which exposes no child views, so the binding
 * only holds and returns its LinearLayout root. inflate builds the tree, attaches it if asked, and
 * passes it to bind, which checks for null and casts.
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

/**
 * View binding for layout 'adapter_default_item_discover'.
 */
public final class AdapterDefaultItemDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterDefaultItemDiscoverBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDefaultItemDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDefaultItemDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_default_item_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefaultItemDiscoverBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null from a direct caller is rejected here; a root
    // coming from inflate never triggers it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdapterDefaultItemDiscoverBinding((LinearLayout) rootView);
  }
}
