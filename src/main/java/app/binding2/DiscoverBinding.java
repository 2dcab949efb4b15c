/*
 * Binds the f_discover layout to thirteen public fields under a SwipeRefreshLayout root: scroll
 * content, two RecyclerViews, a ViewPager with its counter views, and several custom views.
 * inflate produces the tree, and bind resolves twelve of the fields by id in declaration order.
 * refreshLayout needs no lookup because it is the root itself. The binding is constructed only
 * when all twelve lookups succeed, so callers can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.ShineLayout;
import app.util2.ViewBindings;

public final class DiscoverBinding implements ViewBinding {
  /**
   * getRoot returns this as SwipeRefreshLayout, so callers get that type without casting.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final NestedScrollView discoverContentLayout;

  @NonNull
  public final ImageView discoverLessonCenterView;

  @NonNull
  public final LinearLayout discoverLessonMoreView;

  @NonNull
  public final RecyclerView discoverLessonRecyclerView;

  @NonNull
  public final RecyclerView discoverLessonTypeRecyclerView;

  @NonNull
  public final ViewPager discoverViewPager;

  /**
   * discoverViewPagerCurrentView, discoverViewPagerNumView and discoverViewPagerTotalView are
   * separate lookups; the binding only stores them and puts no text into them.
   */
  @NonNull
  public final TextView discoverViewPagerCurrentView;

  @NonNull
  public final LinearLayout discoverViewPagerNumView;

  @NonNull
  public final TextView discoverViewPagerTotalView;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ShineLayout shineLayout;

  /**
   * Takes fourteen arguments in field order; only bind calls this, after every lookup has produced
   * a non-null view.
   */
  private DiscoverBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull NestedScrollView discoverContentLayout,
      @NonNull ImageView discoverLessonCenterView, @NonNull LinearLayout discoverLessonMoreView,
      @NonNull RecyclerView discoverLessonRecyclerView,
      @NonNull RecyclerView discoverLessonTypeRecyclerView, @NonNull ViewPager discoverViewPager,
      @NonNull TextView discoverViewPagerCurrentView,
      @NonNull LinearLayout discoverViewPagerNumView,
      @NonNull TextView discoverViewPagerTotalView, @NonNull NetworkErrorView netWorkErrorView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ShineLayout shineLayout) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.discoverContentLayout = discoverContentLayout;
    this.discoverLessonCenterView = discoverLessonCenterView;
    this.discoverLessonMoreView = discoverLessonMoreView;
    this.discoverLessonRecyclerView = discoverLessonRecyclerView;
    this.discoverLessonTypeRecyclerView = discoverLessonTypeRecyclerView;
    this.discoverViewPager = discoverViewPager;
    this.discoverViewPagerCurrentView = discoverViewPagerCurrentView;
    this.discoverViewPagerNumView = discoverViewPagerNumView;
    this.discoverViewPagerTotalView = discoverViewPagerTotalView;
    this.netWorkErrorView = netWorkErrorView;
    this.refreshLayout = refreshLayout;
    this.shineLayout = shineLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent-derived LayoutParams.
   */
  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the SwipeRefreshLayout itself; had the inflater
    // attached it, the returned view would be parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.f_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.discoverContentLayout;
      // Each lookup also casts; a view of another class under an expected id throws
      // ClassCastException before the null check can run.
      NestedScrollView discoverContentLayout = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (discoverContentLayout == null) {
        break missingId;
      }

      id = R.id.discoverLessonCenterView;
      ImageView discoverLessonCenterView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (discoverLessonCenterView == null) {
        break missingId;
      }

      id = R.id.discoverLessonMoreView;
      LinearLayout discoverLessonMoreView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (discoverLessonMoreView == null) {
        break missingId;
      }

      id = R.id.discoverLessonRecyclerView;
      RecyclerView discoverLessonRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (discoverLessonRecyclerView == null) {
        break missingId;
      }

      // The two RecyclerViews are looked up separately, so each must carry its own id in the
      // layout.
      id = R.id.discoverLessonTypeRecyclerView;
      RecyclerView discoverLessonTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (discoverLessonTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.discoverViewPager;
      ViewPager discoverViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (discoverViewPager == null) {
        break missingId;
      }

      id = R.id.discoverViewPagerCurrentView;
      TextView discoverViewPagerCurrentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discoverViewPagerCurrentView == null) {
        break missingId;
      }

      id = R.id.discoverViewPagerNumView;
      LinearLayout discoverViewPagerNumView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (discoverViewPagerNumView == null) {
        break missingId;
      }

      id = R.id.discoverViewPagerTotalView;
      TextView discoverViewPagerTotalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (discoverViewPagerTotalView == null) {
        break missingId;
      }

      // After this step id does not change until shineLayout, because refreshLayout involves no
      // lookup and cannot fail.
      id = R.id.netWorkErrorView;
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a SwipeRefreshLayout, this throws
      // ClassCastException even though all earlier children were found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.shineLayout;
      ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
      if (shineLayout == null) {
        break missingId;
      }

      // rootView and refreshLayout receive the same reference, so the private root field and
      // refreshLayout always hold one object.
      return new DiscoverBinding((SwipeRefreshLayout) rootView, bannerLayout,
          discoverContentLayout, discoverLessonCenterView, discoverLessonMoreView,
          discoverLessonRecyclerView, discoverLessonTypeRecyclerView, discoverViewPager,
          discoverViewPagerCurrentView, discoverViewPagerNumView, discoverViewPagerTotalView,
          netWorkErrorView, refreshLayout, shineLayout);
    }
    // With every view present except shineLayout, the break comes from the last check, id is
    // R.id.shineLayout, and the message ends in id/shineLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
