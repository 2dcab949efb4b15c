/*
 * Provides typed access to the activity_vocabulary_collect layout. inflate builds the tree and
 * passes its root to bind, which looks up five child views and the topBarLayout child by id in
 * field order. bind wraps that child in a nested TopBarDarkBinding and only then calls the private
 * constructor. It stops at the first absent id with a NullPointerException naming it, so an
 * instance never holds a null reference.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class VocabularyCollectBinding implements ViewBinding {
  /**
   * Same object getRoot returns, typed as the LinearLayout the root is cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final TextView bottomCancelView;

  @NonNull
  public final TextView bottomDelView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding over the view under R.id.topBarLayout rather than the View itself.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private VocabularyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnView, @NonNull TextView bottomCancelView,
      @NonNull TextView bottomDelView, @NonNull SwipeRefreshLayout listRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.bottomBtnView = bottomBtnView;
    this.bottomCancelView = bottomCancelView;
    this.bottomDelView = bottomDelView;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vocabulary_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break reports the view that failed. For example, with
      // bottomBtnView present and bottomCancelView absent, the message names bottomCancelView.
      id = R.id.bottomBtnView;
      LinearLayout bottomBtnView = ViewBindings.findChildViewById(id, rootView);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = R.id.bottomCancelView;
      TextView bottomCancelView = ViewBindings.findChildViewById(id, rootView);
      if (bottomCancelView == null) {
        break missingId;
      }

      id = R.id.bottomDelView;
      TextView bottomDelView = ViewBindings.findChildViewById(id, rootView);
      if (bottomDelView == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      SwipeRefreshLayout listRefreshLayout = ViewBindings.findChildViewById(id, rootView);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only once all six lookups pass; anything it throws escapes bind directly.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The cast assumes the layout's root element is a LinearLayout; another class throws
      // ClassCastException.
      return new VocabularyCollectBinding((LinearLayout) rootView, bottomBtnView, bottomCancelView,
          bottomDelView, listRefreshLayout, recyclerView, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
