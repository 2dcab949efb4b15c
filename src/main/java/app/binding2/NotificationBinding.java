/*
 * Binds the f_notification layout, exposing only its LinearLayout root with no child views.
 * inflate creates the tree and bind wraps it, so the only failures are a null root or a root that
 * is not a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.f_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // No lookup touches rootView, so this check is what rejects null before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotificationBinding((LinearLayout) rootView);
  }
}
