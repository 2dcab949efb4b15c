/*
 * Gives typed access to the views of the activity_collect_main layout. The inflate overloads build
 * the view tree with a LayoutInflater and hand its root to bind. bind looks up each required child
 * by id in a fixed order and passes them all to the private constructor. The result is a holder of
 * final references into the tree returned by getRoot, plus a nested TopBarDarkBinding for the top
 * bar. Callers that already have a view tree can call bind directly and skip inflation.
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

public final class CollectMainBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is the object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiReviewView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelBtnView;

  @NonNull
  public final LinearLayout levelSelectLayout;

  @NonNull
  public final RecyclerView levelSelectRecyclerView;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectLabelView;

  @NonNull
  public final LinearLayout selectView;

  @NonNull
  public final TextView selectWordView;

  /**
   * Holds a nested binding, not a View. bind builds it by passing the view found under
   * R.id.topBarLayout to TopBarDarkBinding.bind.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Private, so instances come from bind. bind reaches this call only after every lookup has
   * returned a non-null view.
   */
  private CollectMainBinding(@NonNull LinearLayout rootView, @NonNull TextView aiReviewView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView cancelBtnView,
      @NonNull LinearLayout levelSelectLayout, @NonNull RecyclerView levelSelectRecyclerView,
      @NonNull SwipeRefreshLayout listRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectLabelView, @NonNull LinearLayout selectView,
      @NonNull TextView selectWordView, @NonNull TopBarDarkBinding topBarLayout,
      @NonNull RecyclerView typeRecyclerView) {
    this.rootView = rootView;
    this.aiReviewView = aiReviewView;
    this.bottomLayout = bottomLayout;
    this.cancelBtnView = cancelBtnView;
    this.levelSelectLayout = levelSelectLayout;
    this.levelSelectRecyclerView = levelSelectRecyclerView;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.selectLabelView = selectLabelView;
    this.selectView = selectView;
    this.selectWordView = selectWordView;
    this.topBarLayout = topBarLayout;
    this.typeRecyclerView = typeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout parameters from a container and is
   * not attached to anything.
   */
  @NonNull
  public static CollectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters for the root, but
    // attachment is left to the explicit addView below. When attachToParent is true the parent
    // must be non-null, or addView cannot be called on it.
    View root = inflater.inflate(R.layout.activity_collect_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are kept separate, so the same checks run whether the tree was inflated
    // here or supplied by the caller.
    return bind(root);
  }

  /**
   * Reports only the first missing view in lookup order. For example, if aiReviewView and
   * bottomLayout are found but cancelBtnView is not, id still holds R.id.cancelBtnView when the
   * block exits. Only that name goes into the message, and the later ids are not looked up.
   */
  @NonNull
  public static CollectMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.aiReviewView;
      TextView aiReviewView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiReviewView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtnView;
      TextView cancelBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cancelBtnView == null) {
        break missingId;
      }

      id = R.id.levelSelectLayout;
      LinearLayout levelSelectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelSelectLayout == null) {
        break missingId;
      }

      id = R.id.levelSelectRecyclerView;
      RecyclerView levelSelectRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (levelSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      SwipeRefreshLayout listRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectLabelView;
      TextView selectLabelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (selectLabelView == null) {
        break missingId;
      }

      id = R.id.selectView;
      LinearLayout selectView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.selectWordView;
      TextView selectWordView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (selectWordView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Bound straight after its lookup succeeds. Any exception from TopBarDarkBinding.bind
      // therefore propagates before typeRecyclerView is looked up.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (typeRecyclerView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, which is a different error from the missing-view one.
      return new CollectMainBinding((LinearLayout) rootView, aiReviewView, bottomLayout,
          cancelBtnView, levelSelectLayout, levelSelectRecyclerView, listRefreshLayout,
          recyclerView, selectLabelView, selectView, selectWordView, binding_topBarLayout,
          typeRecyclerView);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry, so the
    // message names the view rather than a number. It throws Resources.NotFoundException for an id
    // the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path. The views found so far stay in the tree unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
