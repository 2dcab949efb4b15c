/*
 * Holds the dialog_exchange_coin layout's LinearLayout root and its two TextView children, found
 * by id. inflate builds the tree, and bind checks both ids in order. bind returns the binding only
 * when both views are present; otherwise it throws with the missing view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogExchangeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogExchangeCoinBtn;

  @NonNull
  public final TextView dialogExchangeCoinContentView;

  /**
   * Only bind calls this, so both TextView arguments are already known to be non-null.
   */
  private DialogExchangeCoinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogExchangeCoinBtn, @NonNull TextView dialogExchangeCoinContentView) {
    this.rootView = rootView;
    this.dialogExchangeCoinBtn = dialogExchangeCoinBtn;
    this.dialogExchangeCoinContentView = dialogExchangeCoinContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies the LayoutParams type for the root; with attachToParent true and a
    // null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exchange_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeCoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.dialogExchangeCoinBtn;
      TextView dialogExchangeCoinBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeCoinBtn == null) {
        break missingId;
      }

      // Checked second, so it is named in the exception only when dialogExchangeCoinBtn was found.
      id = R.id.dialogExchangeCoinContentView;
      TextView dialogExchangeCoinContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeCoinContentView == null) {
        break missingId;
      }

      return new DialogExchangeCoinBinding((LinearLayout) rootView, dialogExchangeCoinBtn,
          dialogExchangeCoinContentView);
    }
    // getResourceName returns the package:type/entry form, so the text ends like
    // id/dialogExchangeCoinBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
