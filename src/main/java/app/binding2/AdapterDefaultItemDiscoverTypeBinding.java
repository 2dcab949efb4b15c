/*
 * Wraps the adapter_default_item_discover_type layout and exposes its root LinearLayout plus two
 * children, both typed only as View. bind looks up the two ids in order and throws, naming the
 * first one missing.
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
import app.util2.ViewBindings;

public final class AdapterDefaultItemDiscoverTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted, and callers must cast
   * before using type-specific methods.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final View textView;

  private AdapterDefaultItemDiscoverTypeBinding(@NonNull LinearLayout rootView,
      @NonNull View imageView, @NonNull View textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDefaultItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDefaultItemDiscoverTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_default_item_discover_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefaultItemDiscoverTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      // No cast is applied, so unlike the other lookups a wrong widget type here cannot cause
      // ClassCastException; only absence fails.
      View imageView = ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      View textView = ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root cast still requires the layout's root to be a LinearLayout.
      return new AdapterDefaultItemDiscoverTypeBinding((LinearLayout) rootView, imageView,
          textView);
    }
    // If imageView is found but textView is not, id holds R.id.textView and the message ends in
    // id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
