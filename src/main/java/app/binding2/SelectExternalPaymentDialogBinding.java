/*
 * Binds the dialog_select_external_payment layout, a LinearLayout root holding a close view and a
 * RecyclerView. inflate passes the inflated root to bind. bind looks up the two IDs in order and
 * throws, naming the ID, on the first absent one. Setting up the list is left to the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SelectExternalPaymentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectExternalPaymentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View closeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The root is attached manually below so that bind
    // still receives the root.
    View root = inflater.inflate(R.layout.dialog_select_external_payment, parent, false);
    // attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExternalPaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // bind only finds the RecyclerView. It sets no adapter or layout manager.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The root must be a LinearLayout for this cast.
      return new SelectExternalPaymentDialogBinding((LinearLayout) rootView, closeView,
          recyclerView);
    }
    // The message uses whichever ID was set before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
