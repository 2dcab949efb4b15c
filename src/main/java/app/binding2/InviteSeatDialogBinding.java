/*
 * Binds the dialog_talk_invite_seat layout, a RelativeLayout root with one ImageView and three
 * TextViews, all required. inflate builds the tree and passes it to bind. bind looks the four
 * views up in field order and constructs the binding only when each is present. Otherwise it
 * throws with the name of the first one absent.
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

public final class InviteSeatDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inviteSeatMessageBgView;

  @NonNull
  public final TextView inviteSeatMessageCancelView;

  @NonNull
  public final TextView inviteSeatMessageOkView;

  @NonNull
  public final TextView inviteSeatMessageView;

  private InviteSeatDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inviteSeatMessageBgView,
      @NonNull TextView inviteSeatMessageCancelView, @NonNull TextView inviteSeatMessageOkView,
      @NonNull TextView inviteSeatMessageView) {
    this.rootView = rootView;
    this.inviteSeatMessageBgView = inviteSeatMessageBgView;
    this.inviteSeatMessageCancelView = inviteSeatMessageCancelView;
    this.inviteSeatMessageOkView = inviteSeatMessageOkView;
    this.inviteSeatMessageView = inviteSeatMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSeatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteSeatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so bind always receives the layout's
    // own root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_talk_invite_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSeatDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the failing view.
    // Example: if only inviteSeatMessageOkView is missing, the first two lookups succeed, id
    // becomes R.id.inviteSeatMessageOkView, and inviteSeatMessageView is never searched.
    missingId: {
      id = R.id.inviteSeatMessageBgView;
      ImageView inviteSeatMessageBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteSeatMessageBgView == null) {
        break missingId;
      }

      id = R.id.inviteSeatMessageCancelView;
      TextView inviteSeatMessageCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteSeatMessageCancelView == null) {
        break missingId;
      }

      id = R.id.inviteSeatMessageOkView;
      TextView inviteSeatMessageOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteSeatMessageOkView == null) {
        break missingId;
      }

      id = R.id.inviteSeatMessageView;
      TextView inviteSeatMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteSeatMessageView == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // every child has been found.
      return new InviteSeatDialogBinding((RelativeLayout) rootView, inviteSeatMessageBgView,
          inviteSeatMessageCancelView, inviteSeatMessageOkView, inviteSeatMessageView);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
