/*
 * Binds the dialog_vip_share_success layout, a LinearLayout root, to five required child views:
 * one ImageView, one LinearLayout and three TextViews. bind resolves them in declaration order. It
 * builds the binding only if all are found, and otherwise throws with the resource name of the
 * first missing id. inflate builds the layout and ends in bind.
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

public final class VipShareSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogVipShareClose;

  @NonNull
  public final TextView dialogVipShareKeepStudying;

  /**
   * A LinearLayout inside the root. bind searches from the root, so it does not check which of the
   * other views sit inside this one.
   */
  @NonNull
  public final LinearLayout dialogVipShareSuccessLayout;

  @NonNull
  public final TextView dialogVipShareTime;

  @NonNull
  public final TextView knowMoreView;

  private VipShareSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogVipShareClose, @NonNull TextView dialogVipShareKeepStudying,
      @NonNull LinearLayout dialogVipShareSuccessLayout, @NonNull TextView dialogVipShareTime,
      @NonNull TextView knowMoreView) {
    this.rootView = rootView;
    this.dialogVipShareClose = dialogVipShareClose;
    this.dialogVipShareKeepStudying = dialogVipShareKeepStudying;
    this.dialogVipShareSuccessLayout = dialogVipShareSuccessLayout;
    this.dialogVipShareTime = dialogVipShareTime;
    this.knowMoreView = knowMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipShareSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipShareSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. The manual addView below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_share_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view, such as one inflated elsewhere, as long as it is a LinearLayout
   * holding all five ids.
   */
  @NonNull
  public static VipShareSuccessDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialogVipShareClose;
      ImageView dialogVipShareClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVipShareClose == null) {
        break missingId;
      }

      id = R.id.dialogVipShareKeepStudying;
      TextView dialogVipShareKeepStudying = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVipShareKeepStudying == null) {
        break missingId;
      }

      id = R.id.dialogVipShareSuccessLayout;
      LinearLayout dialogVipShareSuccessLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogVipShareSuccessLayout == null) {
        break missingId;
      }

      id = R.id.dialogVipShareTime;
      TextView dialogVipShareTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogVipShareTime == null) {
        break missingId;
      }

      // Checked last. If this is the only absent view, every earlier lookup runs first and the
      // message names knowMoreView.
      id = R.id.knowMoreView;
      TextView knowMoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (knowMoreView == null) {
        break missingId;
      }

      return new VipShareSuccessDialogBinding((LinearLayout) rootView, dialogVipShareClose,
          dialogVipShareKeepStudying, dialogVipShareSuccessLayout, dialogVipShareTime,
          knowMoreView);
    }
    // The thrown message is the fixed prefix followed by the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
