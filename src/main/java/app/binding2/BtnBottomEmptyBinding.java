/*
 * Wraps the root LinearLayout of the btn_bottom_empty layout as a ViewBinding with no child
 * references. Both inflate overloads end in bind, which only null-checks the root and casts it.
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

public final class BtnBottomEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BtnBottomEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnBottomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnBottomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given but attach is false, so the parent can supply layout params while the
    // addView step below decides attachment.
    View root = inflater.inflate(R.layout.btn_bottom_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnBottomEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    return new BtnBottomEmptyBinding((LinearLayout) rootView);
  }
}
