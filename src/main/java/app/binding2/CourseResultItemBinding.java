/*
 * Binds the views of the course result item layout to typed fields. inflate builds the layout and
 * passes its root to bind, which finds the icon tag, lesson icon and title by id and stores them
 * with the root in a holder whose fields are all final. bind throws instead of returning a partial
 * holder, so every field of an instance is set, and the root must be a LinearLayout or the cast
 * fails.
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
import com.cylazo.course.view.LessonIconView;
import app.util2.ViewBindings;

public final class CourseResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTag;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final TextView title;

  private CourseResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTag,
      @NonNull LessonIconView iconView, @NonNull TextView title) {
    this.rootView = rootView;
    this.iconTag = iconTag;
    this.iconView = iconView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can shape the root's layout params, and attach
   * is always false there; when attachToParent is true the root is added with addView afterwards,
   * and bind runs either way.
   */
  @NonNull
  public static CourseResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Views are checked in field order. For example, with iconTag found and iconView missing, the
    // break leaves id at R.id.iconView, so the message names that resource and title is never
    // looked up.
    missingId: {
      id = R.id.iconTag;
      ImageView iconTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconTag == null) {
        break missingId;
      }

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

      return new CourseResultItemBinding((LinearLayout) rootView, iconTag, iconView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
