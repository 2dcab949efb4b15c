/*
 * Inflates the layout_course_result_item layout, or wraps an existing view, and binds its
 * LinearLayout root plus two required ImageViews, icon and iconTag, and a title TextView. inflate
 * creates the tree and delegates to bind, which resolves the three ids in order and only then
 * builds the immutable binding.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_course_result_item'.
 */
public final class LayoutCourseResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final TextView title;

  private LayoutCourseResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull ImageView iconTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconTag = iconTag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params and returns
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_course_result_item, parent, false);
    // A true flag with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseResultItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null and breaks out, the throw
    // below names exactly that view.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconTag;
      ImageView iconTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new LayoutCourseResultItemBinding((LinearLayout) rootView, icon, iconTag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
