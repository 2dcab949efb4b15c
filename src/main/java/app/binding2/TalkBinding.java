/*
 * Binds the R.layout.f_talk layout, whose root is a SmartRefreshLayout, to fifteen view fields.
 * These include a RecyclerView, a TalkRefreshHeader, a NetworkErrorView, a ShineLayout, a
 * TalkRadarView and several text and avatar views. inflate creates the tree and passes the root to
 * bind. bind looks up fourteen of the views by id, in declaration order, and uses the root itself
 * for talkRefreshLayout. If any of those views is absent, no holder is built and a
 * NullPointerException names the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;
import com.cylazo.talk.view.TalkRadarView;
import com.cylazo.talk.view.TalkRefreshHeader;
import com.cylazo.view.NetworkErrorView;
import com.cylazo.view.ShineLayout;

import app.util2.ViewBindings;

public final class TalkBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final TalkRefreshHeader ptrHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShineLayout shineLayout;

  @NonNull
  public final CircleImageView talkAvatar;

  @NonNull
  public final TextView talkContent;

  @NonNull
  public final ImageView talkLatterView;

  @NonNull
  public final CircleImageView talkNationality;

  @NonNull
  public final TalkRadarView talkRadarView;

  /**
   * Holds the same object as rootView, so code using this field and code using getRoot act on one
   * refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout talkRefreshLayout;

  @NonNull
  public final TextView talkSessionCountView;

  @NonNull
  public final RelativeLayout talkSessionView;

  @NonNull
  public final TextView talkTitle;

  @NonNull
  public final TextView talkUserTotalView;

  /**
   * All sixteen arguments come from bind, which passes the root twice: once as rootView and once
   * as talkRefreshLayout.
   */
  private TalkBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView backgroundImageView,
      @NonNull NetworkErrorView netWorkErrorView, @NonNull TalkRefreshHeader ptrHeader,
      @NonNull RecyclerView recyclerView, @NonNull ShineLayout shineLayout,
      @NonNull CircleImageView talkAvatar, @NonNull TextView talkContent,
      @NonNull ImageView talkLatterView, @NonNull CircleImageView talkNationality,
      @NonNull TalkRadarView talkRadarView, @NonNull SmartRefreshLayout talkRefreshLayout,
      @NonNull TextView talkSessionCountView, @NonNull RelativeLayout talkSessionView,
      @NonNull TextView talkTitle, @NonNull TextView talkUserTotalView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.netWorkErrorView = netWorkErrorView;
    this.ptrHeader = ptrHeader;
    this.recyclerView = recyclerView;
    this.shineLayout = shineLayout;
    this.talkAvatar = talkAvatar;
    this.talkContent = talkContent;
    this.talkLatterView = talkLatterView;
    this.talkNationality = talkNationality;
    this.talkRadarView = talkRadarView;
    this.talkRefreshLayout = talkRefreshLayout;
    this.talkSessionCountView = talkSessionCountView;
    this.talkSessionView = talkSessionView;
    this.talkTitle = talkTitle;
    this.talkUserTotalView = talkUserTotalView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind always receives the SmartRefreshLayout root.
    // When attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.f_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.netWorkErrorView;
      // Casts to the project's own view classes, such as NetworkErrorView here, require the layout
      // to use those classes or subclasses under these ids. Otherwise a ClassCastException is
      // thrown instead of the missing-view message.
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.ptrHeader;
      TalkRefreshHeader ptrHeader = (TalkRefreshHeader) ViewBindings.findChildViewById(id, rootView);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shineLayout;
      ShineLayout shineLayout = (ShineLayout) ViewBindings.findChildViewById(id, rootView);
      if (shineLayout == null) {
        break missingId;
      }

      id = R.id.talkAvatar;
      CircleImageView talkAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkAvatar == null) {
        break missingId;
      }

      id = R.id.talkContent;
      TextView talkContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkContent == null) {
        break missingId;
      }

      id = R.id.talkLatterView;
      ImageView talkLatterView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkLatterView == null) {
        break missingId;
      }

      id = R.id.talkNationality;
      CircleImageView talkNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkNationality == null) {
        break missingId;
      }

      id = R.id.talkRadarView;
      TalkRadarView talkRadarView = (TalkRadarView) ViewBindings.findChildViewById(id, rootView);
      if (talkRadarView == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast directly, so id keeps R.id.talkRadarView until
      // the next assignment and this step never takes the missing-id path. A root of another type
      // throws ClassCastException.
      SmartRefreshLayout talkRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.talkSessionCountView;
      TextView talkSessionCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionCountView == null) {
        break missingId;
      }

      id = R.id.talkSessionView;
      RelativeLayout talkSessionView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionView == null) {
        break missingId;
      }

      id = R.id.talkTitle;
      TextView talkTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkTitle == null) {
        break missingId;
      }

      id = R.id.talkUserTotalView;
      TextView talkUserTotalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkUserTotalView == null) {
        break missingId;
      }

      // When all fourteen lookups succeed, the root appears twice in this call. If only talkTitle
      // were absent, the block would exit with id set to R.id.talkTitle, and the lookup for
      // talkUserTotalView would not run.
      return new TalkBinding((SmartRefreshLayout) rootView, backgroundImageView, netWorkErrorView,
          ptrHeader, recyclerView, shineLayout, talkAvatar, talkContent, talkLatterView,
          talkNationality, talkRadarView, talkRefreshLayout, talkSessionCountView, talkSessionView,
          talkTitle, talkUserTotalView);
    }
    // Reached only through a break, so id always holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
