/*
 * Wraps the knowledge screen layout in an object that holds typed references to its recycler list,
 * its pull-to-refresh container and its included dark top bar. Both inflate overloads pass the
 * root to bind. bind looks up each view by id, then either builds the binding or throws, naming
 * the first view it could not find. Instances come only from bind, so every public field is
 * non-null once an object exists.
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

public final class ActivityKnowledgeMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView knowledgeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout knowledgeRefreshLayout;

  /**
   * Holds the binding of the included top bar, not its raw view; the top bar's own child views are
   * reached through this object.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityKnowledgeMainBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView knowledgeRecyclerView,
      @NonNull SwipeRefreshLayout knowledgeRefreshLayout, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.knowledgeRecyclerView = knowledgeRecyclerView;
    this.knowledgeRefreshLayout = knowledgeRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKnowledgeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKnowledgeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_knowledge_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKnowledgeMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.knowledgeRecyclerView;
      RecyclerView knowledgeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (knowledgeRecyclerView == null) {
        break missingId;
      }

      id = R.id.knowledgeRefreshLayout;
      SwipeRefreshLayout knowledgeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (knowledgeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if one of its own required views is missing.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityKnowledgeMainBinding((LinearLayout) rootView, knowledgeRecyclerView,
          knowledgeRefreshLayout, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
