/*
 * Binds the study_plan_item layout to its RelativeLayout root and two children, a tag container
 * and a value text. inflate builds the tree and passes it to bind. bind looks up planTagLayout,
 * then value, and builds the binding only if both exist; otherwise it throws with the resource
 * name of the first one missing.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StudyPlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout planTagLayout;

  @NonNull
  public final TextView value;

  private StudyPlanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout planTagLayout, @NonNull TextView value) {
    this.rootView = rootView;
    this.planTagLayout = planTagLayout;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is the separate addView step, which
    // throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.study_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyPlanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    missingId: {
      id = R.id.planTagLayout;
      LinearLayout planTagLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (planTagLayout == null) {
        break missingId;
      }

      // Reached only if planTagLayout was found, so when both are missing, planTagLayout is the id
      // reported.
      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root or throws ClassCastException.
      return new StudyPlanItemBinding((RelativeLayout) rootView, planTagLayout, value);
    }
    // getResourceName yields the package:type/entry form for the message, or throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
