/*
 * Binds the activity_discover_lesson_detail layout, rooted at a FrameLayout, to typed references
 * for its back and header images, its title and content texts, two LinearLayout containers, a
 * SwipeRefreshLayout and a NestedScrollView. inflate builds the tree detached, optionally adds it
 * to the parent, then calls bind. bind resolves the eight children in a fixed order and throws on
 * the first one not found, so a returned binding never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances do not change: every reference is final and set once in the private constructor.
 */
public final class DiscoverLessonDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot returns it with that narrower type instead of
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout headContentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollViewImage;

  @NonNull
  public final TextView titleView;

  private DiscoverLessonDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout contentLayout, @NonNull TextView contentView,
      @NonNull LinearLayout headContentLayout, @NonNull ImageView imageView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NestedScrollView scrollViewImage,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.headContentLayout = headContentLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.scrollViewImage = scrollViewImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The manual addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_discover_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLessonDetailBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    // Lookups run in the same order as the constructor parameters, and the first null result ends
    // the block with id still set to that view's id.
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.headContentLayout;
      LinearLayout headContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast assumes the layout declares this id on a SwipeRefreshLayout. Any other type
      // throws ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      NestedScrollView scrollViewImage = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a tree with a different root type fails with
      // ClassCastException.
      return new DiscoverLessonDetailBinding((FrameLayout) rootView, backView, contentLayout,
          contentView, headContentLayout, imageView, refreshLayout, scrollViewImage, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing titleView,
    // for example, is reported by that entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
