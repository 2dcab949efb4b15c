/*
 * Wraps one inflated adapter_check_in_calendar layout, holding its LinearLayout root and five
 * children as public final fields. inflate builds the tree and hands it to bind, which looks the
 * five ids up in declaration order and constructs the binding only when every one is found.
 * Otherwise it throws with the name of the first absent id.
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

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * A view binding for the adapter_check_in_calendar layout file.
 */
public final class CheckInCalendarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionPlanLine, actionPlanProgress and emptyView are typed as plain View, so bind stores them
   * without a cast and accepts any widget class under those ids.
   */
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

  private CheckInCalendarItemBinding(@NonNull LinearLayout rootView,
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
  public static CheckInCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create the root's layout params
    // from parent. The manual addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_check_in_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInCalendarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionPlanLine;
      View actionPlanLine = ViewBindings.findChildViewById(id, rootView);
      if (actionPlanLine == null) {
        break missingId;
      }

      // If actionPlanLine is found but actionPlanProgress is not, the break leaves id equal to
      // R.id.actionPlanProgress, and emptyView, itemLayout and timeValue are never looked up.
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
      // A view under itemLayout that is not a RelativeLayout fails this cast with
      // ClassCastException, not with the missing-view exception below.
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeValue == null) {
        break missingId;
      }

      return new CheckInCalendarItemBinding((LinearLayout) rootView, actionPlanLine,
          actionPlanProgress, emptyView, itemLayout, timeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
