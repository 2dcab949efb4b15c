/*
 * Binds the sparring history screen, a LinearLayout root with a RecyclerView, a SwipeRefreshLayout
 * and a dark top bar, to typed fields. Either inflate overload creates the layout and calls bind.
 * bind looks up the three children by id, wraps the top bar in its own binding, and throws naming
 * the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sparringHistoryRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sparringHistoryRefreshLayout;

  /**
   * Exposed as a nested binding rather than a view, so the top bar's own children are reached
   * through this field.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private SparringHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sparringHistoryRecyclerView,
      @NonNull SwipeRefreshLayout sparringHistoryRefreshLayout,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.sparringHistoryRecyclerView = sparringHistoryRecyclerView;
    this.sparringHistoryRefreshLayout = sparringHistoryRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sparring_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // After a break, id holds the last id assigned. A missing refresh layout is therefore reported
    // by its own id even though the recycler view was found.
    missingId: {
      id = R.id.sparringHistoryRecyclerView;
      RecyclerView sparringHistoryRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.sparringHistoryRefreshLayout;
      SwipeRefreshLayout sparringHistoryRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringHistoryRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is bound before the holder is built, so any failure in TopBarDarkBinding.bind
      // propagates out of this method.
      TopBarDarkBinding binding14 = TopBarDarkBinding.bind(topBarLayout);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new SparringHistoryBinding((LinearLayout) rootView, sparringHistoryRecyclerView,
          sparringHistoryRefreshLayout, binding14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
