/*
 * Binds the message dialog layout dialog_message: inflate loads it, and bind finds six views (the
 * button row, content text, icon with its RelativeLayout holder, and left and right text views)
 * and keeps them beside the LinearLayout root. Both entry points return through bind, so a binding
 * exists only when every view was found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageBtnLayout;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final RelativeLayout messageIconLayout;

  @NonNull
  public final TextView messageLeft;

  @NonNull
  public final TextView messageRight;

  /**
   * Private; bind is the sole caller and passes only views it has already checked.
   */
  private MessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageBtnLayout, @NonNull TextView messageContent,
      @NonNull ImageView messageIcon, @NonNull RelativeLayout messageIconLayout,
      @NonNull TextView messageLeft, @NonNull TextView messageRight) {
    this.rootView = rootView;
    this.messageBtnLayout = messageBtnLayout;
    this.messageContent = messageContent;
    this.messageIcon = messageIcon;
    this.messageIconLayout = messageIconLayout;
    this.messageLeft = messageLeft;
    this.messageRight = messageRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's root, not parent; parent, if
    // given, still sets its layout params.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // Six lookups in field order; the first null breaks out with id naming that view, and the
    // later lookups are not attempted.
    missingId: {
      id = R.id.messageBtnLayout;
      LinearLayout messageBtnLayout = ViewBindings.findChildViewById(id, rootView);
      if (messageBtnLayout == null) {
        break missingId;
      }

      id = R.id.messageContent;
      TextView messageContent = ViewBindings.findChildViewById(id, rootView);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(id, rootView);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageIconLayout;
      RelativeLayout messageIconLayout = ViewBindings.findChildViewById(id, rootView);
      if (messageIconLayout == null) {
        break missingId;
      }

      id = R.id.messageLeft;
      TextView messageLeft = ViewBindings.findChildViewById(id, rootView);
      if (messageLeft == null) {
        break missingId;
      }

      id = R.id.messageRight;
      TextView messageRight = ViewBindings.findChildViewById(id, rootView);
      if (messageRight == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, otherwise the cast throws ClassCastException.
      return new MessageDialogBinding((LinearLayout) rootView, messageBtnLayout, messageContent,
          messageIcon, messageIconLayout, messageLeft, messageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, for example the prefix
    // followed by the messageIcon name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
