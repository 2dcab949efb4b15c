/*
 * Collects the six children of dialog_review_filter, whose root is a LinearLayout, into typed
 * fields. These are two CheckBoxes, the LinearLayouts collectLayout and weakLayout, and the cancel
 * and confirm TextViews. Both inflate methods pass the new root to bind. bind resolves all six by
 * id before it constructs an instance, or throws a NullPointerException naming the first id not
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ReviewFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkboxCollect;

  @NonNull
  public final CheckBox checkboxWeak;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout weakLayout;

  /**
   * Several parameters share a type. Swapping checkboxCollect and checkboxWeak, or cancel and
   * confirm, would still compile but would tie fields to the wrong views, so keep this order in
   * step with the call in bind.
   */
  private ReviewFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull CheckBox checkboxCollect, @NonNull CheckBox checkboxWeak,
      @NonNull LinearLayout collectLayout, @NonNull TextView confirm,
      @NonNull LinearLayout weakLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkboxCollect = checkboxCollect;
    this.checkboxWeak = checkboxWeak;
    this.collectLayout = collectLayout;
    this.confirm = confirm;
    this.weakLayout = weakLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the new root. The parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_review_filter, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFilterDialogBinding bind(@NonNull View rootView) {
    // Lookups go in the order cancel, checkboxCollect, checkboxWeak, collectLayout, confirm,
    // weakLayout. If cancel and confirm are both absent, the message names cancel, since the first
    // failure breaks out of the block.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkboxCollect;
      CheckBox checkboxCollect = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (checkboxCollect == null) {
        break missingId;
      }

      id = R.id.checkboxWeak;
      CheckBox checkboxWeak = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (checkboxWeak == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.weakLayout;
      LinearLayout weakLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (weakLayout == null) {
        break missingId;
      }

      return new ReviewFilterDialogBinding((LinearLayout) rootView, cancel, checkboxCollect,
          checkboxWeak, collectLayout, confirm, weakLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
