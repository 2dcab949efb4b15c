/*
 * Binds the activity_guide_study_time layout, with a RelativeLayout root, to its ok TextView and
 * timeContent LinearLayout; both are required and found by id in bind, to which the inflate
 * overloads delegate.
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

public final class GuideStudyTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout timeContent;

  private GuideStudyTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ok,
      @NonNull LinearLayout timeContent) {
    this.rootView = rootView;
    this.ok = ok;
    this.timeContent = timeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStudyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the inflater does not apply the root's
    // own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStudyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_study_time, parent, false);
    // attachToParent true requires a non-null parent. The inflate call above never attaches, so
    // this is the only place the root gets added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStudyTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ok is looked up first, so if both ids are missing the exception names ok.
      id = R.id.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ok == null) {
        break missingId;
      }

      id = R.id.timeContent;
      LinearLayout timeContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeContent == null) {
        break missingId;
      }

      // Reached only with both views non-null; the cast requires a RelativeLayout root.
      return new GuideStudyTimeBinding((RelativeLayout) rootView, ok, timeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
