/*
 * Binds the task_center_item layout, a LinearLayout root with a seek bar, two SCTextViews and
 * three image views. The root itself doubles as boxLayout, so only six children are looked up by
 * id. inflate builds the tree and passes it to bind, which returns the binding when all six are
 * found and otherwise throws with the resource name of the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final ImageView boxTipsView;

  @NonNull
  public final SCTextView boxTitleView;

  @NonNull
  public final ImageView boxView;

  @NonNull
  public final SCTextView percentView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView tagView;

  private TaskCenterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxLayout,
      @NonNull ImageView boxTipsView, @NonNull SCTextView boxTitleView,
      @NonNull ImageView boxView, @NonNull SCTextView percentView, @NonNull SeekBar seekBar,
      @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.boxTipsView = boxTipsView;
    this.boxTitleView = boxTitleView;
    this.boxView = boxView;
    this.percentView = percentView;
    this.seekBar = seekBar;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attachment is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCenterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Taken from the root rather than found by id, so this step cannot break out of the block; a
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout boxLayout = (LinearLayout) rootView;

      // The first id that can be missing; if it is, id holds R.id.boxTipsView at the break and the
      // five later lookups are skipped.
      id = R.id.boxTipsView;
      ImageView boxTipsView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (boxTipsView == null) {
        break missingId;
      }

      id = R.id.boxTitleView;
      SCTextView boxTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (boxTitleView == null) {
        break missingId;
      }

      id = R.id.boxView;
      ImageView boxView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.percentView;
      SCTextView percentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tagView;
      ImageView tagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (tagView == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as boxLayout, matching the private
      // constructor's parameter order.
      return new TaskCenterItemBinding((LinearLayout) rootView, boxLayout, boxTipsView, boxTitleView,
          boxView, percentView, seekBar, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
