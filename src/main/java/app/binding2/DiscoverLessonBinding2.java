/*
 * Holds typed references into the activity_discover_lesson layout: two RecyclerViews, a
 * SwipeRefreshLayout and a nested TopBarDarkBinding for the top bar. inflate inflates the layout
 * and delegates to bind. bind checks four ids in order and builds the instance only when all four
 * are found.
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

public final class DiscoverLessonBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding rather than a raw view; bind creates it from the view found under
   * R.id.topBarLayout.
   */
  public final TopBarDarkBinding topBarLayout;

  public final RecyclerView typeRecyclerView;

  private DiscoverLessonBinding2(LinearLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TopBarDarkBinding topBarLayout,
      RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBarLayout = topBarLayout;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLessonBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLessonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. Attaching is done
    // explicitly when requested, and requesting it with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_discover_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLessonBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View because it is handed to TopBarDarkBinding.bind rather than cast.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs before typeRecyclerView is looked up, so anything this call throws surfaces ahead of
      // a missing typeRecyclerView.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (typeRecyclerView == null) {
        break missingId;
      }

      return new DiscoverLessonBinding2((LinearLayout) rootView, recyclerView, swipeRefreshLayout,
          binding_topBarLayout, typeRecyclerView);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null. For
    // example, it is R.id.swipeRefreshLayout when recyclerView exists but the refresh layout does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
