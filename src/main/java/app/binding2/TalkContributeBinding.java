/*
 * Wraps the activity_talk_contribute layout. inflate builds the tree and hands its root to bind,
 * which fetches three child views by id plus the topBarLayout child. bind wraps that child in a
 * nested TopBarDarkBinding and then calls the private constructor. The first missing id ends bind
 * with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class TalkContributeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView talkContributeBgView;

  @NonNull
  public final RecyclerView talkContributeRecyclerView;

  @NonNull
  public final TextView talkContributeTitleView;

  /**
   * A nested binding built from the view under R.id.topBarLayout, not that View itself.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private TalkContributeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView talkContributeBgView,
      @NonNull RecyclerView talkContributeRecyclerView,
      @NonNull TextView talkContributeTitleView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.talkContributeBgView = talkContributeBgView;
    this.talkContributeRecyclerView = talkContributeRecyclerView;
    this.talkContributeTitleView = talkContributeTitleView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent. parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_talk_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkContributeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.talkContributeBgView;
      ImageView talkContributeBgView = ViewBindings.findChildViewById(id, rootView);
      if (talkContributeBgView == null) {
        break missingId;
      }

      id = R.id.talkContributeRecyclerView;
      RecyclerView talkContributeRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (talkContributeRecyclerView == null) {
        break missingId;
      }

      id = R.id.talkContributeTitleView;
      TextView talkContributeTitleView = ViewBindings.findChildViewById(id, rootView);
      if (talkContributeTitleView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View since it is only passed on to TopBarDarkBinding.bind; checking for
      // null first keeps a missing include on the named-id path.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Any exception from TopBarDarkBinding.bind propagates directly rather than through the
      // message built below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new TalkContributeBinding((FrameLayout) rootView, talkContributeBgView,
          talkContributeRecyclerView, talkContributeTitleView, binding_topBarLayout);
    }
    // If the background and recycler views are found but the title view is not, id is
    // R.id.talkContributeTitleView here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
