/*
 * Wraps the views of the activity_chao_tx layout, rooted at a FrameLayout, as typed public fields.
 * Either inflate overload builds the view tree and hands its root to bind. bind can also wrap a
 * tree that was built elsewhere. bind looks up nine child views by id in a fixed order and stops
 * at the first that comes back null, reporting it by resource name. Only when all nine are found
 * does it call the private constructor, and the instance then just holds those references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityChaoTxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView buyBtnView;

  @NonNull
  public final ImageView chaoIconView;

  @NonNull
  public final TextView chaoTxNoTitleView;

  @NonNull
  public final FrameLayout chaoTxNoView;

  @NonNull
  public final RecyclerView chaoTxRecyclerView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView topTitleView;

  /**
   * Only bind calls this, so every argument has already passed its null check and the root has
   * been cast to FrameLayout.
   */
  private ActivityChaoTxBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView buyBtnView, @NonNull ImageView chaoIconView,
      @NonNull TextView chaoTxNoTitleView, @NonNull FrameLayout chaoTxNoView,
      @NonNull RecyclerView chaoTxRecyclerView, @NonNull ImageView iconRight,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView topTitleView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.buyBtnView = buyBtnView;
    this.chaoIconView = chaoIconView;
    this.chaoTxNoTitleView = chaoTxNoTitleView;
    this.chaoTxNoView = chaoTxNoView;
    this.chaoTxRecyclerView = chaoTxRecyclerView;
    this.iconRight = iconRight;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivityChaoTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityChaoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies layout params and bind
    // receives the layout's own root rather than the parent; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_chao_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that holds every required id, or this method throws.
   */
  @NonNull
  public static ActivityChaoTxBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.buyBtnView;
      TextView buyBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      // Example: if backBtn is found but buyBtnView is not, id is R.id.buyBtnView at the break,
      // and only that view is reported even when later ones are missing too.
      if (buyBtnView == null) {
        break missingId;
      }

      id = R.id.chaoIconView;
      ImageView chaoIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoIconView == null) {
        break missingId;
      }

      id = R.id.chaoTxNoTitleView;
      TextView chaoTxNoTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxNoTitleView == null) {
        break missingId;
      }

      id = R.id.chaoTxNoView;
      FrameLayout chaoTxNoView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxNoView == null) {
        break missingId;
      }

      id = R.id.chaoTxRecyclerView;
      RecyclerView chaoTxRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxRecyclerView == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitleView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityChaoTxBinding((FrameLayout) rootView, backBtn, buyBtnView, chaoIconView,
          chaoTxNoTitleView, chaoTxNoView, chaoTxRecyclerView, iconRight, swipeRefreshLayout,
          topTitleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
