/*
 * Binds the adapter_invite_list layout, exposing its avatar, name and time children as typed
 * fields of a LinearLayout-rooted binding. inflate creates the tree and passes it to bind. bind
 * checks the three ids in that order and builds the instance only when all resolve. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class InviteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView inviteListAvatar;

  @NonNull
  public final TextView inviteListName;

  @NonNull
  public final TextView inviteListTime;

  /**
   * Private, so bind is the only source of instances and each field is known to be non-null.
   */
  private InviteListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView inviteListAvatar, @NonNull TextView inviteListName,
      @NonNull TextView inviteListTime) {
    this.rootView = rootView;
    this.inviteListAvatar = inviteListAvatar;
    this.inviteListName = inviteListName;
    this.inviteListTime = inviteListTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.inviteListAvatar;
      // Cast to CircleImageView, so a view of another class under this id fails the cast rather
      // than the null check.
      CircleImageView inviteListAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (inviteListAvatar == null) {
        break missingId;
      }

      id = R.id.inviteListName;
      TextView inviteListName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteListName == null) {
        break missingId;
      }

      id = R.id.inviteListTime;
      TextView inviteListTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inviteListTime == null) {
        break missingId;
      }

      return new InviteListBinding((LinearLayout) rootView, inviteListAvatar, inviteListName,
          inviteListTime);
    }
    // With only inviteListTime missing, the avatar and name lookups succeed and id holds
    // R.id.inviteListTime here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
