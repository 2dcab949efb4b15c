/*
 * Binds a layout with a RelativeLayout root and two TextView children, exposing them as public
 * final fields alongside getRoot. Construction goes through bind only. The inflate overloads
 * create the hierarchy, optionally add it to a parent and pass the root on, and bind checks both
 * children before calling the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class NationalityTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogNationalityTopsMessageView;

  @NonNull
  public final TextView dialogNationalityTopsOkBtn;

  /**
   * All three references are stored as given; callers may rely on none being null because bind
   * checks each one first.
   */
  private NationalityTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogNationalityTopsMessageView,
      @NonNull TextView dialogNationalityTopsOkBtn) {
    this.rootView = rootView;
    this.dialogNationalityTopsMessageView = dialogNationalityTopsMessageView;
    this.dialogNationalityTopsOkBtn = dialogNationalityTopsOkBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalityTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalityTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nationality_tips, parent, false);
    // Attaching happens after inflation and before binding, so a lookup failure in bind leaves the
    // root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalityTipsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    missingId: {
      id = R.id.dialogNationalityTopsMessageView;
      TextView dialogNationalityTopsMessageView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogNationalityTopsMessageView == null) {
        break missingId;
      }

      id = R.id.dialogNationalityTopsOkBtn;
      TextView dialogNationalityTopsOkBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogNationalityTopsOkBtn == null) {
        break missingId;
      }

      return new NationalityTipsDialogBinding((RelativeLayout) rootView,
          dialogNationalityTopsMessageView, dialogNationalityTopsOkBtn);
    }
    // The exception type is NullPointerException, so callers catching a missing view must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
