/*
 * Binds vip_user_loop, a LinearLayout root holding a CircleImageView avatar and a nickname
 * TextView. inflate creates the tree and passes its root to bind, which finds the avatar then the
 * nickname and throws a NullPointerException naming the first missing one. userLoopLayout is the
 * root itself, so it and getRoot() return the same object.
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

public final class VipUserLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView userAvatarView;

  /**
   * Set from the root cast in bind, not from a child lookup, so it never triggers the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout userLoopLayout;

  @NonNull
  public final TextView userNickNameMessage;

  private VipUserLoopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView userAvatarView, @NonNull LinearLayout userLoopLayout,
      @NonNull TextView userNickNameMessage) {
    this.rootView = rootView;
    this.userAvatarView = userAvatarView;
    this.userLoopLayout = userLoopLayout;
    this.userNickNameMessage = userNickNameMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUserLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUserLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching afterwards with addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_user_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUserLoopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.userAvatarView;
      CircleImageView userAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (userAvatarView == null) {
        break missingId;
      }

      // Taken from the root without updating id, so a break on the next lookup still reports
      // userNickNameMessage correctly.
      LinearLayout userLoopLayout = (LinearLayout) rootView;

      id = R.id.userNickNameMessage;
      TextView userNickNameMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userNickNameMessage == null) {
        break missingId;
      }

      return new VipUserLoopBinding((LinearLayout) rootView, userAvatarView, userLoopLayout,
          userNickNameMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
