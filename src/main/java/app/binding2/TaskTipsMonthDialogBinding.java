/*
 * Binds the month task-tips dialog layout dialog_task_tips_month, keeping a plain View and a
 * TextView found by id plus the LinearLayout root. inflate and bind are the only ways to get an
 * instance, and bind throws rather than return one with a missing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TaskTipsMonthDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dragView;

  @NonNull
  public final TextView tipsMessageView;

  private TaskTipsMonthDialogBinding(@NonNull LinearLayout rootView, @NonNull View dragView,
      @NonNull TextView tipsMessageView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.tipsMessageView = tipsMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTipsMonthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskTipsMonthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the layout root as the inflate result; the parent, when present, only
    // supplies layout params until the explicit add below.
    View root = inflater.inflate(R.layout.dialog_task_tips_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskTipsMonthDialogBinding bind(@NonNull View rootView) {
    // Each missing required child view breaks out to the exception below.
    int id;
    // dragView is checked first, so if both ids are missing the exception names dragView.
    missingId: {
      id = R.id.dragView;
      View dragView = ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.tipsMessageView;
      TextView tipsMessageView = ViewBindings.findChildViewById(id, rootView);
      if (tipsMessageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new TaskTipsMonthDialogBinding((LinearLayout) rootView, dragView, tipsMessageView);
    }
    // Only reached after a break, with id holding whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
