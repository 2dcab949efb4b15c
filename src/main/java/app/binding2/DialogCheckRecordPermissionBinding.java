/*
 * Gives typed access to the dialog_check_record_permission layout: a LinearLayout root holding a
 * close image, a message text and an OK text. Inflation and binding are separate steps, so a view
 * tree created elsewhere can also go straight to bind. bind either finds all three children or
 * throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogCheckRecordPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkRecordPermissionClose;

  @NonNull
  public final TextView checkRecordPermissionMessage;

  @NonNull
  public final TextView checkRecordPermissionOK;

  private DialogCheckRecordPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkRecordPermissionClose,
      @NonNull TextView checkRecordPermissionMessage, @NonNull TextView checkRecordPermissionOK) {
    this.rootView = rootView;
    this.checkRecordPermissionClose = checkRecordPermissionClose;
    this.checkRecordPermissionMessage = checkRecordPermissionMessage;
    this.checkRecordPermissionOK = checkRecordPermissionOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_record_permission, parent, false);
    // The view is added here rather than through the inflater, so both cases share one path; a
    // null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckRecordPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run close, then message, then OK; if two of these are absent, the exception names
      // only the earlier one in this order.
      id = R.id.checkRecordPermissionClose;
      ImageView checkRecordPermissionClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (checkRecordPermissionClose == null) {
        break missingId;
      }

      id = R.id.checkRecordPermissionMessage;
      TextView checkRecordPermissionMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkRecordPermissionMessage == null) {
        break missingId;
      }

      id = R.id.checkRecordPermissionOK;
      TextView checkRecordPermissionOK = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (checkRecordPermissionOK == null) {
        break missingId;
      }

      return new DialogCheckRecordPermissionBinding((LinearLayout) rootView,
          checkRecordPermissionClose, checkRecordPermissionMessage, checkRecordPermissionOK);
    }
    // getResourceName returns the full qualified resource name, so a missing OK view gives a
    // message ending in "id/checkRecordPermissionOK".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
