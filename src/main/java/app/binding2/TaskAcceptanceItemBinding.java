/*
 * Binds the task_acceptance_item layout, whose root is a LinearLayout exposed both as the root and
 * as boxLayout. inflate creates the tree detached, optionally adds it to a parent, and then calls
 * bind. bind casts the root first and then looks up five required children in order, throwing with
 * the first missing child's resource name. All fields are final and set once by the private
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TaskAcceptanceItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This refers to the same object as rootView, so getRoot() and boxLayout always return the same
   * view.
   */
  public final LinearLayout boxLayout;

  public final SCTextView boxTitleView;

  public final LottieAnimationView boxView;

  public final LottieAnimationView iconView;

  public final SCTextView percentView;

  public final SeekBar seekBar;

  private TaskAcceptanceItemBinding(LinearLayout rootView,
      LinearLayout boxLayout, SCTextView boxTitleView,
      LottieAnimationView boxView, LottieAnimationView iconView,
      SCTextView percentView, SeekBar seekBar) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.boxTitleView = boxTitleView;
    this.boxView = boxView;
    this.iconView = iconView;
    this.percentView = percentView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaskAcceptanceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaskAcceptanceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the layout's own root is returned and passed to bind. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.task_acceptance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskAcceptanceItemBinding bind(View rootView) {
    int id;
    // boxLayout needs no lookup or null check, so its cast is the first step. A root that is not a
    // LinearLayout throws ClassCastException before any missing-ID check runs, and id is not yet
    // assigned at that point.
    missingId: {
      // The root view itself is the box layout
      LinearLayout boxLayout = (LinearLayout) rootView;

      id = R.id.boxTitleView;
      SCTextView boxTitleView = ViewBindings.findChildViewById(id, rootView);
      if (boxTitleView == null) {
        break missingId;
      }

      id = R.id.boxView;
      LottieAnimationView boxView = ViewBindings.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.iconView;
      LottieAnimationView iconView = ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.percentView;
      SCTextView percentView = ViewBindings.findChildViewById(id, rootView);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here. This cannot fail, because the earlier
      // boxLayout cast already succeeded on the same object.
      return new TaskAcceptanceItemBinding((LinearLayout) rootView, boxLayout, boxTitleView,
          boxView, iconView, percentView, seekBar);
    }
    // This point is reached only by a break, after id has been set by a lookup, so the name always
    // matches a child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
