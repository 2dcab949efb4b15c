/*
 * Binds layout_follow_list, whose root is a SwipeRefreshLayout, exposing that root and one
 * RecyclerView child. inflate builds the tree and passes it to bind, which requires the
 * RecyclerView and throws a NullPointerException naming it when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class FollowListBinding2 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView followListRecyclerView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout followListRefreshLayout;

  private FollowListBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView followListRecyclerView,
      @NonNull SwipeRefreshLayout followListRefreshLayout) {
    this.rootView = rootView;
    this.followListRecyclerView = followListRecyclerView;
    this.followListRefreshLayout = followListRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root; a non-null parent only lends
    // layout params, and attaching uses addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.followListRecyclerView;
      RecyclerView followListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (followListRecyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no null check applies; a root of another class
      // throws ClassCastException here.
      SwipeRefreshLayout followListRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FollowListBinding2((SwipeRefreshLayout) rootView, followListRecyclerView,
          followListRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
