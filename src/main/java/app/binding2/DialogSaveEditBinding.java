/*
 * Binds the layout R.layout.dialog_save_edit to its LinearLayout root and three TextView children.
 * The inflate methods create the root without attaching it, attach it only when asked, and hand it
 * to bind. bind looks up the three ids in a fixed order and either returns the full object or
 * throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class DialogSaveEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saveEditConfirmCancel;

  @NonNull
  public final TextView saveEditConfirmNo;

  @NonNull
  public final TextView saveEditConfirmOk;

  /**
   * All three view parameters are TextView, so the compiler cannot catch swapped arguments; bind
   * passes them in the same order as these parameters.
   */
  private DialogSaveEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView saveEditConfirmCancel, @NonNull TextView saveEditConfirmNo,
      @NonNull TextView saveEditConfirmOk) {
    this.rootView = rootView;
    this.saveEditConfirmCancel = saveEditConfirmCancel;
    this.saveEditConfirmNo = saveEditConfirmNo;
    this.saveEditConfirmOk = saveEditConfirmOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the new root; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_save_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.saveEditConfirmCancel;
      TextView saveEditConfirmCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (saveEditConfirmCancel == null) {
        break missingId;
      }

      // Example: when saveEditConfirmCancel is found but this lookup returns null, id is
      // R.id.saveEditConfirmNo, and the exception names it without looking up saveEditConfirmOk.
      id = R.id.saveEditConfirmNo;
      TextView saveEditConfirmNo = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (saveEditConfirmNo == null) {
        break missingId;
      }

      id = R.id.saveEditConfirmOk;
      TextView saveEditConfirmOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (saveEditConfirmOk == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new DialogSaveEditBinding((LinearLayout) rootView, saveEditConfirmCancel,
          saveEditConfirmNo, saveEditConfirmOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
