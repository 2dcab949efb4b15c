/*
 * Gives typed access to the views of the activity_level_list layout. The inflate methods build
 * that layout and hand its root to bind, and bind can also be called directly on a tree already
 * inflated from it. bind looks up each required child by id in turn, wraps the topBarLayout
 * include in a TopbarClearBinding, and throws NullPointerException naming the first child it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class LevelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alphaView;

  @NonNull
  public final ImageView headImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopbarClearBinding topBarLayout;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LevelListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alphaView,
      @NonNull ImageView headImageView, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.alphaView = alphaView;
    this.headImageView = headImageView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated root rather than parent, and bind
    // needs that root. parent still supplies layout params, and the attach below requires parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to the
    // failing id, so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.alphaView;
      LinearLayout alphaView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.headImageView;
      ImageView headImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The field keeps the binding built from the include's root, not the raw view.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      return new LevelListBinding((RelativeLayout) rootView, alphaView, headImageView,
          recyclerView, scrollView, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
