/*
 * Wraps the talk-topic list screen layout. inflate builds R.layout.activity_talk_topic_list and
 * passes the root to bind. bind looks up seven children by id and keeps them in public fields. One
 * of them is an included layout, which is wrapped in its own TopbarClearBinding instead of being
 * stored as a plain view. Callers reach the list, refresh layout, empty-state container and title
 * through the fields, and the top bar's views through topBarLayout. A missing id stops bind with
 * an exception.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityTalkTopicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout createRoomLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView talkTopicListTopBgView;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.topBarLayout.
   */
  @NonNull
  public final TopbarClearBinding topBarLayout;

  @NonNull
  public final SwipeRefreshLayout topicRefreshLayout;

  @NonNull
  public final TextView topicTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup, including the nested top
   * bar binding, has succeeded.
   */
  private ActivityTalkTopicListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout createRoomLayout, @NonNull FrameLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView talkTopicListTopBgView,
      @NonNull TopbarClearBinding topBarLayout,
      @NonNull SwipeRefreshLayout topicRefreshLayout, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.createRoomLayout = createRoomLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.talkTopicListTopBgView = talkTopicListTopBgView;
    this.topBarLayout = topBarLayout;
    this.topicRefreshLayout = topicRefreshLayout;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params built from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalkTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_talk_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkTopicListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it identifies the first missing view in
    // the order below.
    int id;
    missingId: {
      id = R.id.createRoomLayout;
      LinearLayout createRoomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (createRoomLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.talkTopicListTopBgView;
      ImageView talkTopicListTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkTopicListTopBgView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View because the field stores a binding. The null check runs before the
      // nested bind, so a missing include is reported under this id.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. An exception thrown by TopbarClearBinding.bind is not
      // caught here, so it leaves this method as is and later lookups never run.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      id = R.id.topicRefreshLayout;
      SwipeRefreshLayout topicRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (topicRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topicTitle;
      TextView topicTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityTalkTopicListBinding((RelativeLayout) rootView, createRoomLayout,
          emptyLayout, recyclerView, talkTopicListTopBgView, binding_topBarLayout,
          topicRefreshLayout, topicTitle);
    }
    // Resolves the failing id to its resource name, of the form package:id/entry, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
