/*
 * Binds the adapter_vip_skip layout, a LinearLayout root with a LessonIconView and a title
 * TextView. inflate builds the tree and passes the root to bind, which looks up iconView, then
 * title, and throws naming the first one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VipSkipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final TextView title;

  private VipSkipItemBinding(@NonNull LinearLayout rootView, @NonNull LessonIconView iconView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned binding's root has no parent.
   */
  @NonNull
  public static VipSkipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipSkipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.adapter_vip_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipSkipItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If iconView is missing, the title lookup is skipped, so only R.id.iconView is reported even
    // when both are absent.
    missingId: {
      id = R.id.iconView;
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new VipSkipItemBinding((LinearLayout) rootView, iconView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
