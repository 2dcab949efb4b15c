/*
 * Binds the adapter_sparring_marquee_item layout, whose root is a MarqueeItemView containing a
 * RoundedImageView icon, a title TextView and startEmptyView. bind looks up the three children by
 * ID in order and throws NullPointerException naming the first absent one. The root itself is
 * exposed twice: through getRoot and through the sparringMarqueeItemView field. The inflate
 * overloads build the tree and pass it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.MarqueeItemView;
import app.util2.ViewBindings;

public final class AdapterSparringMarqueeItemBinding implements ViewBinding {
  @NonNull
  private final MarqueeItemView rootView;

  @NonNull
  public final RoundedImageView sparringMarqueeItemIconView;

  @NonNull
  public final TextView sparringMarqueeItemTitleView;

  /**
   * Same object as rootView. bind takes it from a cast of the root rather than from a lookup.
   */
  @NonNull
  public final MarqueeItemView sparringMarqueeItemView;

  @NonNull
  public final View startEmptyView;

  private AdapterSparringMarqueeItemBinding(@NonNull MarqueeItemView rootView,
      @NonNull RoundedImageView sparringMarqueeItemIconView,
      @NonNull TextView sparringMarqueeItemTitleView,
      @NonNull MarqueeItemView sparringMarqueeItemView, @NonNull View startEmptyView) {
    this.rootView = rootView;
    this.sparringMarqueeItemIconView = sparringMarqueeItemIconView;
    this.sparringMarqueeItemTitleView = sparringMarqueeItemTitleView;
    this.sparringMarqueeItemView = sparringMarqueeItemView;
    this.startEmptyView = startEmptyView;
  }

  @Override
  @NonNull
  public MarqueeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSparringMarqueeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSparringMarqueeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.adapter_sparring_marquee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSparringMarqueeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sparringMarqueeItemIconView;
      RoundedImageView sparringMarqueeItemIconView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringMarqueeItemIconView == null) {
        break missingId;
      }

      id = R.id.sparringMarqueeItemTitleView;
      TextView sparringMarqueeItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringMarqueeItemTitleView == null) {
        break missingId;
      }

      // This line has no lookup and no null check, because the root is the view for this field. id
      // keeps R.id.sparringMarqueeItemTitleView until the next assignment. A root that is not a
      // MarqueeItemView throws ClassCastException here.
      MarqueeItemView sparringMarqueeItemView = (MarqueeItemView) rootView;

      // Runs after the root cast, so a root of the wrong class fails before startEmptyView is ever
      // looked up.
      id = R.id.startEmptyView;
      View startEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (startEmptyView == null) {
        break missingId;
      }

      return new AdapterSparringMarqueeItemBinding((MarqueeItemView) rootView,
          sparringMarqueeItemIconView, sparringMarqueeItemTitleView, sparringMarqueeItemView,
          startEmptyView);
    }
    // A break can come only from the icon, title or startEmptyView lookups; the root cast throws
    // its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
