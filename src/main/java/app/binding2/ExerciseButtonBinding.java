/*
 * Binds the exercise button layout: either inflate overload loads it and passes the root to bind,
 * which looks up three required children by ID and builds the binding only if all exist. Otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ExerciseButtonBinding implements ViewBinding {
  /**
   * Same object as btnView; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final LinearLayout btnView;

  public final TextView exerciseBtn;

  public final ImageView exerciseTrIcon;

  public final RelativeLayout exerciseTrLayout;

  private ExerciseButtonBinding(LinearLayout rootView, LinearLayout btnView, TextView exerciseBtn,
      ImageView exerciseTrIcon, RelativeLayout exerciseTrLayout) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.exerciseBtn = exerciseBtn;
    this.exerciseTrIcon = exerciseTrIcon;
    this.exerciseTrLayout = exerciseTrLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExerciseButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExerciseButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // False is passed so the inflater returns the button layout itself rather than the parent;
    // attaching happens through addView below when asked.
    View root = inflater.inflate(R.layout.layout_exercise_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException ahead of any missing-view error.
   */
  public static ExerciseButtonBinding bind(View rootView) {
    // The root view itself is the button view.
    LinearLayout btnView = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.exerciseBtn;
      TextView exerciseBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtn == null) {
        break missingId;
      }

      id = R.id.exerciseTrIcon;
      ImageView exerciseTrIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (exerciseTrIcon == null) {
        break missingId;
      }

      // Last lookup; only when it is non-null does control reach the return.
      id = R.id.exerciseTrLayout;
      RelativeLayout exerciseTrLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseTrLayout == null) {
        break missingId;
      }

      return new ExerciseButtonBinding((LinearLayout) rootView, btnView, exerciseBtn, exerciseTrIcon,
          exerciseTrLayout);
    }
    // Only reached through a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
