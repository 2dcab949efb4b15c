/*
 * Gives typed access to the five required children of the adapter_history_check_in layout, so
 * callers do not repeat ID lookups and casts. Both inflate overloads end in bind, which looks up
 * each child by ID in a fixed order. It then either builds the binding or throws with the name of
 * the first ID it could not find. Every field is final and set once in the private constructor, so
 * a binding always reflects the view tree it was built from.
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

public final class AdapterHistoryCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View actionPlanLine;

  @NonNull
  public final View actionPlanProgress;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView timeValue;

  private AdapterHistoryCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull View actionPlanLine, @NonNull View actionPlanProgress, @NonNull View emptyView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.actionPlanLine = actionPlanLine;
    this.actionPlanProgress = actionPlanProgress;
    this.emptyView = emptyView;
    this.itemLayout = itemLayout;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent's type
    // without attaching the view. Attaching happens below only when asked for, so attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_history_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryCheckInBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing ID. For example, if both action plan views resolve but emptyView does not,
    // id stays R.id.emptyView and the message names that view.
    missingId: {
      id = R.id.actionPlanLine;
      View actionPlanLine = ViewBindings.findChildViewById(id, rootView);
      if (actionPlanLine == null) {
        break missingId;
      }

      id = R.id.actionPlanProgress;
      View actionPlanProgress = ViewBindings.findChildViewById(id, rootView);
      if (actionPlanProgress == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // A null result passes the cast unchanged and is caught by the check below. A view with this
      // ID but of another class throws ClassCastException here instead.
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeValue == null) {
        break missingId;
      }

      // The root itself is cast, so the layout's top-level view must be a LinearLayout.
      return new AdapterHistoryCheckInBinding((LinearLayout) rootView, actionPlanLine,
          actionPlanProgress, emptyView, itemLayout, timeValue);
    }
    // getResourceName turns the int ID back into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
