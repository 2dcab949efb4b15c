/*
 * Wraps the tree inflated from R.layout.f_ranking_v2, exposing sixteen required children under a
 * FrameLayout root through final fields. The inflate overloads create the tree and pass its root
 * to bind, which resolves the children one by one in field order and builds the holder only when
 * every lookup succeeds. Two refresh containers from different libraries, a SwipeRefreshLayout and
 * a SmartRefreshLayout, are both required. The constructor takes all seventeen views positionally,
 * in the same order as the fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class RankingV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final NestedScrollView itemScroll;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final HorizontalScrollView levelScroll;

  @NonNull
  public final TextView levelTitle;

  /**
   * Declared as plain View, so any widget type under R.id.line binds without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView rankingRewardInfoIconView;

  @NonNull
  public final LinearLayout rankingRewardInfoLayout;

  @NonNull
  public final TextView rankingRewardInfoTimeView;

  @NonNull
  public final TextView rankingRewardInfoTitleView;

  @NonNull
  public final TextView rankingRewardReceiveView;

  /**
   * refreshLayout and refreshLayout2 are distinct views under separate ids, one from AndroidX and
   * one from the SmartRefreshLayout library.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  @NonNull
  public final CardView reviewNow;

  @NonNull
  public final ImageView topBgView;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews or two ImageViews at
   * the call in bind would still compile and would bind the wrong views.
   */
  private RankingV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconRight, @NonNull NestedScrollView itemScroll,
      @NonNull LinearLayout levelLayout, @NonNull HorizontalScrollView levelScroll,
      @NonNull TextView levelTitle, @NonNull View line,
      @NonNull ImageView rankingRewardInfoIconView,
      @NonNull LinearLayout rankingRewardInfoLayout,
      @NonNull TextView rankingRewardInfoTimeView,
      @NonNull TextView rankingRewardInfoTitleView,
      @NonNull TextView rankingRewardReceiveView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayout2,
      @NonNull CardView reviewNow, @NonNull ImageView topBgView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconRight = iconRight;
    this.itemScroll = itemScroll;
    this.levelLayout = levelLayout;
    this.levelScroll = levelScroll;
    this.levelTitle = levelTitle;
    this.line = line;
    this.rankingRewardInfoIconView = rankingRewardInfoIconView;
    this.rankingRewardInfoLayout = rankingRewardInfoLayout;
    this.rankingRewardInfoTimeView = rankingRewardInfoTimeView;
    this.rankingRewardInfoTitleView = rankingRewardInfoTitleView;
    this.rankingRewardReceiveView = rankingRewardReceiveView;
    this.refreshLayout = refreshLayout;
    this.refreshLayout2 = refreshLayout2;
    this.reviewNow = reviewNow;
    this.topBgView = topBgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so it returns the layout root rather than parent,
    // which bind needs; parent must be non-null when attachToParent is true because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.f_ranking_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these blocks, not the order of views in the layout, decides which absent id
      // is reported when several are missing.
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.itemScroll;
      NestedScrollView itemScroll = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (itemScroll == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelScroll;
      HorizontalScrollView levelScroll =
          (HorizontalScrollView) ViewBindings.findChildViewById(id, rootView);
      if (levelScroll == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      TextView levelTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelTitle == null) {
        break missingId;
      }

      // Unlike its neighbours this lookup has no cast, so only a null result can fail it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.rankingRewardInfoIconView;
      ImageView rankingRewardInfoIconView =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rankingRewardInfoIconView == null) {
        break missingId;
      }

      id = R.id.rankingRewardInfoLayout;
      LinearLayout rankingRewardInfoLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingRewardInfoLayout == null) {
        break missingId;
      }

      id = R.id.rankingRewardInfoTimeView;
      TextView rankingRewardInfoTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingRewardInfoTimeView == null) {
        break missingId;
      }

      id = R.id.rankingRewardInfoTitleView;
      TextView rankingRewardInfoTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingRewardInfoTitleView == null) {
        break missingId;
      }

      id = R.id.rankingRewardReceiveView;
      TextView rankingRewardReceiveView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingRewardReceiveView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      // Example: with every earlier child present and this one missing, id holds
      // R.id.refreshLayout2, and reviewNow and topBgView are never looked up.
      id = R.id.refreshLayout2;
      SmartRefreshLayout refreshLayout2 =
          (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout2 == null) {
        break missingId;
      }

      id = R.id.reviewNow;
      CardView reviewNow = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (reviewNow == null) {
        break missingId;
      }

      // Last required child; once it resolves, the block can only be left by the return below, so
      // the error path after it is skipped.
      id = R.id.topBgView;
      ImageView topBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topBgView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all sixteen lookups, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new RankingV2Binding((FrameLayout) rootView, contentLayout, iconRight, itemScroll,
          levelLayout, levelScroll, levelTitle, line, rankingRewardInfoIconView,
          rankingRewardInfoLayout, rankingRewardInfoTimeView, rankingRewardInfoTitleView,
          rankingRewardReceiveView, refreshLayout, refreshLayout2, reviewNow, topBgView);
    }
    // id holds whichever lookup broke out of the block; getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle it must catch that type
    // rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
