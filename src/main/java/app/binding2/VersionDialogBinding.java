/*
 * Binds the dialog_version layout, a LinearLayout root with four children: dialogVersionTitle and
 * versionContent as TextView, versionLeftBtn as TextView, and versionRightBtn as BtnView. inflate
 * creates the tree, and bind resolves the four children in that order. bind throws with the
 * resource name of the first id it cannot find, so the binding is either complete or not created.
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
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogVersionTitle;

  @NonNull
  public final TextView versionContent;

  /**
   * versionLeftBtn is cast only to TextView, while versionRightBtn needs a BtnView. Changing
   * either view's class in the XML must be matched here, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView versionLeftBtn;

  @NonNull
  public final BtnView versionRightBtn;

  /**
   * Parameter order matches the lookup order in bind. Three arguments are TextView, so swapping
   * them would compile and put views into the wrong fields.
   */
  private VersionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogVersionTitle, @NonNull TextView versionContent,
      @NonNull TextView versionLeftBtn, @NonNull BtnView versionRightBtn) {
    this.rootView = rootView;
    this.dialogVersionTitle = dialogVersionTitle;
    this.versionContent = versionContent;
    this.versionLeftBtn = versionLeftBtn;
    this.versionRightBtn = versionRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog root itself. parent, when given, only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; that cast happens only in the return, after all four lookups
   * succeed.
   */
  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.dialogVersionTitle;
      TextView dialogVersionTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVersionTitle == null) {
        break missingId;
      }

      id = R.id.versionContent;
      TextView versionContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (versionContent == null) {
        break missingId;
      }

      id = R.id.versionLeftBtn;
      TextView versionLeftBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (versionLeftBtn == null) {
        break missingId;
      }

      id = R.id.versionRightBtn;
      BtnView versionRightBtn = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (versionRightBtn == null) {
        break missingId;
      }

      return new VersionDialogBinding((LinearLayout) rootView, dialogVersionTitle, versionContent,
          versionLeftBtn, versionRightBtn);
    }
    // Example: if versionContent and versionRightBtn are both absent, the search stops at
    // versionContent, so only R.id.versionContent appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
