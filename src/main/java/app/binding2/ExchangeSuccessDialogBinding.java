/*
 * Binds the exchange-success dialog layout: inflate loads dialog_exchange_success under an
 * optional parent, and bind finds four TextViews by id and keeps them, with the LinearLayout root,
 * in final fields. The binding holds no other state, and each call to inflate or bind creates a
 * new instance over the view it was given.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ExchangeSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogExchangeSuccessBtn;

  @NonNull
  public final TextView dialogExchangeSuccessContentView;

  @NonNull
  public final TextView dialogExchangeSuccessSubTitleView;

  @NonNull
  public final TextView dialogExchangeSuccessTitleView;

  private ExchangeSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogExchangeSuccessBtn,
      @NonNull TextView dialogExchangeSuccessContentView,
      @NonNull TextView dialogExchangeSuccessSubTitleView,
      @NonNull TextView dialogExchangeSuccessTitleView) {
    this.rootView = rootView;
    this.dialogExchangeSuccessBtn = dialogExchangeSuccessBtn;
    this.dialogExchangeSuccessContentView = dialogExchangeSuccessContentView;
    this.dialogExchangeSuccessSubTitleView = dialogExchangeSuccessSubTitleView;
    this.dialogExchangeSuccessTitleView = dialogExchangeSuccessTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached, root returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
    // Adding the view here instead of through LayoutInflater keeps the returned binding rooted at
    // the layout rather than at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeSuccessDialogBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // Lookup order is button, content, subtitle, title; the first one that comes back null decides
    // which id the exception names.
    missingId: {
      id = R.id.dialogExchangeSuccessBtn;
      TextView dialogExchangeSuccessBtn = ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeSuccessBtn == null) {
        break missingId;
      }

      id = R.id.dialogExchangeSuccessContentView;
      TextView dialogExchangeSuccessContentView = ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeSuccessContentView == null) {
        break missingId;
      }

      id = R.id.dialogExchangeSuccessSubTitleView;
      TextView dialogExchangeSuccessSubTitleView = ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeSuccessSubTitleView == null) {
        break missingId;
      }

      id = R.id.dialogExchangeSuccessTitleView;
      TextView dialogExchangeSuccessTitleView = ViewBindings.findChildViewById(id, rootView);
      if (dialogExchangeSuccessTitleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ExchangeSuccessDialogBinding((LinearLayout) rootView, dialogExchangeSuccessBtn,
          dialogExchangeSuccessContentView, dialogExchangeSuccessSubTitleView,
          dialogExchangeSuccessTitleView);
    }
    // Reached only through a break, so id is always the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
