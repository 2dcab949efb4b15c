/*
 * Inflates activity_list and binds its LinearLayout root to a RecyclerView, a SwipeRefreshLayout
 * and a nested top-bar binding. inflate produces the tree and hands it to bind, which may also be
 * called on a tree inflated elsewhere. bind yields an instance only when all three children are
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  /**
   * Nested binding for the top bar, built from that child rather than storing the raw view.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRecyclerView,
      @NonNull SwipeRefreshLayout listRefreshLayout, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false for the inflater so that attaching is decided here; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      // A view with this id that is not a SwipeRefreshLayout throws ClassCastException, not the
      // missing-view exception.
      SwipeRefreshLayout listRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ListBinding((LinearLayout) rootView, listRecyclerView, listRefreshLayout,
          binding_topBarLayout);
    }
    // id names the first lookup that came back null; with the refresh layout absent, topBarLayout
    // is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
