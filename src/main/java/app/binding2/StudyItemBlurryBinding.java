/*
 * Binds study_item_blurry, a LinearLayout holding two child views reached as plain View
 * references. inflate creates the tree, optionally attaches it and hands it to bind. bind requires
 * both children and throws, naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class StudyItemBlurryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View blurry1View;

  @NonNull
  public final View blurry2View;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private StudyItemBlurryBinding(@NonNull LinearLayout rootView, @NonNull View blurry1View,
      @NonNull View blurry2View) {
    this.rootView = rootView;
    this.blurry1View = blurry1View;
    this.blurry2View = blurry2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemBlurryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemBlurryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching, when requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.study_item_blurry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemBlurryBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    // blurry1View is checked before blurry2View, so when both are absent the error names
    // blurry1View and blurry2View is never searched.
    missingId: {
      id = R.id.blurry1View;
      View blurry1View = ViewBindings.findChildViewById(id, rootView);
      if (blurry1View == null) {
        break missingId;
      }

      id = R.id.blurry2View;
      View blurry2View = ViewBindings.findChildViewById(id, rootView);
      if (blurry2View == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new StudyItemBlurryBinding((LinearLayout) rootView, blurry1View, blurry2View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
