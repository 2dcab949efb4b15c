/*
 * Binds the week_day layout, a RelativeLayout root holding a check image and a day text. The
 * inflate overloads inflate it and call bind. bind finds both children and returns the binding, or
 * throws naming the missing one.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Its root is a RelativeLayout, and getRoot returns that type.
 */
public final class WeekDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView day;

  private WeekDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checked,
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
  public static WeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekDayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.checked;
      ImageView checked = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (checked == null) {
        break missingId;
      }

      id = R.id.day;
      // Checked only after the image, so if both are absent the error names R.id.checked, not
      // R.id.day.
      TextView day = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (day == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout root is another class.
      return new WeekDayBinding((RelativeLayout) rootView, checked, day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
