/*
 * Binds the lesson_icon layout, a FrameLayout holding an image, a plain view named iconAlpha and
 * an SCTextView. Inflating creates the tree, and bind looks up the three children by id in order,
 * returning the binding or throwing with the resource name of the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as View, so bind applies no cast to whatever element carries this id.
   */
  @NonNull
  public final View iconAlpha;

  @NonNull
  public final SCTextView iconTextView;

  private LessonIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull View iconAlpha, @NonNull SCTextView iconTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconAlpha = iconAlpha;
    this.iconTextView = iconTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the next step, and only when
    // asked for.
    View root = inflater.inflate(R.layout.lesson_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run icon, iconAlpha, iconTextView; if iconAlpha is missing, id is R.id.iconAlpha at
    // the break and iconTextView is never looked up.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconAlpha;
      View iconAlpha = ViewBindings.findChildViewById(id, rootView);
      if (iconAlpha == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      SCTextView iconTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (iconTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new LessonIconBinding((FrameLayout) rootView, icon, iconAlpha, iconTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
