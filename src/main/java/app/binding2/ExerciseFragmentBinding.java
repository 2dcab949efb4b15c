/*
 * Inflates the exercise_fragment layout, or wraps an already inflated one, and keeps typed
 * references to its RelativeLayout root and its exerciseBtnLayout child. Both inflate overloads
 * end in bind, which either returns a complete binding or throws.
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

import app.util2.ViewBindings;

/**
 * View binding for layout 'exercise_fragment'.
 */
public final class ExerciseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  private ExerciseFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ExerciseBtnLayout exerciseBtnLayout) {
    this.rootView = rootView;
    this.exerciseBtnLayout = exerciseBtnLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, not parent, and
    // still applies the parent's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.exercise_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // A null lookup breaks out of this block to the throw below.
    missingId: {
      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      return new ExerciseFragmentBinding((RelativeLayout) rootView, exerciseBtnLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
