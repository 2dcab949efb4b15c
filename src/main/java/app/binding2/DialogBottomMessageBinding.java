package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogBottomMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView dialogBottomMessageClose;

  public final TextView dialogBottomMessageContent;

  public final TextView dialogBottomMessageTitle;

  private DialogBottomMessageBinding(LinearLayout rootView, ImageView dialogBottomMessageClose,
      TextView dialogBottomMessageContent, TextView dialogBottomMessageTitle) {
    this.rootView = rootView;
    this.dialogBottomMessageClose = dialogBottomMessageClose;
    this.dialogBottomMessageContent = dialogBottomMessageContent;
    this.dialogBottomMessageTitle = dialogBottomMessageTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBottomMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout params here because attachToRoot is false. Attaching is
    // left to addView, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomMessageBinding bind(View rootView) {
    int id;
    // Lookups run in the order close, content, then title. The first null stops the search with id
    // still set to that ID, so when only the title is absent, the message names the title ID.
    missingId: {
      id = R.id.dialogBottomMessageClose;
      ImageView dialogBottomMessageClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBottomMessageClose == null) {
        break missingId;
      }

      id = R.id.dialogBottomMessageContent;
      TextView dialogBottomMessageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBottomMessageContent == null) {
        break missingId;
      }

      id = R.id.dialogBottomMessageTitle;
      TextView dialogBottomMessageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBottomMessageTitle == null) {
        break missingId;
      }

      return new DialogBottomMessageBinding((LinearLayout) rootView, dialogBottomMessageClose,
          dialogBottomMessageContent, dialogBottomMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
