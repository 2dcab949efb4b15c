/*
 * Binds the f_ranking_list layout: a LinearLayout root with eighteen required children. These
 * include a SmartRefreshLayout, a RecyclerView, a circular avatar image, a shadow container, and
 * several text and image views. Both inflate overloads build the tree from the layout and hand it
 * to bind. bind looks up every child by id in field order and builds an instance only when all
 * eighteen are found; otherwise it throws naming the first id that came back null. The public
 * fields stay valid for the life of that view tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;
import com.cylazo.view.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class FRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout messageContentView;

  @NonNull
  public final RelativeLayout rankingLeftOrRightView;

  @NonNull
  public final ImageView rankingLeftView;

  @NonNull
  public final TextView rankingListMessageView;

  @NonNull
  public final TextView rankingListTitleView;

  @NonNull
  public final ImageView rankingRightView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as a SmartRefreshLayout so callers can use that library's refresh API directly; bind
   * throws ClassCastException if the layout uses another class for this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CircleImageView userAvatarView;

  @NonNull
  public final ShadowLayout userLayout;

  @NonNull
  public final TextView userLevelView;

  @NonNull
  public final ImageView userMessageIcon;

  @NonNull
  public final TextView userMessageView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final TextView userNumberView;

  /**
   * The only field typed as plain View, so any widget can carry this id and bind does no cast for
   * it.
   */
  @NonNull
  public final View userVipBg;

  @NonNull
  public final ImageView userVipView;

  /**
   * Nineteen parameters: the root first, then the eighteen children in the same order as the
   * fields and as the lookups in bind. Adding a view means changing all three places.
   */
  private FRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull LinearLayout messageContentView,
      @NonNull RelativeLayout rankingLeftOrRightView, @NonNull ImageView rankingLeftView,
      @NonNull TextView rankingListMessageView, @NonNull TextView rankingListTitleView,
      @NonNull ImageView rankingRightView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CircleImageView userAvatarView,
      @NonNull ShadowLayout userLayout, @NonNull TextView userLevelView,
      @NonNull ImageView userMessageIcon, @NonNull TextView userMessageView,
      @NonNull TextView userNameView, @NonNull TextView userNumberView, @NonNull View userVipBg,
      @NonNull ImageView userVipView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.messageContentView = messageContentView;
    this.rankingLeftOrRightView = rankingLeftOrRightView;
    this.rankingLeftView = rankingLeftView;
    this.rankingListMessageView = rankingListMessageView;
    this.rankingListTitleView = rankingListTitleView;
    this.rankingRightView = rankingRightView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.userAvatarView = userAvatarView;
    this.userLayout = userLayout;
    this.userLevelView = userLevelView;
    this.userMessageIcon = userMessageIcon;
    this.userMessageView = userMessageView;
    this.userNameView = userNameView;
    this.userNumberView = userNumberView;
    this.userVipBg = userVipBg;
    this.userVipView = userVipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a LinearLayout, because bind casts to it; inflation itself does
    // not check this.
    View root = inflater.inflate(R.layout.f_ranking_list, parent, false);
    // When true, parent must not be null; the root is added with the layout parameters the
    // inflater generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FRankingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, and the first null ends the search. For instance, with
      // recyclerView missing, only the seven ids before it are confirmed and the message names
      // recyclerView.
      id = R.id.contentView;
      FrameLayout contentView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.messageContentView;
      LinearLayout messageContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageContentView == null) {
        break missingId;
      }

      id = R.id.rankingLeftOrRightView;
      RelativeLayout rankingLeftOrRightView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (rankingLeftOrRightView == null) {
        break missingId;
      }

      id = R.id.rankingLeftView;
      ImageView rankingLeftView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rankingLeftView == null) {
        break missingId;
      }

      id = R.id.rankingListMessageView;
      TextView rankingListMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingListMessageView == null) {
        break missingId;
      }

      id = R.id.rankingListTitleView;
      TextView rankingListTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rankingListTitleView == null) {
        break missingId;
      }

      id = R.id.rankingRightView;
      ImageView rankingRightView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rankingRightView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      // CircleImageView here and ShadowLayout below are not platform widgets; a view of another
      // class with these ids throws ClassCastException rather than the missing-view exception.
      CircleImageView userAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userLayout;
      ShadowLayout userLayout = (ShadowLayout) ViewBindings.findChildViewById(id, rootView);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userLevelView;
      TextView userLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.userMessageIcon;
      ImageView userMessageIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userMessageIcon == null) {
        break missingId;
      }

      id = R.id.userMessageView;
      TextView userMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userMessageView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      TextView userNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.userNumberView;
      TextView userNumberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (userNumberView == null) {
        break missingId;
      }

      id = R.id.userVipBg;
      // Assigned without a cast, so this step can fail only if the view is absent.
      View userVipBg = ViewBindings.findChildViewById(id, rootView);
      if (userVipBg == null) {
        break missingId;
      }

      id = R.id.userVipView;
      ImageView userVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (userVipView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups return non-null. The root cast is the last check
      // and throws ClassCastException if the tree was not built on a LinearLayout root.
      return new FRankingListBinding((LinearLayout) rootView, contentView, messageContentView,
          rankingLeftOrRightView, rankingLeftView, rankingListMessageView, rankingListTitleView,
          rankingRightView, recyclerView, refreshLayout, userAvatarView, userLayout, userLevelView,
          userMessageIcon, userMessageView, userNameView, userNumberView, userVipBg, userVipView);
    }
    // id still holds the last attempted id, the one that came back null. getResourceName turns it
    // into a readable name, such as one ending in "id/userVipView" when that final view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
