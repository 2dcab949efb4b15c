/*
 * Binds the adapter_hsk_level layout: a LinearLayout root holding two plain views and an
 * SCTextView. bind looks each one up in turn. It keeps leftView and rightView as View without any
 * cast and builds the immutable holder once all three are found.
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
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class HskLevelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through it, and bind needs no
   * cast to fill it.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final SCTextView textView;

  private HskLevelItemBinding(@NonNull LinearLayout rootView, @NonNull View leftView,
      @NonNull View rightView, @NonNull SCTextView textView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HskLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HskLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the result is the layout root; the
    // optional addView below then attaches it.
    View root = inflater.inflate(R.layout.adapter_hsk_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HskLevelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.leftView;
      View leftView = ViewBindings.findChildViewById(id, rootView);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(id, rootView);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.textView;
      // The cast runs before the null check: a null result casts without error, while a view of a
      // different class would throw ClassCastException.
      SCTextView textView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new HskLevelItemBinding((LinearLayout) rootView, leftView, rightView, textView);
    }
    // Reached only through a break, with id set to whichever of the three lookups first returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
