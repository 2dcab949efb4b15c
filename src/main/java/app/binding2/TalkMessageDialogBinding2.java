/*
 * Gives typed access to the four children of dialog_talk_msg, whose root is a RelativeLayout.
 * dialogTalkMessage and dialogTalkMessageBtn are TextViews, and dialogTalkMessageBg and
 * dialogTalkMessageClose are ImageViews. inflate builds the tree and passes its root to bind. bind
 * finds each child by id in that order and wraps them, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class TalkMessageDialogBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTalkMessage;

  @NonNull
  public final ImageView dialogTalkMessageBg;

  @NonNull
  public final TextView dialogTalkMessageBtn;

  @NonNull
  public final ImageView dialogTalkMessageClose;

  /**
   * Two TextViews and two ImageViews share types. The argument order must match the call in bind,
   * or fields would point at the wrong views without any compile error.
   */
  private TalkMessageDialogBinding2(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTalkMessage, @NonNull ImageView dialogTalkMessageBg,
      @NonNull TextView dialogTalkMessageBtn, @NonNull ImageView dialogTalkMessageClose) {
    this.rootView = rootView;
    this.dialogTalkMessage = dialogTalkMessage;
    this.dialogTalkMessageBg = dialogTalkMessageBg;
    this.dialogTalkMessageBtn = dialogTalkMessageBtn;
    this.dialogTalkMessageClose = dialogTalkMessageClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new root as the return value for bind. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_talk_msg, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageDialogBinding2 bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the exception after the labeled block names the
    // missing child.
    int id;
    missingId: {
      id = R.id.dialogTalkMessage;
      TextView dialogTalkMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessage == null) {
        break missingId;
      }

      id = R.id.dialogTalkMessageBg;
      ImageView dialogTalkMessageBg = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessageBg == null) {
        break missingId;
      }

      id = R.id.dialogTalkMessageBtn;
      TextView dialogTalkMessageBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessageBtn == null) {
        break missingId;
      }

      id = R.id.dialogTalkMessageClose;
      ImageView dialogTalkMessageClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessageClose == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type; anything else
      // throws a ClassCastException.
      return new TalkMessageDialogBinding2((RelativeLayout) rootView, dialogTalkMessage,
          dialogTalkMessageBg, dialogTalkMessageBtn, dialogTalkMessageClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
