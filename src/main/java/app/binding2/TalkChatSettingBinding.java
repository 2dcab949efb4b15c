/*
 * Binds the activity_talk_chat_setting layout, whose root is a LinearLayout, to thirteen typed
 * child views plus the binding of a nested top bar. The inflate overloads inflate the layout and
 * pass its root to bind, the single place where the binding is built. bind looks up every child by
 * id in declaration order and throws with the resource name of the first id that returns no view.
 * The last lookup, topBarLayout, is not kept as a view. Its root is handed to
 * TopBarDarkBinding.bind and the resulting binding is stored, so the top bar's contents are
 * reached through that nested binding rather than through fields here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.suke.widget.SwitchButton;
import com.cylazo.R;
import com.cylazo.talk.view.FollowBtnView;

import app.util2.ViewBindings;

public final class TalkChatSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chatSettingAvatarView;

  @NonNull
  public final TextView chatSettingBlackBtnView;

  @NonNull
  public final RelativeLayout chatSettingBlockLayout;

  @NonNull
  public final RelativeLayout chatSettingClearLayout;

  @NonNull
  public final FollowBtnView chatSettingFollowBtn;

  @NonNull
  public final TextView chatSettingNameView;

  /**
   * Both SwitchButton fields are cast in bind, so these ids must point at SwitchButton views in
   * the layout, or a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public final SwitchButton chatSettingNoNoticeSwitchButton;

  @NonNull
  public final RelativeLayout chatSettingNoNoticeView;

  @NonNull
  public final RelativeLayout chatSettingReportLayout;

  @NonNull
  public final SwitchButton chatSettingTopSwitchButton;

  @NonNull
  public final RelativeLayout chatSettingTopView;

  @NonNull
  public final LinearLayout talkChatSettingContentLayout;

  @NonNull
  public final SwipeRefreshLayout talkChatSettingRefreshLayout;

  /**
   * A nested binding built from the included top bar's root view, not a view itself.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Private, so instances come only from bind, with all thirteen child views and the nested
   * binding already obtained.
   */
  private TalkChatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chatSettingAvatarView, @NonNull TextView chatSettingBlackBtnView,
      @NonNull RelativeLayout chatSettingBlockLayout,
      @NonNull RelativeLayout chatSettingClearLayout,
      @NonNull FollowBtnView chatSettingFollowBtn, @NonNull TextView chatSettingNameView,
      @NonNull SwitchButton chatSettingNoNoticeSwitchButton,
      @NonNull RelativeLayout chatSettingNoNoticeView,
      @NonNull RelativeLayout chatSettingReportLayout,
      @NonNull SwitchButton chatSettingTopSwitchButton, @NonNull RelativeLayout chatSettingTopView,
      @NonNull LinearLayout talkChatSettingContentLayout,
      @NonNull SwipeRefreshLayout talkChatSettingRefreshLayout,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.chatSettingAvatarView = chatSettingAvatarView;
    this.chatSettingBlackBtnView = chatSettingBlackBtnView;
    this.chatSettingBlockLayout = chatSettingBlockLayout;
    this.chatSettingClearLayout = chatSettingClearLayout;
    this.chatSettingFollowBtn = chatSettingFollowBtn;
    this.chatSettingNameView = chatSettingNameView;
    this.chatSettingNoNoticeSwitchButton = chatSettingNoNoticeSwitchButton;
    this.chatSettingNoNoticeView = chatSettingNoNoticeView;
    this.chatSettingReportLayout = chatSettingReportLayout;
    this.chatSettingTopSwitchButton = chatSettingTopSwitchButton;
    this.chatSettingTopView = chatSettingTopView;
    this.talkChatSettingContentLayout = talkChatSettingContentLayout;
    this.talkChatSettingRefreshLayout = talkChatSettingRefreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater ignores the root's layout_ attributes and the caller
    // must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. The check below attaches the root, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_talk_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkChatSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Order decides what is reported. If both chatSettingFollowBtn and topBarLayout are absent,
    // the break happens at chatSettingFollowBtn, so the message names that id and the remaining
    // lookups never run.
    missingId: {
      id = R.id.chatSettingAvatarView;
      CircleImageView chatSettingAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingAvatarView == null) {
        break missingId;
      }

      id = R.id.chatSettingBlackBtnView;
      TextView chatSettingBlackBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingBlackBtnView == null) {
        break missingId;
      }

      id = R.id.chatSettingBlockLayout;
      RelativeLayout chatSettingBlockLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingBlockLayout == null) {
        break missingId;
      }

      id = R.id.chatSettingClearLayout;
      RelativeLayout chatSettingClearLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingClearLayout == null) {
        break missingId;
      }

      id = R.id.chatSettingFollowBtn;
      // FollowBtnView is cast here; a view of another class under this id throws a
      // ClassCastException instead of the missing-view error.
      FollowBtnView chatSettingFollowBtn = (FollowBtnView) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingFollowBtn == null) {
        break missingId;
      }

      id = R.id.chatSettingNameView;
      TextView chatSettingNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingNameView == null) {
        break missingId;
      }

      id = R.id.chatSettingNoNoticeSwitchButton;
      SwitchButton chatSettingNoNoticeSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingNoNoticeSwitchButton == null) {
        break missingId;
      }

      id = R.id.chatSettingNoNoticeView;
      RelativeLayout chatSettingNoNoticeView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingNoNoticeView == null) {
        break missingId;
      }

      id = R.id.chatSettingReportLayout;
      RelativeLayout chatSettingReportLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingReportLayout == null) {
        break missingId;
      }

      id = R.id.chatSettingTopSwitchButton;
      SwitchButton chatSettingTopSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingTopSwitchButton == null) {
        break missingId;
      }

      id = R.id.chatSettingTopView;
      RelativeLayout chatSettingTopView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatSettingTopView == null) {
        break missingId;
      }

      id = R.id.talkChatSettingContentLayout;
      LinearLayout talkChatSettingContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkChatSettingContentLayout == null) {
        break missingId;
      }

      id = R.id.talkChatSettingRefreshLayout;
      SwipeRefreshLayout talkChatSettingRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (talkChatSettingRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // below is built from it.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after the top bar root is found. Any exception thrown inside
      // TopBarDarkBinding.bind propagates out of this method unchanged, since nothing here catches
      // it.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // All thirteen direct children and the nested binding are present at this point; the root
      // must be a LinearLayout for the cast to succeed.
      return new TalkChatSettingBinding((LinearLayout) rootView, chatSettingAvatarView,
          chatSettingBlackBtnView, chatSettingBlockLayout, chatSettingClearLayout,
          chatSettingFollowBtn, chatSettingNameView, chatSettingNoNoticeSwitchButton,
          chatSettingNoNoticeView, chatSettingReportLayout, chatSettingTopSwitchButton,
          chatSettingTopView, talkChatSettingContentLayout, talkChatSettingRefreshLayout,
          binding_topBarLayout);
    }
    // id holds whichever lookup broke out of the block, including topBarLayout, whose name is
    // reported the same way as any direct child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
