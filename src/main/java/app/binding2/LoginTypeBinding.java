/*
 * Gives typed access to the back button, title, content area and visitor avatar and name of the
 * activity_login_type layout. Both inflate overloads end in bind, which finds each view by id and
 * throws on the first one missing. The root must be a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind; the private constructor keeps a half-bound object from existing.
 */
public final class LoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final CircleImageView visitorAvatar;

  @NonNull
  public final LinearLayout visitorLayout;

  @NonNull
  public final TextView visitorName;

  private LoginTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout contentLayout, @NonNull TextView typeTitle,
      @NonNull CircleImageView visitorAvatar, @NonNull LinearLayout visitorLayout,
      @NonNull TextView visitorName) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.typeTitle = typeTitle;
    this.visitorAvatar = visitorAvatar;
    this.visitorLayout = visitorLayout;
    this.visitorName = visitorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so the return value is
    // always this layout's root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.visitorAvatar;
      CircleImageView visitorAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (visitorAvatar == null) {
        break missingId;
      }

      id = R.id.visitorLayout;
      LinearLayout visitorLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (visitorLayout == null) {
        break missingId;
      }

      id = R.id.visitorName;
      TextView visitorName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (visitorName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; casting the root throws a
      // ClassCastException if it is not a LinearLayout.
      return new LoginTypeBinding((LinearLayout) rootView, back, contentLayout, typeTitle,
          visitorAvatar, visitorLayout, visitorName);
    }
    // For example, a layout without visitorName fails on the last lookup, and the message reports
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
