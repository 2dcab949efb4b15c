/*
 * Binds layout_study_time, a LinearLayout with an ImageView icon and a TextView value. inflate
 * builds the tree detached, adds it to the parent only on request, then calls bind. bind finds
 * both children by id and throws with the resource name of the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StudyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private StudyTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_study_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyTimeBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      // If the view with this id is not an ImageView, the cast fails with ClassCastException,
      // which is a different error from the missing-view exception below.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new StudyTimeBinding((LinearLayout) rootView, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
