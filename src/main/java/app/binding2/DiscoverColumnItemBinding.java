/*
 * Holds typed references to the views of one list item layout, so callers reach them without
 * repeated lookups. Callers either use an inflate overload, which always ends in bind, or pass an
 * existing root view to bind directly. bind resolves each required child id in turn and throws a
 * NullPointerException naming the first one it cannot find. Once built, the object only holds
 * final references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * 専栏列表item样式
 */
public final class DiscoverColumnItemBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; columnRoot refers to this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout columnRoot;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView nameView;

  private DiscoverColumnItemBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull FrameLayout columnRoot, @NonNull ImageView iconView, @NonNull TextView introView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.columnRoot = columnRoot;
    this.iconView = iconView;
    this.introView = introView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_discover2_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverColumnItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      // The column root is the root view itself, cast rather than looked up. A root that is not a
      // FrameLayout throws ClassCastException here, after bgView was found but before iconView is
      // checked.
      FrameLayout columnRoot = (FrameLayout) rootView;

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.introView;
      TextView introView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      return new DiscoverColumnItemBinding((FrameLayout) rootView, bgView, columnRoot, iconView,
          introView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
