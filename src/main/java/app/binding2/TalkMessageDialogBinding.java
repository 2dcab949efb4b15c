/*
 * Wraps the dialog_talk_message layout, exposing a RelativeLayout root, three TextViews and one
 * ImageView as final fields. The inflate overloads create the tree from
 * R.layout.dialog_talk_message, optionally add it to a parent, and delegate to bind. bind looks up
 * each child by id in declaration order and only constructs the binding when all four are found,
 * otherwise throwing with the resource name of the first missing one.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkMessageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTalkContentMessage;

  @NonNull
  public final ImageView dialogTalkMessageBgView;

  @NonNull
  public final TextView dialogTalkMessageBtnView;

  @NonNull
  public final TextView dialogTalkTitleMessage;

  /**
   * Private, so bind is the only way to obtain an instance and no field can be null.
   */
  private TalkMessageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTalkContentMessage, @NonNull ImageView dialogTalkMessageBgView,
      @NonNull TextView dialogTalkMessageBtnView, @NonNull TextView dialogTalkTitleMessage) {
    this.rootView = rootView;
    this.dialogTalkContentMessage = dialogTalkContentMessage;
    this.dialogTalkMessageBgView = dialogTalkMessageBgView;
    this.dialogTalkMessageBtnView = dialogTalkMessageBtnView;
    this.dialogTalkTitleMessage = dialogTalkTitleMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below; the parent still decides the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_talk_message, parent, false);
    // With attachToParent true, a null parent fails at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dialogTalkContentMessage;
      TextView dialogTalkContentMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkContentMessage == null) {
        break missingId;
      }

      id = R.id.dialogTalkMessageBgView;
      ImageView dialogTalkMessageBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessageBgView == null) {
        break missingId;
      }

      id = R.id.dialogTalkMessageBtnView;
      TextView dialogTalkMessageBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkMessageBtnView == null) {
        break missingId;
      }

      id = R.id.dialogTalkTitleMessage;
      TextView dialogTalkTitleMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogTalkTitleMessage == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a RelativeLayout for this cast.
      return new TalkMessageDialogBinding((RelativeLayout) rootView, dialogTalkContentMessage,
          dialogTalkMessageBgView, dialogTalkMessageBtnView, dialogTalkTitleMessage);
    }
    // id is still the lookup that returned null; for example, if dialogTalkMessageBtnView is
    // missing, the message names it and dialogTalkTitleMessage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
