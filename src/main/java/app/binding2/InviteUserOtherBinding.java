/*
 * Binds a layout whose LinearLayout root holds a CircleImageView and a TextView into a holder with
 * typed fields. Both inflate overloads funnel into bind, which finds each child by ID. It then
 * either returns a populated instance or throws when a child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class InviteUserOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView otherAvatar;

  @NonNull
  public final TextView otherMessage;

  private InviteUserOtherBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView otherAvatar, @NonNull TextView otherMessage) {
    this.rootView = rootView;
    this.otherAvatar = otherAvatar;
    this.otherMessage = otherMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteUserOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteUserOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_user_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteUserOtherBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    // id always holds the ID last looked up, which lets the code after the block report which view
    // was absent.
    missingId: {
      id = R.id.otherAvatar;
      CircleImageView otherAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (otherAvatar == null) {
        break missingId;
      }

      id = R.id.otherMessage;
      TextView otherMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (otherMessage == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new InviteUserOtherBinding((LinearLayout) rootView, otherAvatar, otherMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
