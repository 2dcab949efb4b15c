/*
 * Binds the adapter_lyt_marquee_item layout, whose root is itself a MarqueeItemView. The root
 * contains a RelativeLayout, two CircleImageViews, a PlayViewItem and a plain View. inflate builds
 * the hierarchy and delegates to bind, which resolves five children by ID in a fixed order and
 * reuses the root for the marqueeItemView field. As a result, rootView and marqueeItemView refer
 * to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.view.MarqueeItemView;
import app.util2.ViewBindings;

public final class MarqueeItemBinding implements ViewBinding {
  private final MarqueeItemView rootView;

  public final CircleImageView lytMarqueeAvatarView;

  public final RelativeLayout lytMarqueeItemView;

  public final CircleImageView lytMarqueeNationalityView;

  public final PlayViewItem lytMarqueePlayView;

  /**
   * Same instance as rootView: bind fills it from the root rather than finding it by ID.
   */
  public final MarqueeItemView marqueeItemView;

  public final View startEmptyView;

  private MarqueeItemBinding(MarqueeItemView rootView,
      CircleImageView lytMarqueeAvatarView, RelativeLayout lytMarqueeItemView,
      CircleImageView lytMarqueeNationalityView, PlayViewItem lytMarqueePlayView,
      MarqueeItemView marqueeItemView, View startEmptyView) {
    this.rootView = rootView;
    this.lytMarqueeAvatarView = lytMarqueeAvatarView;
    this.lytMarqueeItemView = lytMarqueeItemView;
    this.lytMarqueeNationalityView = lytMarqueeNationalityView;
    this.lytMarqueePlayView = lytMarqueePlayView;
    this.marqueeItemView = marqueeItemView;
    this.startEmptyView = startEmptyView;
  }

  @Override
  public MarqueeItemView getRoot() {
    return rootView;
  }

  public static MarqueeItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MarqueeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added to parent when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.adapter_lyt_marquee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarqueeItemBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break at any check makes the message
    // below name that view. For example, it names R.id.lytMarqueePlayView when the PlayViewItem is
    // absent.
    missingId: {
      id = R.id.lytMarqueeAvatarView;
      CircleImageView lytMarqueeAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (lytMarqueeAvatarView == null) {
        break missingId;
      }

      id = R.id.lytMarqueeItemView;
      RelativeLayout lytMarqueeItemView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (lytMarqueeItemView == null) {
        break missingId;
      }

      id = R.id.lytMarqueeNationalityView;
      CircleImageView lytMarqueeNationalityView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (lytMarqueeNationalityView == null) {
        break missingId;
      }

      id = R.id.lytMarqueePlayView;
      PlayViewItem lytMarqueePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (lytMarqueePlayView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id is left unchanged and no missing-view
      // check applies. The cast throws ClassCastException if the root is not a MarqueeItemView.
      MarqueeItemView marqueeItemView = (MarqueeItemView) rootView;

      id = R.id.startEmptyView;
      // Looked up as a plain View, so any view type with this ID is accepted.
      View startEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (startEmptyView == null) {
        break missingId;
      }

      return new MarqueeItemBinding((MarqueeItemView) rootView, lytMarqueeAvatarView,
          lytMarqueeItemView, lytMarqueeNationalityView, lytMarqueePlayView, marqueeItemView,
          startEmptyView);
    }
    // This runs only after a break. The message carries the resource name of the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
