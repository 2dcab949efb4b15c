/*
 * Binds one avatar item built from R.layout.adapter_avatar; note that the layout's name differs
 * from this class's name. bind finds four children by id: the round avatar image, two spacers and
 * a selection image. It returns the binding only if every one is present, and otherwise throws,
 * naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatarView;

  /**
   * The androidx legacy Space, not android.widget.Space; the cast in bind expects this class.
   */
  @NonNull
  public final Space leftAvatarEmpty;

  @NonNull
  public final Space rightAvatarEmpty;

  @NonNull
  public final ImageView selectView;

  /**
   * Private, so instances only come from bind after all four lookups succeed.
   */
  private AvatarItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatarView,
      @NonNull Space leftAvatarEmpty, @NonNull Space rightAvatarEmpty,
      @NonNull ImageView selectView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.leftAvatarEmpty = leftAvatarEmpty;
    this.rightAvatarEmpty = rightAvatarEmpty;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, the addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.avatarView;
      CircleImageView avatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.leftAvatarEmpty;
      // If the XML declares a different Space class for this id, this cast throws
      // ClassCastException.
      Space leftAvatarEmpty = (Space) ViewBindings.findChildViewById(id, rootView);
      if (leftAvatarEmpty == null) {
        break missingId;
      }

      id = R.id.rightAvatarEmpty;
      Space rightAvatarEmpty = (Space) ViewBindings.findChildViewById(id, rootView);
      if (rightAvatarEmpty == null) {
        break missingId;
      }

      id = R.id.selectView;
      ImageView selectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      // Assumes the root of adapter_avatar is a LinearLayout; another root type throws
      // ClassCastException here.
      return new AvatarItemBinding((LinearLayout) rootView, avatarView, leftAvatarEmpty,
          rightAvatarEmpty, selectView);
    }
    // Reports the first missing view by its resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
