/*
 * Binds R.layout.dialog_invite, whose root is a RelativeLayout, to nine required children: five
 * CircleImageView slots and four TextView fields. Both inflate overloads route through bind, which
 * checks every child before any binding exists and throws with the missing id's name otherwise.
 * The five image slots are separate fixed fields, not a collection, so code that fills them has to
 * address each one by name. The layout must define all five ids, even where fewer are used.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of five fixed avatar slots; a layout with only four avatar views makes bind fail at
   * R.id.inviteAvatar5.
   */
  @NonNull
  public final CircleImageView inviteAvatar1;

  @NonNull
  public final CircleImageView inviteAvatar2;

  @NonNull
  public final CircleImageView inviteAvatar3;

  @NonNull
  public final CircleImageView inviteAvatar4;

  @NonNull
  public final CircleImageView inviteAvatar5;

  @NonNull
  public final TextView inviteBtn;

  @NonNull
  public final TextView inviteClose;

  @NonNull
  public final TextView inviteUserMessage;

  @NonNull
  public final TextView inviteVipMessage;

  /**
   * Private, so every instance has passed the nine lookups in bind first.
   */
  private DialogInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView inviteAvatar1, @NonNull CircleImageView inviteAvatar2,
      @NonNull CircleImageView inviteAvatar3, @NonNull CircleImageView inviteAvatar4,
      @NonNull CircleImageView inviteAvatar5, @NonNull TextView inviteBtn,
      @NonNull TextView inviteClose, @NonNull TextView inviteUserMessage,
      @NonNull TextView inviteVipMessage) {
    this.rootView = rootView;
    this.inviteAvatar1 = inviteAvatar1;
    this.inviteAvatar2 = inviteAvatar2;
    this.inviteAvatar3 = inviteAvatar3;
    this.inviteAvatar4 = inviteAvatar4;
    this.inviteAvatar5 = inviteAvatar5;
    this.inviteBtn = inviteBtn;
    this.inviteClose = inviteClose;
    this.inviteUserMessage = inviteUserMessage;
    this.inviteVipMessage = inviteVipMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the dialog root itself is returned; adding it to a
    // parent is a separate step.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    // Needs a non-null parent; attachToParent true with null fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Children are checked in alphabetical order of id name (avatars, then inviteBtn, inviteClose,
    // inviteUserMessage, inviteVipMessage), and the first null stops the search; if inviteAvatar2
    // and inviteClose are both missing, only inviteAvatar2 is reported.
    missingId: {
      id = R.id.inviteAvatar1;
      CircleImageView inviteAvatar1 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteAvatar1 == null) {
        break missingId;
      }

      id = R.id.inviteAvatar2;
      CircleImageView inviteAvatar2 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteAvatar2 == null) {
        break missingId;
      }

      id = R.id.inviteAvatar3;
      CircleImageView inviteAvatar3 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteAvatar3 == null) {
        break missingId;
      }

      id = R.id.inviteAvatar4;
      CircleImageView inviteAvatar4 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteAvatar4 == null) {
        break missingId;
      }

      id = R.id.inviteAvatar5;
      CircleImageView inviteAvatar5 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteAvatar5 == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      TextView inviteBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.inviteClose;
      TextView inviteClose = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteClose == null) {
        break missingId;
      }

      id = R.id.inviteUserMessage;
      TextView inviteUserMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteUserMessage == null) {
        break missingId;
      }

      id = R.id.inviteVipMessage;
      TextView inviteVipMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteVipMessage == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the root has to be a RelativeLayout or the
      // cast throws ClassCastException.
      return new DialogInviteBinding((RelativeLayout) rootView, inviteAvatar1, inviteAvatar2,
          inviteAvatar3, inviteAvatar4, inviteAvatar5, inviteBtn, inviteClose, inviteUserMessage,
          inviteVipMessage);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
