/*
 * Binds the item_discover2_tab layout, whose root is a FrameLayout, to two final fields: an
 * indicator view and a text view. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the binding only when every lookup succeeds; otherwise it throws, naming the first
 * id that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DiscoverTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tabIndicatorView;

  @NonNull
  public final TextView tabTextView;

  private DiscoverTabBinding(@NonNull FrameLayout rootView, @NonNull View tabIndicatorView,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabIndicatorView = tabIndicatorView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root but still lets parent supply its
    // layout params. The root is then attached through addView only when asked, so attachToParent
    // set to true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_discover2_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each miss jumps past the return to the throw below. If both ids are absent, the message
    // names tabIndicatorView, because it is checked first.
    missingId: {
      id = R.id.tabIndicatorView;
      View tabIndicatorView = ViewBindings.findChildViewById(id, rootView);
      if (tabIndicatorView == null) {
        break missingId;
      }

      id = R.id.tabTextView;
      TextView tabTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tabTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-id error, when the bound view
      // is not a FrameLayout.
      return new DiscoverTabBinding((FrameLayout) rootView, tabIndicatorView, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
