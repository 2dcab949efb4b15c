/*
 * Binds the activity_talk_session layout: a LinearLayout root holding a RelativeLayout, a
 * SwipeMenuRecyclerView, a SwipeRefreshLayout and an included top bar wrapped in its own
 * TopBarDarkBinding. inflate produces the tree and calls bind. bind resolves the four ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvemex.library.view.swipe.SwipeMenuRecyclerView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TalkSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout talkSessionEmptyView;

  @NonNull
  public final SwipeMenuRecyclerView talkSessionRecyclerView;

  @NonNull
  public final SwipeRefreshLayout talkSessionRefreshLayout;

  /**
   * A nested binding rather than a view; bind builds it by passing the view found under
   * topBarLayout to TopBarDarkBinding.bind.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private TalkSessionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout talkSessionEmptyView,
      @NonNull SwipeMenuRecyclerView talkSessionRecyclerView,
      @NonNull SwipeRefreshLayout talkSessionRefreshLayout, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.talkSessionEmptyView = talkSessionEmptyView;
    this.talkSessionRecyclerView = talkSessionRecyclerView;
    this.talkSessionRefreshLayout = talkSessionRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent; parent only lends its
    // layout params.
    View root = inflater.inflate(R.layout.activity_talk_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkSessionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.talkSessionEmptyView;
      RelativeLayout talkSessionEmptyView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionEmptyView == null) {
        break missingId;
      }

      id = R.id.talkSessionRecyclerView;
      SwipeMenuRecyclerView talkSessionRecyclerView = (SwipeMenuRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionRecyclerView == null) {
        break missingId;
      }

      id = R.id.talkSessionRefreshLayout;
      SwipeRefreshLayout talkSessionRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View because it is only handed on to the nested bind, not stored.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested bind runs after the three direct lookups. If it throws, the exception reaches
      // the caller unchanged instead of going through the missingId path.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new TalkSessionBinding((LinearLayout) rootView, talkSessionEmptyView,
          talkSessionRecyclerView, talkSessionRefreshLayout, binding_topBarLayout);
    }
    // id here is whichever of the four ids was assigned last before the break, for example
    // R.id.talkSessionRecyclerView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
