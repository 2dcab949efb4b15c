/*
 * Binds layout layout_talk_contribute_top to a CircleImageView and an ImageView under a
 * FrameLayout root. inflate builds the tree and bind checks both IDs in order. bind returns a
 * binding only when both views exist, and otherwise throws a NullPointerException with the missing
 * entry's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LayoutTalkContributeTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView contributeTopAvatar;

  @NonNull
  public final ImageView contributeTopIcon;

  private LayoutTalkContributeTopBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView contributeTopAvatar, @NonNull ImageView contributeTopIcon) {
    this.rootView = rootView;
    this.contributeTopAvatar = contributeTopAvatar;
    this.contributeTopIcon = contributeTopIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkContributeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkContributeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_talk_contribute_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated layout, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTalkContributeTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contributeTopAvatar;
      // CircleImageView comes from com.jalvemex.library.view; a plain ImageView under this ID
      // fails the cast with ClassCastException.
      CircleImageView contributeTopAvatar =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (contributeTopAvatar == null) {
        break missingId;
      }

      id = R.id.contributeTopIcon;
      ImageView contributeTopIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (contributeTopIcon == null) {
        break missingId;
      }

      return new LayoutTalkContributeTopBinding((FrameLayout) rootView, contributeTopAvatar,
          contributeTopIcon);
    }
    // getResourceName resolves the failing int to its name for the message and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
