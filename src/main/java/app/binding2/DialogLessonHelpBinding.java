/*
 * Binds the layout R.layout.dialog_lesson_help to its LinearLayout root and three children, two
 * TextViews and a LinearLayout. Both inflate methods inflate without attaching, add the root to a
 * parent only when asked, and then call bind. bind looks up the ids in order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class DialogLessonHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonHelpClose;

  /**
   * Unlike the two TextView fields, this one is a LinearLayout, and bind casts the found view to
   * that type.
   */
  @NonNull
  public final LinearLayout lessonHelpEmpty;

  @NonNull
  public final TextView lessonHelpValue;

  private DialogLessonHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lessonHelpClose, @NonNull LinearLayout lessonHelpEmpty,
      @NonNull TextView lessonHelpValue) {
    this.rootView = rootView;
    this.lessonHelpClose = lessonHelpClose;
    this.lessonHelpEmpty = lessonHelpEmpty;
    this.lessonHelpValue = lessonHelpValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLessonHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLessonHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_lesson_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLessonHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lessonHelpClose;
      TextView lessonHelpClose = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonHelpClose == null) {
        break missingId;
      }

      // If lessonHelpClose was found but this lookup is null, id is R.id.lessonHelpEmpty when the
      // block is left, and lessonHelpValue is never looked up.
      id = R.id.lessonHelpEmpty;
      LinearLayout lessonHelpEmpty = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonHelpEmpty == null) {
        break missingId;
      }

      id = R.id.lessonHelpValue;
      TextView lessonHelpValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonHelpValue == null) {
        break missingId;
      }

      return new DialogLessonHelpBinding((LinearLayout) rootView, lessonHelpClose, lessonHelpEmpty,
          lessonHelpValue);
    }
    // Reached only after a break, with id holding the failed lookup; the resource name makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
