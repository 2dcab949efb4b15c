/*
 * Wraps the dialog_visible layout: a LinearLayout root with three ImageViews and four
 * RelativeLayouts, numbered 0 to 2 plus one more item, dialogVisibleItemDel. The inflate overloads
 * build the tree from R.layout.dialog_visible, optionally attach it, then hand the root to bind.
 * bind resolves all seven children by id in a fixed order and constructs the binding only when
 * each is present, so the fields are never null once an instance exists.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VisibleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Icons and items share the suffixes 0 to 2, but this class keeps no link between them; each is
   * looked up on its own id.
   */
  @NonNull
  public final ImageView dialogVisibleIcon0;

  @NonNull
  public final ImageView dialogVisibleIcon1;

  @NonNull
  public final ImageView dialogVisibleIcon2;

  @NonNull
  public final RelativeLayout dialogVisibleItem0;

  @NonNull
  public final RelativeLayout dialogVisibleItem1;

  @NonNull
  public final RelativeLayout dialogVisibleItem2;

  /**
   * Has no matching icon field, unlike items 0 to 2.
   */
  @NonNull
  public final RelativeLayout dialogVisibleItemDel;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private VisibleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogVisibleIcon0, @NonNull ImageView dialogVisibleIcon1,
      @NonNull ImageView dialogVisibleIcon2, @NonNull RelativeLayout dialogVisibleItem0,
      @NonNull RelativeLayout dialogVisibleItem1, @NonNull RelativeLayout dialogVisibleItem2,
      @NonNull RelativeLayout dialogVisibleItemDel) {
    this.rootView = rootView;
    this.dialogVisibleIcon0 = dialogVisibleIcon0;
    this.dialogVisibleIcon1 = dialogVisibleIcon1;
    this.dialogVisibleIcon2 = dialogVisibleIcon2;
    this.dialogVisibleItem0 = dialogVisibleItem0;
    this.dialogVisibleItem1 = dialogVisibleItem1;
    this.dialogVisibleItem2 = dialogVisibleItem2;
    this.dialogVisibleItemDel = dialogVisibleItemDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisibleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens via the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Icons are checked before items, so a layout missing both dialogVisibleIcon2 and
    // dialogVisibleItem0 reports only dialogVisibleIcon2.
    missingId: {
      id = R.id.dialogVisibleIcon0;
      // A view with this id that is not an ImageView fails the cast here, before the null check.
      ImageView dialogVisibleIcon0 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleIcon0 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleIcon1;
      ImageView dialogVisibleIcon1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleIcon1 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleIcon2;
      ImageView dialogVisibleIcon2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleIcon2 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleItem0;
      RelativeLayout dialogVisibleItem0 = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleItem0 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleItem1;
      RelativeLayout dialogVisibleItem1 = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleItem1 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleItem2;
      RelativeLayout dialogVisibleItem2 = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleItem2 == null) {
        break missingId;
      }

      id = R.id.dialogVisibleItemDel;
      RelativeLayout dialogVisibleItemDel = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogVisibleItemDel == null) {
        break missingId;
      }

      // All seven children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new VisibleDialogBinding((LinearLayout) rootView, dialogVisibleIcon0,
          dialogVisibleIcon1, dialogVisibleIcon2, dialogVisibleItem0, dialogVisibleItem1,
          dialogVisibleItem2, dialogVisibleItemDel);
    }
    // Reached only by break, with id holding the failed lookup; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
