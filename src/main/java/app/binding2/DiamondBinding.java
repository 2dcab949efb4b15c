/*
 * Binds the f_diamond layout, whose root is a SwipeRefreshLayout, to typed fields for its text
 * views, an empty-state container and a list. inflate builds the tree and passes the root to bind,
 * which looks up ten children by id in declaration order. Any missing child aborts with a
 * NullPointerException carrying its resource name. diamondRefreshLayout is not looked up; it is
 * the root itself, so it and getRoot() refer to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DiamondBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView billView;

  @NonNull
  public final TextView diamondBuyMsgView;

  @NonNull
  public final TextView diamondBuyView;

  /**
   * The same instance as rootView; it is set from the root rather than from a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout diamondRefreshLayout;

  @NonNull
  public final TextView diamondRuleView;

  @NonNull
  public final TextView diamondView;

  @NonNull
  public final TextView emptyContentView;

  @NonNull
  public final TextView emptyTitleView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView exchangeView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, after every required view has been found.
   */
  private DiamondBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView billView,
      @NonNull TextView diamondBuyMsgView, @NonNull TextView diamondBuyView,
      @NonNull SwipeRefreshLayout diamondRefreshLayout, @NonNull TextView diamondRuleView,
      @NonNull TextView diamondView, @NonNull TextView emptyContentView,
      @NonNull TextView emptyTitleView, @NonNull FrameLayout emptyView,
      @NonNull TextView exchangeView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.billView = billView;
    this.diamondBuyMsgView = diamondBuyMsgView;
    this.diamondBuyView = diamondBuyView;
    this.diamondRefreshLayout = diamondRefreshLayout;
    this.diamondRuleView = diamondRuleView;
    this.diamondView = diamondView;
    this.emptyContentView = emptyContentView;
    this.emptyTitleView = emptyTitleView;
    this.emptyView = emptyView;
    this.exchangeView = exchangeView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.f_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so the message after the block names the first absent view; for
    // example, if diamondRuleView is missing, none of the views after it are looked up.
    int id;
    missingId: {
      id = R.id.billView;
      TextView billView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (billView == null) {
        break missingId;
      }

      id = R.id.diamondBuyMsgView;
      TextView diamondBuyMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondBuyMsgView == null) {
        break missingId;
      }

      id = R.id.diamondBuyView;
      TextView diamondBuyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondBuyView == null) {
        break missingId;
      }

      // No lookup and no null check, because the root serves as the refresh layout. This cast runs
      // before the remaining lookups, so a root of another type throws ClassCastException even if
      // a later view is missing.
      SwipeRefreshLayout diamondRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.diamondRuleView;
      TextView diamondRuleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondRuleView == null) {
        break missingId;
      }

      id = R.id.diamondView;
      TextView diamondView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondView == null) {
        break missingId;
      }

      id = R.id.emptyContentView;
      TextView emptyContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (emptyContentView == null) {
        break missingId;
      }

      id = R.id.emptyTitleView;
      TextView emptyTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (emptyTitleView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Each cast assumes the layout declares that id with the matching widget type; a mismatch
      // throws ClassCastException rather than the missing-view exception.
      FrameLayout emptyView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.exchangeView;
      TextView exchangeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (exchangeView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new DiamondBinding((SwipeRefreshLayout) rootView, billView, diamondBuyMsgView,
          diamondBuyView, diamondRefreshLayout, diamondRuleView, diamondView, emptyContentView,
          emptyTitleView, emptyView, exchangeView, recyclerView);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
