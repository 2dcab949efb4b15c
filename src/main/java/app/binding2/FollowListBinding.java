/*
 * Wraps the view tree inflated from the follow layout, a LinearLayout holding a sliding tab strip
 * and a ViewPager, so callers reach both children through typed final fields. Both inflate
 * overloads funnel into bind, which looks up each child by ID in a fixed order. bind then either
 * builds the binding or throws a NullPointerException naming the first ID it could not find. The
 * fields are set once in the private constructor, so a binding always reflects the tree it was
 * bound to.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>layout_follow.xml</code>
 */
public final class FollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingTabLayout followListSlidingTabLayout;

  @NonNull
  public final ViewPager followListViewPager;

  private FollowListBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingTabLayout followListSlidingTabLayout,
      @NonNull ViewPager followListViewPager) {
    this.rootView = rootView;
    this.followListSlidingTabLayout = followListSlidingTabLayout;
    this.followListViewPager = followListViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the tree; a given parent only supplies
    // layout parameters, and attaching is done by hand on the next line. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.followListSlidingTabLayout;
      MySlidingTabLayout followListSlidingTabLayout =
          (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (followListSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.followListViewPager;
      ViewPager followListViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (followListViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new FollowListBinding((LinearLayout) rootView, followListSlidingTabLayout,
          followListViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
