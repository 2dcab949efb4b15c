/*
 * Binds the activity_download layout. Inflation feeds the root to bind, which finds six children
 * by id. For the top bar, bind wraps the found view in its own TopBarDarkBinding, so callers reach
 * that bar through a nested binding. The lookups stop at the first id that yields null and throw
 * naming it; otherwise the private constructor stores every reference in final fields. The root is
 * cast to RelativeLayout only after all lookups succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class DownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final ImageView selectAllIcon;

  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  /**
   * Holds a nested binding, not a view. bind builds it with TopBarDarkBinding.bind from the child
   * whose id is topBarLayout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final ViewPager viewPager;

  private DownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteView,
      @NonNull RelativeLayout editLayout, @NonNull LinearLayout selectAll,
      @NonNull ImageView selectAllIcon, @NonNull MySlidingTabLayout slidingTabLayout,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.editLayout = editLayout;
    this.selectAll = selectAll;
    this.selectAllIcon = selectAllIcon;
    this.slidingTabLayout = slidingTabLayout;
    this.topBarLayout = topBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays this
    // layout's root instead of the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, so callers
      // must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.deleteView;
      TextView deleteView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      RelativeLayout editLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.selectAll;
      LinearLayout selectAll = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectAllIcon;
      ImageView selectAllIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectAllIcon == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // The cast runs before the null check, so a child that exists under this id with another
      // class throws ClassCastException instead of the missing-view error.
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View with no cast, because only the nested binding built from it is
      // stored.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before viewPager is looked up, so any exception thrown while binding the bar surfaces
      // ahead of a missing viewPager.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails only after every
      // child was found.
      return new DownloadBinding((RelativeLayout) rootView, deleteView, editLayout, selectAll,
          selectAllIcon, slidingTabLayout, binding_topBarLayout, viewPager);
    }
    // id names the first lookup that came back null. For example, if selectAll is the first child
    // absent, the message carries the resource name of R.id.selectAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
