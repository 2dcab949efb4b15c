/*
 * Wraps a layout whose root is itself a TextView, so getRoot() and filterTextView are the same
 * object. bind only checks for null and casts the root; it does no child lookup.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

public final class DiscoverFilterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterTextView;

  private DiscoverFilterItemBinding(@NonNull TextView rootView,
      @NonNull TextView filterTextView) {
    this.rootView = rootView;
    this.filterTextView = filterTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root and not parent. If it returned
    // parent, the TextView cast in bind would fail.
    View root = inflater.inflate(R.layout.item_discover2_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverFilterItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here instead of the null check
    // above.
    TextView filterTextView = (TextView) rootView;

    return new DiscoverFilterItemBinding((TextView) rootView, filterTextView);
  }
}
