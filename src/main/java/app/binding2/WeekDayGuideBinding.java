/*
 * Binds the week_day_guide layout, a RelativeLayout root holding an ImageView and a TextView, to
 * typed fields. inflate builds the tree and bind resolves both children, throwing with the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WeekDayGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView day;

  private WeekDayGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checked,
      @NonNull TextView day) {
    this.rootView = rootView;
    this.checked = checked;
    this.day = day;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekDayGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done below, so the root returned
    // is the layout's own.
    View root = inflater.inflate(R.layout.week_day_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // Each break leaves this block for the error path; full success returns from within.
    missingId: {
      id = R.id.checked;
      ImageView checked = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (checked == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other type throws ClassCastException here.
      return new WeekDayGuideBinding((RelativeLayout) rootView, checked, day);
    }
    // If checked is missing, for example, the message names checked and day is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
