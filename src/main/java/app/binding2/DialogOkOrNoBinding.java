/*
 * Wraps the dialog_dialog_ok_or_no layout, whose root is a LinearLayout holding cancel, content,
 * ok and title text views and a close image view. inflate creates the tree and forwards the root
 * to bind. bind looks up the five children in alphabetical id order and returns a fully populated
 * binding when every lookup succeeds. Otherwise it reports the first absent id through a
 * NullPointerException. The fields are final and public, so one binding keeps pointing at the same
 * views for its whole life.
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

public final class DialogOkOrNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOkOrNoCancel;

  @NonNull
  public final ImageView dialogOkOrNoClose;

  @NonNull
  public final TextView dialogOkOrNoContent;

  @NonNull
  public final TextView dialogOkOrNoOk;

  @NonNull
  public final TextView dialogOkOrNoTitle;

  private DialogOkOrNoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogOkOrNoCancel, @NonNull ImageView dialogOkOrNoClose,
      @NonNull TextView dialogOkOrNoContent, @NonNull TextView dialogOkOrNoOk,
      @NonNull TextView dialogOkOrNoTitle) {
    this.rootView = rootView;
    this.dialogOkOrNoCancel = dialogOkOrNoCancel;
    this.dialogOkOrNoClose = dialogOkOrNoClose;
    this.dialogOkOrNoContent = dialogOkOrNoContent;
    this.dialogOkOrNoOk = dialogOkOrNoOk;
    this.dialogOkOrNoTitle = dialogOkOrNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, the view bind expects,
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_dialog_ok_or_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkOrNoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.dialogOkOrNoCancel;
      TextView dialogOkOrNoCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogOkOrNoCancel == null) {
        break missingId;
      }

      id = R.id.dialogOkOrNoClose;
      ImageView dialogOkOrNoClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogOkOrNoClose == null) {
        break missingId;
      }

      id = R.id.dialogOkOrNoContent;
      TextView dialogOkOrNoContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogOkOrNoContent == null) {
        break missingId;
      }

      id = R.id.dialogOkOrNoOk;
      TextView dialogOkOrNoOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogOkOrNoOk == null) {
        break missingId;
      }

      id = R.id.dialogOkOrNoTitle;
      TextView dialogOkOrNoTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogOkOrNoTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout ties bind to roots of that type; a view of another class fails
      // here once all five ids have been found.
      return new DialogOkOrNoBinding((LinearLayout) rootView, dialogOkOrNoCancel, dialogOkOrNoClose,
          dialogOkOrNoContent, dialogOkOrNoOk, dialogOkOrNoTitle);
    }
    // Example: a root that has dialogOkOrNoCancel, dialogOkOrNoClose and dialogOkOrNoContent but
    // lacks dialogOkOrNoOk reaches this line with id equal to R.id.dialogOkOrNoOk, and
    // dialogOkOrNoTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
