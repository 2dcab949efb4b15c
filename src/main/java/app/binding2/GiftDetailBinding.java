/*
 * Inflates activity_gift_detail and binds six children of its RelativeLayout root: a
 * LottieAnimationView, a TextView, a RecyclerView, a SwipeRefreshLayout, an ImageView and a nested
 * top-bar binding. inflate and bind share one path, with inflate producing the tree and bind
 * turning it into an instance whose fields are all set. The lookups run in declaration order and
 * the first absent id stops the rest, so callers never see a partly filled binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class GiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView giftDetailIconView;

  @NonNull
  public final TextView giftDetailNumView;

  @NonNull
  public final RecyclerView giftDetailRecyclerView;

  @NonNull
  public final SwipeRefreshLayout giftDetailRefreshLayout;

  @NonNull
  public final ImageView giftDetailTopBgView;

  /**
   * The top bar is stored as its own binding, built from the found child view.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private GiftDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView giftDetailIconView, @NonNull TextView giftDetailNumView,
      @NonNull RecyclerView giftDetailRecyclerView,
      @NonNull SwipeRefreshLayout giftDetailRefreshLayout,
      @NonNull ImageView giftDetailTopBgView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.giftDetailIconView = giftDetailIconView;
    this.giftDetailNumView = giftDetailNumView;
    this.giftDetailRecyclerView = giftDetailRecyclerView;
    this.giftDetailRefreshLayout = giftDetailRefreshLayout;
    this.giftDetailTopBgView = giftDetailTopBgView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is attached by addView below, which
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.giftDetailIconView;
      // Each cast trusts the layout: if this id names a view of another class, bind throws
      // ClassCastException instead of the missing-view message.
      LottieAnimationView giftDetailIconView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (giftDetailIconView == null) {
        break missingId;
      }

      id = R.id.giftDetailNumView;
      TextView giftDetailNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (giftDetailNumView == null) {
        break missingId;
      }

      id = R.id.giftDetailRecyclerView;
      RecyclerView giftDetailRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (giftDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.giftDetailRefreshLayout;
      SwipeRefreshLayout giftDetailRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (giftDetailRefreshLayout == null) {
        break missingId;
      }

      id = R.id.giftDetailTopBgView;
      ImageView giftDetailTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (giftDetailTopBgView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is bound only after its view is found, so a missing top bar never reaches
      // TopBarDarkBinding.bind.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // A root other than RelativeLayout makes this cast fail, since this class fixes the layout's
      // root type.
      return new GiftDetailBinding((RelativeLayout) rootView, giftDetailIconView, giftDetailNumView,
          giftDetailRecyclerView, giftDetailRefreshLayout, giftDetailTopBgView,
          binding_topBarLayout);
    }
    // getResourceName maps the failed id, e.g. R.id.giftDetailRefreshLayout when the first three
    // children were found, to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
