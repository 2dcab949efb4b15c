/*
 * Wraps the R.layout.activity_bill_list hierarchy in an object whose final fields point at its
 * required children, including a nested TopBarDarkBinding for the included top bar. The
 * single-argument inflate delegates to the three-argument form. That form inflates without
 * attaching, optionally adds the root to the parent, and hands it to bind. bind is the only path
 * to the private constructor, so each instance has every field set and its root is known to be a
 * LinearLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class BillListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billListAllView;

  @NonNull
  public final RecyclerView billListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout billListRefreshLayout;

  @NonNull
  public final TextView billListTab1View;

  @NonNull
  public final TextView billListTab2View;

  /**
   * Nested binding built by TopBarDarkBinding.bind from the view whose id is topBarLayout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private BillListBinding(@NonNull LinearLayout rootView, @NonNull TextView billListAllView,
      @NonNull RecyclerView billListRecyclerView,
      @NonNull SwipeRefreshLayout billListRefreshLayout, @NonNull TextView billListTab1View,
      @NonNull TextView billListTab2View, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.billListAllView = billListAllView;
    this.billListRecyclerView = billListRecyclerView;
    this.billListRefreshLayout = billListRefreshLayout;
    this.billListTab1View = billListTab1View;
    this.billListTab2View = billListTab2View;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to produce LayoutParams from,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_list, parent, false);
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated view.
    // Attaching is done here so that bind still receives the layout's own root. parent must be
    // non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillListBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.billListAllView;
      // The cast throws ClassCastException if the view with this id is not a TextView; the null
      // check only covers a view that is absent.
      TextView billListAllView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billListAllView == null) {
        break missingId;
      }

      id = R.id.billListRecyclerView;
      RecyclerView billListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (billListRecyclerView == null) {
        break missingId;
      }

      id = R.id.billListRefreshLayout;
      SwipeRefreshLayout billListRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (billListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.billListTab1View;
      TextView billListTab1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billListTab1View == null) {
        break missingId;
      }

      id = R.id.billListTab2View;
      TextView billListTab2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billListTab2View == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new BillListBinding((LinearLayout) rootView, billListAllView, billListRecyclerView,
          billListRefreshLayout, billListTab1View, billListTab2View, binding_topBarLayout);
    }
    // Example: if billListTab1View and topBarLayout are both absent, the block is left at
    // billListTab1View, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
