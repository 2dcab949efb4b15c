/*
 * Wraps the f_ranking_main layout, exposing its MySlidingTabLayout and ViewPager as final fields
 * alongside the LinearLayout root. The inflate overloads build that tree and pass it to bind,
 * which looks up the tab layout first and the pager second, then constructs the binding only if
 * both exist.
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

public final class RankingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private RankingMainBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.f_ranking_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // If slidingTabLayout is missing, viewPager is never looked up, so the error names the tab
    // layout.
    missingId: {
      id = R.id.slidingTabLayout;
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new RankingMainBinding((LinearLayout) rootView, slidingTabLayout, viewPager);
    }
    // Reached only through break, with id set to whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
