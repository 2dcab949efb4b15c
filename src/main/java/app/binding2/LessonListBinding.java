/*
 * Binds the activity_discover2_lesson_list layout to typed fields. The inflate overloads create
 * the view tree and pass its root to bind, which resolves ten required children by id and builds
 * the immutable binding through the private constructor. One child, topBarLayout, is an included
 * layout: bind finds its root view and hands it to TopBarDiscover2Binding.bind, keeping the result
 * as a nested binding. A missing child stops binding with an exception that names its id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.ShineLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonListBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as LinearLayout; set once in the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView columnFilterRecyclerView;

  @NonNull
  public final RecyclerView difficultyFilterRecyclerView;

  @NonNull
  public final ImageView emptyIconView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShineLayout shineLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included top bar rather than a raw View, so the top bar's own children
   * are reached through this object.
   */
  @NonNull
  public final TopBarDiscover2Binding topBarLayout;

  /**
   * Reachable only from bind, once every direct lookup has produced a non-null view; the values
   * are stored without extra checks.
   */
  private LessonListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView columnFilterRecyclerView,
      @NonNull RecyclerView difficultyFilterRecyclerView, @NonNull ImageView emptyIconView,
      @NonNull FrameLayout emptyLayout, @NonNull TextView emptyView,
      @NonNull NetworkErrorView netWorkErrorView, @NonNull RecyclerView recyclerView,
      @NonNull ShineLayout shineLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TopBarDiscover2Binding topBarLayout) {
    this.rootView = rootView;
    this.columnFilterRecyclerView = columnFilterRecyclerView;
    this.difficultyFilterRecyclerView = difficultyFilterRecyclerView;
    this.emptyIconView = emptyIconView;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.netWorkErrorView = netWorkErrorView;
    this.recyclerView = recyclerView;
    this.shineLayout = shineLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is done by hand below, so root stays
    // the layout's top view instead of the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_discover2_lesson_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // A success returns from inside this labeled block; each break skips to the error path after
    // it, carrying the id last assigned.
    missingId: {
      id = R.id.columnFilterRecyclerView;
      RecyclerView columnFilterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (columnFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.difficultyFilterRecyclerView;
      RecyclerView difficultyFilterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (difficultyFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyIconView;
      ImageView emptyIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (emptyIconView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.netWorkErrorView;
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shineLayout;
      ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
      if (shineLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View with no cast, since only the nested bind call below uses it.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Binding of the top bar's own children is delegated here; this method's missing-id path
      // covers only the top bar root found above.
      TopBarDiscover2Binding binding_topBarLayout = TopBarDiscover2Binding.bind(topBarLayout);

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise a
      // ClassCastException is raised here.
      return new LessonListBinding((LinearLayout) rootView, columnFilterRecyclerView,
          difficultyFilterRecyclerView, emptyIconView, emptyLayout, emptyView, netWorkErrorView,
          recyclerView, shineLayout, swipeRefreshLayout, binding_topBarLayout);
    }
    // Converts the failing id into its resource name. For example, if shineLayout is the first one
    // absent, the message names it, and swipeRefreshLayout and topBarLayout are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
