/*
 * Binds the activity_star_exchange_history layout: a background image, an empty-state frame, a
 * swipe-refresh wrapper, its RecyclerView and a nested top bar binding. bind looks up each view by
 * id, then hands the top bar view to StarExchangeTopBarBinding.bind. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StarExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final SwipeRefreshLayout listRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a View, so the top bar's own children are reached through
   * this field's members.
   */
  @NonNull
  public final StarExchangeTopBarBinding topBarLayout;

  private StarExchangeHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgView,
      @NonNull FrameLayout emptyLayout, @NonNull SwipeRefreshLayout listRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull StarExchangeTopBarBinding topBarLayout) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.emptyLayout = emptyLayout;
    this.listRefreshLayout = listRefreshLayout;
    this.recyclerView = recyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_star_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarExchangeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listRefreshLayout;
      SwipeRefreshLayout listRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (listRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // bound by the nested binding's bind below.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after the top bar view was found, so the nested bind always gets a non-null
      // root.
      StarExchangeTopBarBinding binding_topBarLayout = StarExchangeTopBarBinding.bind(topBarLayout);

      return new StarExchangeHistoryBinding((RelativeLayout) rootView, bgView, emptyLayout,
          listRefreshLayout, recyclerView, binding_topBarLayout);
    }
    // The id left over from the last assignment names the missing view; for example, a missing
    // recyclerView is reported after bgView, emptyLayout and listRefreshLayout were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
