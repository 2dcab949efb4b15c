package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogTalkCashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView dialogTalkCashBg;

  public final TextView dialogTalkCashMessage;

  public final TextView dialogTalkCashMessageBtn;

  public final TextView dialogTalkCashMessageClose;

  public final ImageView dialogTalkCashMessageDiamond;

  public final TextView dialogTalkCashTitle;

  private DialogTalkCashBinding(RelativeLayout rootView, ImageView dialogTalkCashBg,
      TextView dialogTalkCashMessage, TextView dialogTalkCashMessageBtn,
      TextView dialogTalkCashMessageClose, ImageView dialogTalkCashMessageDiamond,
      TextView dialogTalkCashTitle) {
    this.rootView = rootView;
    this.dialogTalkCashBg = dialogTalkCashBg;
    this.dialogTalkCashMessage = dialogTalkCashMessage;
    this.dialogTalkCashMessageBtn = dialogTalkCashMessageBtn;
    this.dialogTalkCashMessageClose = dialogTalkCashMessageClose;
    this.dialogTalkCashMessageDiamond = dialogTalkCashMessageDiamond;
    this.dialogTalkCashTitle = dialogTalkCashTitle;
  }

  /**
   * The return type narrows to RelativeLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogTalkCashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTalkCashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; the root is attached by addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_talk_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTalkCashBinding bind(View rootView) {
    int id;
    // Each null result leaves id at the ID that failed. If the background, message and button
    // resolve but the close view does not, the exception names dialogTalkCashMessageClose, and the
    // diamond and title are never looked up.
    missingId: {
      id = R.id.dialogTalkCashBg;
      ImageView dialogTalkCashBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashBg == null) {
        break missingId;
      }

      id = R.id.dialogTalkCashMessage;
      TextView dialogTalkCashMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashMessage == null) {
        break missingId;
      }

      id = R.id.dialogTalkCashMessageBtn;
      TextView dialogTalkCashMessageBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashMessageBtn == null) {
        break missingId;
      }

      id = R.id.dialogTalkCashMessageClose;
      TextView dialogTalkCashMessageClose = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashMessageClose == null) {
        break missingId;
      }

      id = R.id.dialogTalkCashMessageDiamond;
      ImageView dialogTalkCashMessageDiamond = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashMessageDiamond == null) {
        break missingId;
      }

      id = R.id.dialogTalkCashTitle;
      TextView dialogTalkCashTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkCashTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, after all six
      // lookups have already succeeded.
      return new DialogTalkCashBinding((RelativeLayout) rootView, dialogTalkCashBg,
          dialogTalkCashMessage, dialogTalkCashMessageBtn, dialogTalkCashMessageClose,
          dialogTalkCashMessageDiamond, dialogTalkCashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
