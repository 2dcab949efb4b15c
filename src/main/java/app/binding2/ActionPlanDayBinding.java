/*
 * Gives typed access to the two text views of the action_plan_day layout, so callers need no id
 * lookups of their own. Both inflate overloads hand the inflated root to bind, and bind can also
 * wrap a view that was inflated elsewhere. Each field is set once, in the private constructor,
 * from views that bind has already found and checked for null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class ActionPlanDayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dayTitle;

  public final TextView dayValue;

  private ActionPlanDayBinding(LinearLayout rootView, TextView dayTitle, TextView dayValue) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.dayValue = dayValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionPlanDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionPlanDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply only layout params; the addView below
    // does the attaching, so passing true for attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.action_plan_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionPlanDayBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // The labeled block makes each failed lookup skip the constructor call, with id still set to
    // the lookup that failed; if dayValue is absent, id is R.id.dayValue when the error message is
    // built.
    missingId: {
      id = R.id.dayTitle;
      TextView dayTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.dayValue;
      TextView dayValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dayValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActionPlanDayBinding((LinearLayout) rootView, dayTitle, dayValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
