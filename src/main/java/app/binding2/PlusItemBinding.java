/*
 * Wraps the tree inflated from R.layout.layout_plus_item, exposing a LinearLayout, an ImageView
 * and a HorizontalScrollView under a FrameLayout root. The inflate overloads create the tree and
 * pass its root to bind, which looks the three children up in order and constructs the holder only
 * when all of them resolve. The holder keeps no state beyond these view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PlusItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout plusItemsLayout;

  @NonNull
  public final ImageView plusItemsLoadingView;

  @NonNull
  public final HorizontalScrollView plusItemsScrollView;

  private PlusItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout plusItemsLayout,
      @NonNull ImageView plusItemsLoadingView,
      @NonNull HorizontalScrollView plusItemsScrollView) {
    this.rootView = rootView;
    this.plusItemsLayout = plusItemsLayout;
    this.plusItemsLoadingView = plusItemsLoadingView;
    this.plusItemsScrollView = plusItemsScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout root instead of parent;
    // parent still provides layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.plusItemsLayout;
      LinearLayout plusItemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (plusItemsLayout == null) {
        break missingId;
      }

      id = R.id.plusItemsLoadingView;
      ImageView plusItemsLoadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (plusItemsLoadingView == null) {
        break missingId;
      }

      // Checked last, so if both plusItemsLoadingView and this view are absent, only
      // plusItemsLoadingView is reported.
      id = R.id.plusItemsScrollView;
      HorizontalScrollView plusItemsScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (plusItemsScrollView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every child was found.
      return new PlusItemBinding((FrameLayout) rootView, plusItemsLayout, plusItemsLoadingView,
          plusItemsScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
