/*
 * Binds the activity_message_setting layout: a LinearLayout root plus 25 typed public fields,
 * namely ten RelativeLayouts, nine SwitchButtons, two TextViews, two LinearLayouts, one plain View
 * and a TopBarDarkBinding for the included top bar. inflate builds the tree and hands it to bind,
 * which can also be called alone on an existing tree. bind resolves each id in turn and throws a
 * NullPointerException naming the first absent one. The private constructor therefore only ever
 * receives non-null views, and the final fields tie one instance to one tree.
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

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MessageSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageChatLayout;

  /**
   * SwitchButton comes from an external widget library; bind only casts the found view to it, so
   * the layout must declare this class or the cast fails.
   */
  @NonNull
  public final SwitchButton messageChatSwitchButton;

  @NonNull
  public final RelativeLayout messageCommentLayout;

  @NonNull
  public final SwitchButton messageCommentSwitchButton;

  @NonNull
  public final RelativeLayout messageFollowLayout;

  @NonNull
  public final SwitchButton messageFollowSwitchButton;

  @NonNull
  public final RelativeLayout messageOpenLayout;

  @NonNull
  public final SwitchButton messageOpenSwitchButton;

  /**
   * Typed as plain View, so bind applies no cast and the layout may use any view class for this
   * id.
   */
  @NonNull
  public final View messageOpenSwitchButtonView;

  @NonNull
  public final LinearLayout messageOtherLayout;

  @NonNull
  public final LinearLayout messageSettingLayout;

  @NonNull
  public final RelativeLayout messageStrangerLayout;

  @NonNull
  public final SwitchButton messageStrangerSwitchButton;

  @NonNull
  public final RelativeLayout messageSystemLayout;

  @NonNull
  public final SwitchButton messageSystemSwitchButton;

  @NonNull
  public final RelativeLayout messageTimeLayout;

  @NonNull
  public final TextView messageTimeMessageView;

  @NonNull
  public final SwitchButton messageTimeSwitchButton;

  @NonNull
  public final RelativeLayout messageZanLayout;

  @NonNull
  public final SwitchButton messageZanSwitchButton;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final SwitchButton remindSwitchButton;

  @NonNull
  public final RelativeLayout remindTimeLayout;

  @NonNull
  public final TextView remindTimeView;

  /**
   * Not a View but a nested binding that TopBarDarkBinding.bind builds from the view with id
   * topBarLayout; the raw view itself is not stored.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Arguments are positional and follow the alphabetical order of the ids. Neighbours of the same
   * type, such as messageOtherLayout and messageSettingLayout, can be swapped without a compile
   * error, which silently cross-wires the fields.
   */
  private MessageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageChatLayout, @NonNull SwitchButton messageChatSwitchButton,
      @NonNull RelativeLayout messageCommentLayout,
      @NonNull SwitchButton messageCommentSwitchButton, @NonNull RelativeLayout messageFollowLayout,
      @NonNull SwitchButton messageFollowSwitchButton, @NonNull RelativeLayout messageOpenLayout,
      @NonNull SwitchButton messageOpenSwitchButton, @NonNull View messageOpenSwitchButtonView,
      @NonNull LinearLayout messageOtherLayout, @NonNull LinearLayout messageSettingLayout,
      @NonNull RelativeLayout messageStrangerLayout,
      @NonNull SwitchButton messageStrangerSwitchButton, @NonNull RelativeLayout messageSystemLayout,
      @NonNull SwitchButton messageSystemSwitchButton, @NonNull RelativeLayout messageTimeLayout,
      @NonNull TextView messageTimeMessageView, @NonNull SwitchButton messageTimeSwitchButton,
      @NonNull RelativeLayout messageZanLayout, @NonNull SwitchButton messageZanSwitchButton,
      @NonNull RelativeLayout remindLayout, @NonNull SwitchButton remindSwitchButton,
      @NonNull RelativeLayout remindTimeLayout, @NonNull TextView remindTimeView,
      @NonNull TopBarDarkBinding topBarLayout) {
    // Stores references only. The constructor does no lookups or checks and relies on bind to have
    // rejected nulls.
    this.rootView = rootView;
    this.messageChatLayout = messageChatLayout;
    this.messageChatSwitchButton = messageChatSwitchButton;
    this.messageCommentLayout = messageCommentLayout;
    this.messageCommentSwitchButton = messageCommentSwitchButton;
    this.messageFollowLayout = messageFollowLayout;
    this.messageFollowSwitchButton = messageFollowSwitchButton;
    this.messageOpenLayout = messageOpenLayout;
    this.messageOpenSwitchButton = messageOpenSwitchButton;
    this.messageOpenSwitchButtonView = messageOpenSwitchButtonView;
    this.messageOtherLayout = messageOtherLayout;
    this.messageSettingLayout = messageSettingLayout;
    this.messageStrangerLayout = messageStrangerLayout;
    this.messageStrangerSwitchButton = messageStrangerSwitchButton;
    this.messageSystemLayout = messageSystemLayout;
    this.messageSystemSwitchButton = messageSystemSwitchButton;
    this.messageTimeLayout = messageTimeLayout;
    this.messageTimeMessageView = messageTimeMessageView;
    this.messageTimeSwitchButton = messageTimeSwitchButton;
    this.messageZanLayout = messageZanLayout;
    this.messageZanSwitchButton = messageZanSwitchButton;
    this.remindLayout = remindLayout;
    this.remindSwitchButton = remindSwitchButton;
    this.remindTimeLayout = remindTimeLayout;
    this.remindTimeView = remindTimeView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // ViewBinding declares getRoot as returning View; the covariant return here gives callers the
    // LinearLayout without a cast.
    return rootView;
  }

  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False matters here: with true the inflater would return parent instead of the inflated root,
    // and bind needs the root. Attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MessageSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // Lookups run in alphabetical order of the id names. The first null one breaks out of this
    // block to the throw, and later ids are not checked. For example, if only messageTimeLayout
    // and remindTimeView are absent, id is R.id.messageTimeLayout when the error is built, and the
    // exception names only that view.
    missingId: {
      id = R.id.messageChatLayout;
      RelativeLayout messageChatLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageChatLayout == null) {
        break missingId;
      }

      id = R.id.messageChatSwitchButton;
      // Each lookup casts the result to the field's declared type before the null check. A null
      // passes the cast, but a view of the wrong class throws ClassCastException at once, ahead of
      // the missing-id path.
      SwitchButton messageChatSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageChatSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageCommentLayout;
      RelativeLayout messageCommentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageCommentLayout == null) {
        break missingId;
      }

      id = R.id.messageCommentSwitchButton;
      SwitchButton messageCommentSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageCommentSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageFollowLayout;
      RelativeLayout messageFollowLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageFollowLayout == null) {
        break missingId;
      }

      id = R.id.messageFollowSwitchButton;
      SwitchButton messageFollowSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageFollowSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageOpenLayout;
      RelativeLayout messageOpenLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageOpenLayout == null) {
        break missingId;
      }

      id = R.id.messageOpenSwitchButton;
      SwitchButton messageOpenSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageOpenSwitchButton == null) {
        break missingId;
      }

      // No cast on this lookup, matching the field's View type.
      id = R.id.messageOpenSwitchButtonView;
      View messageOpenSwitchButtonView = ViewBindings.findChildViewById(id, rootView);
      if (messageOpenSwitchButtonView == null) {
        break missingId;
      }

      id = R.id.messageOtherLayout;
      LinearLayout messageOtherLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageOtherLayout == null) {
        break missingId;
      }

      id = R.id.messageSettingLayout;
      LinearLayout messageSettingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageSettingLayout == null) {
        break missingId;
      }

      id = R.id.messageStrangerLayout;
      RelativeLayout messageStrangerLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageStrangerLayout == null) {
        break missingId;
      }

      id = R.id.messageStrangerSwitchButton;
      SwitchButton messageStrangerSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageStrangerSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageSystemLayout;
      RelativeLayout messageSystemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageSystemLayout == null) {
        break missingId;
      }

      id = R.id.messageSystemSwitchButton;
      SwitchButton messageSystemSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageSystemSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageTimeLayout;
      RelativeLayout messageTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageTimeLayout == null) {
        break missingId;
      }

      id = R.id.messageTimeMessageView;
      TextView messageTimeMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageTimeMessageView == null) {
        break missingId;
      }

      id = R.id.messageTimeSwitchButton;
      SwitchButton messageTimeSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageTimeSwitchButton == null) {
        break missingId;
      }

      id = R.id.messageZanLayout;
      RelativeLayout messageZanLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (messageZanLayout == null) {
        break missingId;
      }

      id = R.id.messageZanSwitchButton;
      SwitchButton messageZanSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (messageZanSwitchButton == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      RelativeLayout remindLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindSwitchButton;
      SwitchButton remindSwitchButton = (SwitchButton) ViewBindings.findChildViewById(id, rootView);
      if (remindSwitchButton == null) {
        break missingId;
      }

      id = R.id.remindTimeLayout;
      RelativeLayout remindTimeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeView;
      TextView remindTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindTimeView == null) {
        break missingId;
      }

      // topBarLayout is resolved last, so every other id has been found before the nested binding
      // is built.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Any exception from TopBarDarkBinding.bind is not caught here; it reaches the caller as is,
      // not through the missingId path.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root cast happens only after all 25 lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new MessageSettingBinding((LinearLayout) rootView, messageChatLayout,
          messageChatSwitchButton, messageCommentLayout, messageCommentSwitchButton,
          messageFollowLayout, messageFollowSwitchButton, messageOpenLayout,
          messageOpenSwitchButton, messageOpenSwitchButtonView, messageOtherLayout,
          messageSettingLayout, messageStrangerLayout, messageStrangerSwitchButton,
          messageSystemLayout, messageSystemSwitchButton, messageTimeLayout, messageTimeMessageView,
          messageTimeSwitchButton, messageZanLayout, messageZanSwitchButton, remindLayout,
          remindSwitchButton, remindTimeLayout, remindTimeView, binding_topBarLayout);
    }
    // This local missingId is a String and does not clash with the block label, since labels have
    // their own namespace. getResourceName gives a name of the form package:type/entry for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
