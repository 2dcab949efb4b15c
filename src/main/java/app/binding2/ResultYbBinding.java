/*
 * Binds the result_yb layout, a LinearLayout root holding a name TextView and a RunningTextView,
 * to typed final fields. Inflation goes through the two-step inflate-then-bind path. bind throws a
 * NullPointerException naming whichever of the two IDs it fails to find first.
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
import com.cylazo.course.view.RunningTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>result_yb.xml</code>
 */
public final class ResultYbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RunningTextView runningTextView;

  private ResultYbBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull RunningTextView runningTextView) {
    this.rootView = rootView;
    this.name = name;
    this.runningTextView = runningTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultYbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultYbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, then added to the parent by hand only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.result_yb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultYbBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.runningTextView;
      // If a view with this ID is not a RunningTextView, the cast throws ClassCastException before
      // the null check is reached.
      RunningTextView runningTextView =
          (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (runningTextView == null) {
        break missingId;
      }

      return new ResultYbBinding((LinearLayout) rootView, name, runningTextView);
    }
    // Here id holds R.id.name when the first lookup missed, or R.id.runningTextView when only the
    // second one did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
