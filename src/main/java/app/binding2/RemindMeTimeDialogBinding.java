/*
 * Wraps the dialog_remind_me_time layout: a LinearLayout root with two TextViews, backView and
 * save, and two WheelView pickers named hour and minute. inflate builds the tree and hands it to
 * bind, which finds the four children in field order and builds the binding only when none is
 * missing; otherwise it throws with the first absent view's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.wheelview.widget.WheelView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class RemindMeTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  /**
   * hour and minute share the WheelView type, so only their ids keep them apart; exchanging the
   * ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final TextView save;

  private RemindMeTimeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull TextView save) {
    this.rootView = rootView;
    this.backView = backView;
    this.hour = hour;
    this.minute = minute;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindMeTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemindMeTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_remind_me_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemindMeTimeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backView;
      TextView backView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) ViewBindings.findChildViewById(id, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = (WheelView) ViewBindings.findChildViewById(id, rootView);
      if (minute == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      return new RemindMeTimeDialogBinding((LinearLayout) rootView, backView, hour, minute, save);
    }
    // id names the lookup that broke out; if hour is missing, minute and save are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
