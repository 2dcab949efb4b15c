/*
 * Wraps the template_tkt layout, a RelativeLayout root with two required children: an
 * ExerciseBtnLayout and a PinyinLayout held in subjectLayout. The inflate overloads build the tree
 * and finish in bind. bind checks exerciseBtnLayout first and subjectLayout second, and throws a
 * NullPointerException naming the first missing one, so a returned binding holds both.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.PinyinLayout;

import app.util2.ViewBindings;

/**
 * View binding for layout 'template_tkt'.
 */
public final class TemplateTktBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final PinyinLayout subjectLayout;

  /**
   * Private; the only caller is bind, after both lookups have succeeded.
   */
  private TemplateTktBinding(@NonNull RelativeLayout rootView, @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull PinyinLayout subjectLayout) {
    this.rootView = rootView;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.subjectLayout = subjectLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTktBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTktBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root for the cast in bind.
    View root = inflater.inflate(R.layout.template_tkt, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTktBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      // The cast requires the view under this id to be a PinyinLayout; any other type throws
      // ClassCastException.
      PinyinLayout subjectLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      // Both children are non-null here, but the root cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TemplateTktBinding((RelativeLayout) rootView, exerciseBtnLayout, subjectLayout);
    }
    // Example: exerciseBtnLayout found and subjectLayout missing leaves id at R.id.subjectLayout,
    // so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
