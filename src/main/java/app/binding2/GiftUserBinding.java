/*
 * Binds the adapter_gift_user layout: a LinearLayout root with an avatar, a box view and a number
 * TextView, each required. inflate produces the view tree, and bind resolves the three children in
 * the order avatar, box, number. bind throws with the name of the first missing id. The private
 * constructor sets the final fields once, so a binding always holds the views found at bind time.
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

public final class GiftUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView giftUserAvatarView;

  /**
   * Kept as plain View, so any view type under this id is accepted; bind applies no cast to it.
   */
  @NonNull
  public final View giftUserBoxView;

  @NonNull
  public final TextView giftUserNumView;

  private GiftUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView giftUserAvatarView, @NonNull View giftUserBoxView,
      @NonNull TextView giftUserNumView) {
    this.rootView = rootView;
    this.giftUserAvatarView = giftUserAvatarView;
    this.giftUserBoxView = giftUserBoxView;
    this.giftUserNumView = giftUserNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only and attachment is done by hand below. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_gift_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftUserBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.giftUserAvatarView;
      CircleImageView giftUserAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftUserAvatarView == null) {
        break missingId;
      }

      id = R.id.giftUserBoxView;
      View giftUserBoxView = ViewBindings.findChildViewById(id, rootView);
      if (giftUserBoxView == null) {
        break missingId;
      }

      id = R.id.giftUserNumView;
      TextView giftUserNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftUserNumView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new GiftUserBinding((LinearLayout) rootView, giftUserAvatarView, giftUserBoxView,
          giftUserNumView);
    }
    // Here id is whichever of the three lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
