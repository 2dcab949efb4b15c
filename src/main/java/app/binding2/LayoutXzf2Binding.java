/*
 * Binds the layout_xzf2 layout, a RelativeLayout root with one required child of type
 * ExerciseBtnLayout. Both inflate overloads end in bind. bind either returns the binding or throws
 * a NullPointerException naming exerciseBtnLayout when that child cannot be found.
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
 * View binding for layout 'layout_xzf2'.
 */
public final class LayoutXzf2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  /**
   * Called only from bind, once the single lookup has succeeded.
   */
  private LayoutXzf2Binding(@NonNull RelativeLayout rootView, @NonNull ExerciseBtnLayout exerciseBtnLayout) {
    this.rootView = rootView;
    this.exerciseBtnLayout = exerciseBtnLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutXzf2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutXzf2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_xzf2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutXzf2Binding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.exerciseBtnLayout;
      // With only one lookup, any failure in this block is reported against
      // R.id.exerciseBtnLayout.
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new LayoutXzf2Binding((RelativeLayout) rootView, exerciseBtnLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
