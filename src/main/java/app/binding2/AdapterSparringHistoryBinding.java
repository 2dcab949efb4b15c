/*
 * Binds the adapter_sparring_history layout, exposing one rounded image, three star ImageViews and
 * two TextViews as typed, final fields. Inflation through either overload leads to bind, which is
 * also the entry point for a root inflated elsewhere. bind looks up the six children by ID in a
 * fixed order and builds the binding only when all are found. Otherwise it throws with the
 * resource name of the first one that is missing. Nothing in the class sets content on the views;
 * it only collects references for the caller.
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

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterSparringHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind requires the inflated root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView sparringHistoryItemImageView;

  /**
   * The three star views share one type and are distinguished only by their IDs and field names.
   */
  @NonNull
  public final ImageView sparringHistoryItemStar1View;

  @NonNull
  public final ImageView sparringHistoryItemStar2View;

  @NonNull
  public final ImageView sparringHistoryItemStar3View;

  @NonNull
  public final TextView sparringHistoryItemTimeView;

  @NonNull
  public final TextView sparringHistoryItemTitleView;

  /**
   * The three ImageView parameters are adjacent and interchangeable to the compiler, as are the
   * two TextViews. Argument order in bind must match this list exactly.
   */
  private AdapterSparringHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView sparringHistoryItemImageView,
      @NonNull ImageView sparringHistoryItemStar1View,
      @NonNull ImageView sparringHistoryItemStar2View,
      @NonNull ImageView sparringHistoryItemStar3View,
      @NonNull TextView sparringHistoryItemTimeView,
      @NonNull TextView sparringHistoryItemTitleView) {
    this.rootView = rootView;
    this.sparringHistoryItemImageView = sparringHistoryItemImageView;
    this.sparringHistoryItemStar1View = sparringHistoryItemStar1View;
    this.sparringHistoryItemStar2View = sparringHistoryItemStar2View;
    this.sparringHistoryItemStar3View = sparringHistoryItemStar3View;
    this.sparringHistoryItemTimeView = sparringHistoryItemTimeView;
    this.sparringHistoryItemTitleView = sparringHistoryItemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSparringHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the view is returned detached and has no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSparringHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params for that
    // parent type. The explicit addView below then attaches it on request, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_sparring_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSparringHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block by break skips the constructor call and falls through to the error path.
    // id still holds the ID of whichever lookup returned null.
    missingId: {
      id = R.id.sparringHistoryItemImageView;
      RoundedImageView sparringHistoryItemImageView =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemImageView == null) {
        break missingId;
      }

      id = R.id.sparringHistoryItemStar1View;
      ImageView sparringHistoryItemStar1View =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemStar1View == null) {
        break missingId;
      }

      id = R.id.sparringHistoryItemStar2View;
      ImageView sparringHistoryItemStar2View =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemStar2View == null) {
        break missingId;
      }

      id = R.id.sparringHistoryItemStar3View;
      // If the first two stars resolve but this one does not, id remains
      // R.id.sparringHistoryItemStar3View. The message then names it, and the time and title
      // lookups never run.
      ImageView sparringHistoryItemStar3View =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemStar3View == null) {
        break missingId;
      }

      id = R.id.sparringHistoryItemTimeView;
      TextView sparringHistoryItemTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemTimeView == null) {
        break missingId;
      }

      id = R.id.sparringHistoryItemTitleView;
      TextView sparringHistoryItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryItemTitleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new AdapterSparringHistoryBinding((LinearLayout) rootView,
          sparringHistoryItemImageView, sparringHistoryItemStar1View, sparringHistoryItemStar2View,
          sparringHistoryItemStar3View, sparringHistoryItemTimeView, sparringHistoryItemTitleView);
    }
    // Converts the failing int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
