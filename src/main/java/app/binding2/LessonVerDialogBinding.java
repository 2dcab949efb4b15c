/*
 * Binds the dialog_lesson_ver layout, whose root is a FrameLayout, to a title, a content text, an
 * icon and a line view. Both inflate methods pass the inflated root to bind. bind resolves the
 * four IDs in order and either constructs the holder or throws for the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonVerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleView;

  private LessonVerDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView iconView, @NonNull View lineView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonVerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonVerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the FrameLayout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_lesson_ver, parent, false);
    // Requires parent non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonVerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // No cast here, so only absence can make this step fail, not the view's type.
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      // Example: if contentView, iconView and lineView are all found but titleView is not, id
      // remains R.id.titleView and the exception names it.
      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new LessonVerDialogBinding((FrameLayout) rootView, contentView, iconView, lineView,
          titleView);
    }
    // Only a break reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
