/*
 * Builds the adapter_ai_lesson_teacher layout and binds it. inflate creates the view tree from
 * that layout and passes its root to bind. bind looks up the three required child views by id and
 * stores them, with the LinearLayout root, in an immutable binding. Callers either inflate a fresh
 * tree or call bind on a tree they already have, and a missing child aborts with a
 * NullPointerException naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiLessonTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView aiLessonTeacherImageView;

  @NonNull
  public final TextView aiLessonTeacherNameView;

  @NonNull
  public final RelativeLayout itemView;

  private AiLessonTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView aiLessonTeacherImageView,
      @NonNull TextView aiLessonTeacherNameView, @NonNull RelativeLayout itemView) {
    this.rootView = rootView;
    this.aiLessonTeacherImageView = aiLessonTeacherImageView;
    this.aiLessonTeacherNameView = aiLessonTeacherNameView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done by hand below, so with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_ai_lesson_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aiLessonTeacherImageView;
      // A view found under this id but of another class fails the cast with ClassCastException
      // rather than being reported as missing.
      RoundedImageView aiLessonTeacherImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTeacherImageView == null) {
        break missingId;
      }

      id = R.id.aiLessonTeacherNameView;
      TextView aiLessonTeacherNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTeacherNameView == null) {
        break missingId;
      }

      id = R.id.itemView;
      RelativeLayout itemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after all
      // three lookups have passed.
      return new AiLessonTeacherBinding((LinearLayout) rootView, aiLessonTeacherImageView,
          aiLessonTeacherNameView, itemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
