/*
 * Gives typed access to the dialog_sparring_start layout: three TextViews and one plain View under
 * a LinearLayout root. bind resolves the four children in a fixed order and constructs the binding
 * only once all are found. inflate is a shortcut that creates the tree first. The fields are
 * final, so a binding always points at the views it was built with.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogSparringStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sparringStartContentView;

  @NonNull
  public final TextView sparringStartLeftView;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View sparringStartLineView;

  @NonNull
  public final TextView sparringStartRightView;

  private DialogSparringStartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sparringStartContentView, @NonNull TextView sparringStartLeftView,
      @NonNull View sparringStartLineView, @NonNull TextView sparringStartRightView) {
    this.rootView = rootView;
    this.sparringStartContentView = sparringStartContentView;
    this.sparringStartLeftView = sparringStartLeftView;
    this.sparringStartLineView = sparringStartLineView;
    this.sparringStartRightView = sparringStartRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent-derived LayoutParams; the caller decides where it
   * goes.
   */
  @NonNull
  public static DialogSparringStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSparringStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sparring_start, parent, false);
    // Attaching after inflation, not inside inflate, keeps root as the tree's own root instead of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSparringStartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.sparringStartContentView;
      TextView sparringStartContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringStartContentView == null) {
        break missingId;
      }

      id = R.id.sparringStartLeftView;
      TextView sparringStartLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringStartLeftView == null) {
        break missingId;
      }

      id = R.id.sparringStartLineView;
      // No cast here, unlike the other lookups, so only absence can fail this step.
      View sparringStartLineView = ViewBindings.findChildViewById(id, rootView);
      if (sparringStartLineView == null) {
        break missingId;
      }

      id = R.id.sparringStartRightView;
      TextView sparringStartRightView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringStartRightView == null) {
        break missingId;
      }

      return new DialogSparringStartBinding((LinearLayout) rootView, sparringStartContentView,
          sparringStartLeftView, sparringStartLineView, sparringStartRightView);
    }
    // If sparringStartLeftView alone is missing, id was last set at that lookup and the message
    // names it; later ids were never assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
