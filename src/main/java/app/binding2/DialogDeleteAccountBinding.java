/*
 * Binds the three TextViews of the dialog_delete_account layout into final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the cancel, ok and
 * verify ids in that order and, on the first one that is absent, throws and names it; getRoot
 * returns the LinearLayout root.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delAccountBtnCancel;

  @NonNull
  public final TextView delAccountBtnOk;

  @NonNull
  public final TextView delAccountVerify;

  private DialogDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delAccountBtnCancel, @NonNull TextView delAccountBtnOk,
      @NonNull TextView delAccountVerify) {
    this.rootView = rootView;
    this.delAccountBtnCancel = delAccountBtnCancel;
    this.delAccountBtnOk = delAccountBtnOk;
    this.delAccountVerify = delAccountVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root is not placed anywhere and gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break with delAccountBtnOk missing reports that name
    // and leaves delAccountVerify unchecked.
    missingId: {
      id = R.id.delAccountBtnCancel;
      TextView delAccountBtnCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountBtnCancel == null) {
        break missingId;
      }

      id = R.id.delAccountBtnOk;
      TextView delAccountBtnOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountBtnOk == null) {
        break missingId;
      }

      id = R.id.delAccountVerify;
      TextView delAccountVerify = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (delAccountVerify == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, delAccountBtnCancel,
          delAccountBtnOk, delAccountVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
