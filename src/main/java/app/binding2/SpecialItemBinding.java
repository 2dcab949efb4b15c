/*
 * Binds the special_item layout: a LinearLayout root with a content text, an icon, an inner
 * LinearLayout and a title text. Both inflate overloads inflate the layout and end in bind. bind
 * checks the four children in the order contentView, iconView, itemView, titleView. It returns the
 * binding when all exist and throws with the first missing id's resource name otherwise.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class SpecialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  /**
   * A LinearLayout found under its own id, so a separate object from rootView, unlike
   * FollowMomentBinding's button, which reuses the root.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView titleView;

  private SpecialItemBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView iconView, @NonNull LinearLayout itemView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.itemView = itemView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemView;
      // This inner layout is looked up like any other child, so a layout whose root carries
      // R.id.itemView only passes if the lookup also finds the root.
      LinearLayout itemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; after all four children are found, a different
      // root class raises ClassCastException here instead.
      return new SpecialItemBinding((LinearLayout) rootView, contentView, iconView, itemView,
          titleView);
    }
    // If contentView and iconView exist but itemView does not, id is R.id.itemView at this point
    // and its name is reported; titleView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
