/*
 * Binds the dialog_tips layout: a LinearLayout root with two required TextView children, the
 * message and its ok text. Both inflate overloads end in bind. bind resolves both children by id
 * before building the binding and otherwise throws a NullPointerException carrying the missing
 * id's resource name.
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

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipsMessage;

  @NonNull
  public final TextView dialogTipsMessageOk;

  private TipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTipsMessage,
      @NonNull TextView dialogTipsMessageOk) {
    this.rootView = rootView;
    this.dialogTipsMessage = dialogTipsMessage;
    this.dialogTipsMessageOk = dialogTipsMessageOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container layout params.
   */
  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off during inflation, so the parent only supplies layout params. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // dialogTipsMessage is looked up first, so it is the one reported when both TextViews are
    // absent.
    missingId: {
      id = R.id.dialogTipsMessage;
      TextView dialogTipsMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTipsMessage == null) {
        break missingId;
      }

      id = R.id.dialogTipsMessageOk;
      TextView dialogTipsMessageOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTipsMessageOk == null) {
        break missingId;
      }

      return new TipsDialogBinding((LinearLayout) rootView, dialogTipsMessage, dialogTipsMessageOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
