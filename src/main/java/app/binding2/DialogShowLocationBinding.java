/*
 * Binds the three views of R.layout.dialog_show_location into typed fields on a LinearLayout root,
 * with bind doing the lookups for both inflate overloads and throwing a NullPointerException
 * naming the first absent id.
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
import app.util2.ViewBindings;

public final class DialogShowLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and showLocationLineView are held as plain View, so any view class may carry these
   * ids and bind casts neither of them.
   */
  @NonNull
  public final View showLocationCloseView;

  @NonNull
  public final LinearLayout showLocationItemsLayout;

  @NonNull
  public final View showLocationLineView;

  private DialogShowLocationBinding(@NonNull LinearLayout rootView,
      @NonNull View showLocationCloseView, @NonNull LinearLayout showLocationItemsLayout,
      @NonNull View showLocationLineView) {
    this.rootView = rootView;
    this.showLocationCloseView = showLocationCloseView;
    this.showLocationItemsLayout = showLocationItemsLayout;
    this.showLocationLineView = showLocationLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so
    // bind always gets the layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_show_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first miss: if showLocationItemsLayout is absent,
    // the message names it and showLocationLineView is never searched for.
    missingId: {
      id = R.id.showLocationCloseView;
      View showLocationCloseView = ViewBindings.findChildViewById(id, rootView);
      if (showLocationCloseView == null) {
        break missingId;
      }

      id = R.id.showLocationItemsLayout;
      LinearLayout showLocationItemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (showLocationItemsLayout == null) {
        break missingId;
      }

      id = R.id.showLocationLineView;
      View showLocationLineView = ViewBindings.findChildViewById(id, rootView);
      if (showLocationLineView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new DialogShowLocationBinding((LinearLayout) rootView, showLocationCloseView,
          showLocationItemsLayout, showLocationLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
