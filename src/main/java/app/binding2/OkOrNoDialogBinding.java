/*
 * Binds the dialog_ok_or_no layout: a LinearLayout root with three required TextView children, a
 * message plus a left and a right text. Inflation and binding of an existing view both go through
 * bind. bind resolves all three children before constructing, so a returned binding holds every
 * view; otherwise a NullPointerException names the first missing id.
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

public final class OkOrNoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okOrNoLeftView;

  @NonNull
  public final TextView okOrNoMessageView;

  @NonNull
  public final TextView okOrNoRightView;

  private OkOrNoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView okOrNoLeftView,
      @NonNull TextView okOrNoMessageView, @NonNull TextView okOrNoRightView) {
    this.rootView = rootView;
    this.okOrNoLeftView = okOrNoLeftView;
    this.okOrNoMessageView = okOrNoMessageView;
    this.okOrNoRightView = okOrNoRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no attaching happens and no container layout params are
   * applied.
   */
  @NonNull
  public static OkOrNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkOrNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attaching off, only for layout params. Attaching
    // is left to addView below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ok_or_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkOrNoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // The lookups go left, message, right. If both okOrNoMessageView and okOrNoRightView are
    // absent, the message view is the one reported.
    missingId: {
      id = R.id.okOrNoLeftView;
      TextView okOrNoLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (okOrNoLeftView == null) {
        break missingId;
      }

      id = R.id.okOrNoMessageView;
      TextView okOrNoMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (okOrNoMessageView == null) {
        break missingId;
      }

      id = R.id.okOrNoRightView;
      TextView okOrNoRightView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (okOrNoRightView == null) {
        break missingId;
      }

      return new OkOrNoDialogBinding((LinearLayout) rootView, okOrNoLeftView, okOrNoMessageView,
          okOrNoRightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
