/*
 * Gives typed access to the three required children of the adapter_moment_head_layout layout: one
 * ConvenientBanner and two RecyclerViews. Callers either inflate the layout through an inflate
 * overload or pass an existing view to bind. Every path ends in bind, which returns a fully
 * populated binding or throws. The object only holds references and configures none of the views,
 * so setting up adapters and the banner is left to whoever holds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.banner.ConvenientBanner;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterMomentHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner momentAdsViewPager;

  @NonNull
  public final RecyclerView momentSortTypeRecyclerView;

  @NonNull
  public final RecyclerView momentTagsRecyclerView;

  private AdapterMomentHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConvenientBanner momentAdsViewPager,
      @NonNull RecyclerView momentSortTypeRecyclerView,
      @NonNull RecyclerView momentTagsRecyclerView) {
    this.rootView = rootView;
    this.momentAdsViewPager = momentAdsViewPager;
    this.momentSortTypeRecyclerView = momentSortTypeRecyclerView;
    this.momentTagsRecyclerView = momentTagsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMomentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMomentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the inflater can derive layout params; attachment is
    // deferred to the explicit addView below. That call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_moment_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMomentHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so only one missing ID is reported per
    // failure even if several are absent.
    missingId: {
      id = R.id.momentAdsViewPager;
      ConvenientBanner momentAdsViewPager =
          (ConvenientBanner) ViewBindings.findChildViewById(id, rootView);
      if (momentAdsViewPager == null) {
        break missingId;
      }

      id = R.id.momentSortTypeRecyclerView;
      RecyclerView momentSortTypeRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentSortTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.momentTagsRecyclerView;
      RecyclerView momentTagsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (momentTagsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must itself be a LinearLayout or
      // this cast throws.
      return new AdapterMomentHeadLayoutBinding((LinearLayout) rootView, momentAdsViewPager,
          momentSortTypeRecyclerView, momentTagsRecyclerView);
    }
    // id still holds the ID of the lookup that returned null, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
