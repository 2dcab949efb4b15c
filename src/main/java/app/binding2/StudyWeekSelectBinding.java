/*
 * Binds the adapter_study_week_select row, exposing its one required TextView as value beside the
 * LinearLayout root; inflate builds the row, and bind checks for that child directly, without a
 * labelled block.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewBindings;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class StudyWeekSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView value;

  private StudyWeekSelectBinding(LinearLayout rootView, TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StudyWeekSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudyWeekSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_study_week_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudyWeekSelectBinding bind(View rootView) {
    // A null result means no view was found under R.id.value; the error below then names that id
    // via getResourceName.
    TextView value = (TextView) ViewBindings.findChildViewById(R.id.value, rootView);
    if (value == null) {
      final String missingId =
          rootView.getResources().getResourceName(R.id.value);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the child check passes.
    return new StudyWeekSelectBinding((LinearLayout) rootView, value);
  }
}
