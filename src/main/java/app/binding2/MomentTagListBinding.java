/*
 * Binds the activity_moment_tag_list layout: a RecyclerView, a SwipeRefreshLayout and an included
 * top bar under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves the ids in alphabetical order, wraps the top bar view in a TopBarDarkBinding, and
 * builds the binding. The first id that is missing ends the lookups with a NullPointerException
 * naming that id.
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
import androidx.viewbinding.ViewBindings;

import com.cylazo.R;

public final class MomentTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout tagsRefreshLayout;

  /**
   * Holds a nested binding rather than the top bar view itself. The bar's inner views are reached
   * through it.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private MomentTagListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView tagsRecyclerView, @NonNull SwipeRefreshLayout tagsRefreshLayout,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.tagsRecyclerView = tagsRecyclerView;
    this.tagsRefreshLayout = tagsRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false so that bind always gets the layout root;
    // passing parent still lets the inflater create layout params that fit it.
    View root = inflater.inflate(R.layout.activity_moment_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTagListBinding bind(@NonNull View rootView) {
    int id;
    // After a break out of this block, id holds the value of the lookup that returned null. For
    // example, if only tagsRefreshLayout is absent, the message names tagsRefreshLayout and
    // topBarLayout is never looked up.
    missingId: {
      id = R.id.tagsRecyclerView;
      RecyclerView tagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagsRefreshLayout;
      SwipeRefreshLayout tagsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // This runs after the top bar view is found. Anything thrown by TopBarDarkBinding.bind
      // leaves this method directly instead of going through the missing-id path below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The cast to LinearLayout runs only after all three lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new MomentTagListBinding((LinearLayout) rootView, tagsRecyclerView, tagsRefreshLayout,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
