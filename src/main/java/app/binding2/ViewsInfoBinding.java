/*
 * Binds the activity_views_info layout under a LinearLayout root: a hint area with a count text, a
 * plus view and a RecyclerView, a list area with a MySlidingTabLayout and a ViewPager, and a
 * nested top bar binding. Both inflate overloads end in bind. bind finds each view by id in field
 * order, wraps the top bar view in ViewsInfoTopBarBinding, and builds the instance only when every
 * lookup succeeded. Otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentHintLayout;

  @NonNull
  public final TextView contentHintNumView;

  @NonNull
  public final LinearLayout contentHintPlusView;

  @NonNull
  public final RecyclerView contentHintRecyclerView;

  @NonNull
  public final LinearLayout contentListLayout;

  @NonNull
  public final MySlidingTabLayout contentListSlidingTabLayout;

  @NonNull
  public final ViewPager contentListViewPager;

  /**
   * A nested binding, built from the view found under R.id.topBarLayout, not the View itself.
   */
  @NonNull
  public final ViewsInfoTopBarBinding topBarLayout;

  /**
   * Private so instances come only from bind; the argument order in bind must follow this
   * parameter list, where several LinearLayout parameters could be swapped without a compile
   * error.
   */
  private ViewsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentHintLayout, @NonNull TextView contentHintNumView,
      @NonNull LinearLayout contentHintPlusView, @NonNull RecyclerView contentHintRecyclerView,
      @NonNull LinearLayout contentListLayout,
      @NonNull MySlidingTabLayout contentListSlidingTabLayout,
      @NonNull ViewPager contentListViewPager, @NonNull ViewsInfoTopBarBinding topBarLayout) {
    this.rootView = rootView;
    this.contentHintLayout = contentHintLayout;
    this.contentHintNumView = contentHintNumView;
    this.contentHintPlusView = contentHintPlusView;
    this.contentHintRecyclerView = contentHintRecyclerView;
    this.contentListLayout = contentListLayout;
    this.contentListSlidingTabLayout = contentListSlidingTabLayout;
    this.contentListViewPager = contentListViewPager;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is this layout's own top view;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_views_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewsInfoBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through a break skips construction and lands on the error path after it.
    missingId: {
      // Lookups run in field order, so when the hint and list areas are both missing only
      // contentHintLayout is reported.
      id = R.id.contentHintLayout;
      LinearLayout contentHintLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentHintLayout == null) {
        break missingId;
      }

      id = R.id.contentHintNumView;
      TextView contentHintNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentHintNumView == null) {
        break missingId;
      }

      id = R.id.contentHintPlusView;
      LinearLayout contentHintPlusView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentHintPlusView == null) {
        break missingId;
      }

      id = R.id.contentHintRecyclerView;
      RecyclerView contentHintRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (contentHintRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentListLayout;
      LinearLayout contentListLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentListLayout == null) {
        break missingId;
      }

      id = R.id.contentListSlidingTabLayout;
      MySlidingTabLayout contentListSlidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentListSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.contentListViewPager;
      ViewPager contentListViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (contentListViewPager == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Taken as a plain View since it is only checked for presence here and then passed on whole.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only once the top bar view is known to be non-null.
      ViewsInfoTopBarBinding binding_topBarLayout = ViewsInfoTopBarBinding.bind(topBarLayout);

      // The root cast throws a ClassCastException if the inflated root is not a LinearLayout.
      return new ViewsInfoBinding((LinearLayout) rootView, contentHintLayout, contentHintNumView,
          contentHintPlusView, contentHintRecyclerView, contentListLayout,
          contentListSlidingTabLayout, contentListViewPager, binding_topBarLayout);
    }
    // Example: if only contentListViewPager is absent, the first six lookups succeed, id stays
    // R.id.contentListViewPager, and the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
