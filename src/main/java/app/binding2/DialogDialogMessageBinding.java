/*
 * Binds the four views of R.layout.dialog_dialog_message into typed fields on a LinearLayout root;
 * callers inflate through one of the inflate overloads or pass an inflated root to bind, which
 * either returns a binding holding all four views or throws naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogDialogMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogMessageClose;

  @NonNull
  public final TextView dialogMessageContent;

  @NonNull
  public final TextView dialogMessageOk;

  @NonNull
  public final TextView dialogMessageTitle;

  private DialogDialogMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogMessageClose, @NonNull TextView dialogMessageContent,
      @NonNull TextView dialogMessageOk, @NonNull TextView dialogMessageTitle) {
    this.rootView = rootView;
    this.dialogMessageClose = dialogMessageClose;
    this.dialogMessageContent = dialogMessageContent;
    this.dialogMessageOk = dialogMessageOk;
    this.dialogMessageTitle = dialogMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static DialogDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when asked, so bind always
    // receives the layout root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialogMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported: if dialogMessageClose is missing, id is
    // R.id.dialogMessageClose and the other three views are not searched for.
    missingId: {
      id = R.id.dialogMessageClose;
      ImageView dialogMessageClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogMessageClose == null) {
        break missingId;
      }

      id = R.id.dialogMessageContent;
      TextView dialogMessageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogMessageContent == null) {
        break missingId;
      }

      id = R.id.dialogMessageOk;
      TextView dialogMessageOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogMessageOk == null) {
        break missingId;
      }

      id = R.id.dialogMessageTitle;
      TextView dialogMessageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogMessageTitle == null) {
        break missingId;
      }

      return new DialogDialogMessageBinding((LinearLayout) rootView, dialogMessageClose,
          dialogMessageContent, dialogMessageOk, dialogMessageTitle);
    }
    // getResourceName turns the id left from the failed lookup into a package:id/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
