/*
 * Inflates an options item layout and binds its root RelativeLayout to an ImageView and a
 * LinearLayout. Both inflate overloads funnel into bind, which finds the two children by id. It
 * returns a binding only when both exist and otherwise throws a NullPointerException carrying the
 * missing id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class OptionsItemXsdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout imageViewLayout;

  private OptionsItemXsdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout imageViewLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewLayout = imageViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsItemXsdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsItemXsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; the parent only supplies
    // layout params. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_options_item_xsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsItemXsdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // id tracks the current lookup. If imageView is missing it is reported; if only
    // imageViewLayout is missing, that one is named instead.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLayout;
      LinearLayout imageViewLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (imageViewLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or a subclass for this cast to succeed.
      return new OptionsItemXsdBinding((RelativeLayout) rootView, imageView, imageViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
