/*
 * Inflates the exercise_template layout, or wraps an existing view, and exposes its LinearLayout
 * root and the actionImage child as final fields. Both inflate overloads funnel into bind, so the
 * single lookup there decides whether a binding is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

/**
 * View binding for layout 'exercise_template'.
 */
public final class ExerciseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionImage;

  private ExerciseTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImage) {
    this.rootView = rootView;
    this.actionImage = actionImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTemplateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.actionImage;
      // The cast throws ClassCastException if the view with this id is not an ImageView.
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      return new ExerciseTemplateBinding((LinearLayout) rootView, actionImage);
    }
    // Reached only on a miss: id still holds the failed lookup's id, and its resource name, of the
    // form package:id/actionImage, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
