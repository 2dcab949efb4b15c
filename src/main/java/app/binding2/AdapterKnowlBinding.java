/*
 * Wraps the adapter_knowl layout so callers get typed references to its six required child views
 * instead of looking them up by ID. Callers either use an inflate overload, which inflates the
 * layout and hands the new root to bind, or pass an already inflated root straight to bind. bind
 * looks up each child in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws, naming the first ID that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterKnowlBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View bottomView;

  public final LinearLayout itemLayout;

  public final TextView location;

  public final LinearLayout locationLayout;

  public final ImageView openView;

  public final ImageView selectViewAll;

  /**
   * Private, so bind is the only place that builds an instance, and it passes only references it
   * has already checked for null.
   */
  private AdapterKnowlBinding(LinearLayout rootView, View bottomView,
      LinearLayout itemLayout, TextView location,
      LinearLayout locationLayout, ImageView openView,
      ImageView selectViewAll) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.itemLayout = itemLayout;
    this.location = location;
    this.locationLayout = locationLayout;
    this.openView = openView;
    this.selectViewAll = selectViewAll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterKnowlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterKnowlBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_knowl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterKnowlBinding bind(View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the first missing view. For example,
    // if bottomView is found but itemLayout is not, the message ends with the resource name of
    // R.id.itemLayout.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.openView;
      ImageView openView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (openView == null) {
        break missingId;
      }

      id = R.id.selectViewAll;
      ImageView selectViewAll = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectViewAll == null) {
        break missingId;
      }

      return new AdapterKnowlBinding((LinearLayout) rootView, bottomView, itemLayout, location,
          locationLayout, openView, selectViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
