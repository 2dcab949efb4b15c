/*
 * Gives typed access to the task_item layout: two ImageViews and two SCTextViews under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves the four ids in
 * order, stops at the first one missing, and otherwise returns a holder of final references into
 * that tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFinishedView;

  @NonNull
  public final ImageView itemIconView;

  /**
   * Typed as the custom SCTextView, so the view under this id must be of that class, or a
   * subclass, for bind to succeed.
   */
  @NonNull
  public final SCTextView itemTaskView;

  @NonNull
  public final SCTextView itemTextView;

  /**
   * Private. bind calls it only after all four lookups succeed.
   */
  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemFinishedView,
      @NonNull ImageView itemIconView, @NonNull SCTextView itemTaskView,
      @NonNull SCTextView itemTextView) {
    this.rootView = rootView;
    this.itemFinishedView = itemFinishedView;
    this.itemIconView = itemIconView;
    this.itemTaskView = itemTaskView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets neither layout parameters from a container nor
   * attachment.
   */
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets LayoutInflater size the root from it without attaching. The addView
    // below attaches it only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The lookup order is itemFinishedView, itemIconView, itemTaskView, itemTextView. If only
    // itemTaskView is missing, the first two are found, id becomes R.id.itemTaskView, and
    // itemTextView is not looked up.
    missingId: {
      id = R.id.itemFinishedView;
      ImageView itemFinishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemFinishedView == null) {
        break missingId;
      }

      id = R.id.itemIconView;
      ImageView itemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemIconView == null) {
        break missingId;
      }

      id = R.id.itemTaskView;
      // A view of another class under this id fails the cast with ClassCastException instead of
      // the missing-view error.
      SCTextView itemTaskView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTaskView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      SCTextView itemTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TaskItemBinding((LinearLayout) rootView, itemFinishedView, itemIconView,
          itemTaskView, itemTextView);
    }
    // getResourceName gives the package:type/entry name of the failing id. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
