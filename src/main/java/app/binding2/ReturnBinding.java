/*
 * Wraps an adapter_return layout that has no bound children, so the binding holds only its
 * LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class ReturnBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ReturnBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReturnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReturnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups happen here; the only checks are the explicit null test and the cast, which
   * throws ClassCastException if the root is not a LinearLayout.
   */
  public static ReturnBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ReturnBinding((LinearLayout) rootView);
  }
}
