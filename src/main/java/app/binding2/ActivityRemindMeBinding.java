/*
 * Wraps the remind-me screen layout for typed access. inflate builds the view tree from
 * R.layout.activity_remind_me and passes its root to bind. bind looks up six child views by id and
 * stores them in final public fields, so callers use those fields and getRoot instead of searching
 * by id. If any of the six ids is missing, bind throws rather than return a partly filled binding.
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

import com.jalvemex.library.view.wheelview.widget.WheelView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityRemindMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final TextView save;

  /**
   * Private, so bind is the only way to create an instance; every instance therefore holds six
   * non-null views found under one root.
   */
  private ActivityRemindMeBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull TextView repeat,
      @NonNull RelativeLayout repeatLayout, @NonNull TextView save) {
    this.rootView = rootView;
    this.backView = backView;
    this.hour = hour;
    this.minute = minute;
    this.repeat = repeat;
    this.repeatLayout = repeatLayout;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML get no parent params
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params; attaching is done by
    // hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_remind_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindMeBinding bind(@NonNull View rootView) {
    // id always holds the id last looked up, so a break names the view that was missing. Lookups
    // run in the order below, and only the first missing view is reported.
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

      id = R.id.repeat;
      TextView repeat = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      RelativeLayout repeatLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root view throws
      // ClassCastException here.
      return new ActivityRemindMeBinding((LinearLayout) rootView, backView, hour, minute, repeat,
          repeatLayout, save);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
