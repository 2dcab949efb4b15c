/*
 * Binds a list item layout whose RelativeLayout root contains a CircleImageView and a text view.
 * inflate builds the view and passes its root to bind. bind returns a binding only when both
 * children are found, and otherwise throws a NullPointerException naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class VisitorAvatarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so bind casts the found view to it, and a view of another type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final CircleImageView visitorAvatar;

  @NonNull
  public final TextView visitorTextView;

  private VisitorAvatarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView visitorAvatar, @NonNull TextView visitorTextView) {
    this.rootView = rootView;
    this.visitorAvatar = visitorAvatar;
    this.visitorTextView = visitorTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens in the next step only if requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_visitor_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visitorAvatar;
      CircleImageView visitorAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (visitorAvatar == null) {
        break missingId;
      }

      id = R.id.visitorTextView;
      TextView visitorTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (visitorTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces only after both children have
      // been found.
      return new VisitorAvatarItemBinding((RelativeLayout) rootView, visitorAvatar, visitorTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
