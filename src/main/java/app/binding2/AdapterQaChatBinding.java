/*
 * Binds the adapter_qa_chat layout, a FrameLayout root with twenty-nine required children. The
 * children fall into parallel left- and right-prefixed groups, a separate set of three "zan"
 * views, and some standalone text and image views. Callers inflate the layout or pass an inflated
 * root to bind. bind resolves every child by ID in a fixed order and casts each to its expected
 * class. It returns the finished binding only when all twenty-nine are present; otherwise it
 * throws with the first missing ID. The binding holds references only; all text, images, animation
 * and visibility are left to the caller.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterQaChatBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and non-null once the binding exists. bind refuses to build
   * an instance if any of these views is missing.
   */
  @NonNull
  public final TextView aiContentView;

  @NonNull
  public final TextView chatTimeView;

  @NonNull
  public final ImageView feedbackView;

  @NonNull
  public final TextView freeDialogueNumView;

  @NonNull
  public final TextView leftActionContentView;

  @NonNull
  public final TextView leftActionIconNameView;

  @NonNull
  public final ImageView leftActionIconView;

  @NonNull
  public final LinearLayout leftActionLayout;

  /**
   * CircleImageView and RoundedImageView come from a bundled view library. The layout must declare
   * these exact classes or subclasses, or the casts in bind fail.
   */
  @NonNull
  public final CircleImageView leftAvatarView;

  @NonNull
  public final LinearLayout leftChatLayout;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final TextView leftContentView;

  @NonNull
  public final RoundedImageView leftImageView;

  /**
   * A Lottie animation view. This class neither loads an animation into it nor starts one.
   */
  @NonNull
  public final LottieAnimationView leftLoadingView;

  @NonNull
  public final CircleImageView leftNationality;

  @NonNull
  public final LinearLayout leftUpdateLayout;

  @NonNull
  public final CircleImageView rightAvatarView;

  @NonNull
  public final LinearLayout rightChatLayout;

  @NonNull
  public final LinearLayout rightContentLayout;

  @NonNull
  public final TextView rightContentView;

  @NonNull
  public final RoundedImageView rightImageView;

  @NonNull
  public final CircleImageView rightNationality;

  @NonNull
  public final ImageView rightSending;

  @NonNull
  public final LinearLayout rightWendaContentLayout;

  @NonNull
  public final TextView rightWendaContentRelationView;

  @NonNull
  public final TextView rightWendaContentView;

  /**
   * zan1View and zan2View share the ImageView type and sit next to each other in the constructor,
   * so swapping them would still compile. Keep their order matched with the fields.
   */
  @NonNull
  public final ImageView zan1View;

  @NonNull
  public final ImageView zan2View;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Takes all thirty views positionally, the root followed by the children in alphabetical order.
   * Several neighbours share a type, such as aiContentView and chatTimeView, so a reordered
   * argument compiles but binds the wrong view. Any change here must keep the parameter list, the
   * assignments and the call in bind in the same order.
   */
  private AdapterQaChatBinding(@NonNull FrameLayout rootView, @NonNull TextView aiContentView,
      @NonNull TextView chatTimeView, @NonNull ImageView feedbackView,
      @NonNull TextView freeDialogueNumView, @NonNull TextView leftActionContentView,
      @NonNull TextView leftActionIconNameView, @NonNull ImageView leftActionIconView,
      @NonNull LinearLayout leftActionLayout, @NonNull CircleImageView leftAvatarView,
      @NonNull LinearLayout leftChatLayout, @NonNull LinearLayout leftContentLayout,
      @NonNull TextView leftContentView, @NonNull RoundedImageView leftImageView,
      @NonNull LottieAnimationView leftLoadingView, @NonNull CircleImageView leftNationality,
      @NonNull LinearLayout leftUpdateLayout, @NonNull CircleImageView rightAvatarView,
      @NonNull LinearLayout rightChatLayout, @NonNull LinearLayout rightContentLayout,
      @NonNull TextView rightContentView, @NonNull RoundedImageView rightImageView,
      @NonNull CircleImageView rightNationality, @NonNull ImageView rightSending,
      @NonNull LinearLayout rightWendaContentLayout,
      @NonNull TextView rightWendaContentRelationView, @NonNull TextView rightWendaContentView,
      @NonNull ImageView zan1View, @NonNull ImageView zan2View, @NonNull LinearLayout zanLayout) {
    this.rootView = rootView;
    this.aiContentView = aiContentView;
    this.chatTimeView = chatTimeView;
    this.feedbackView = feedbackView;
    this.freeDialogueNumView = freeDialogueNumView;
    this.leftActionContentView = leftActionContentView;
    this.leftActionIconNameView = leftActionIconNameView;
    this.leftActionIconView = leftActionIconView;
    this.leftActionLayout = leftActionLayout;
    this.leftAvatarView = leftAvatarView;
    this.leftChatLayout = leftChatLayout;
    this.leftContentLayout = leftContentLayout;
    this.leftContentView = leftContentView;
    this.leftImageView = leftImageView;
    this.leftLoadingView = leftLoadingView;
    this.leftNationality = leftNationality;
    this.leftUpdateLayout = leftUpdateLayout;
    this.rightAvatarView = rightAvatarView;
    this.rightChatLayout = rightChatLayout;
    this.rightContentLayout = rightContentLayout;
    this.rightContentView = rightContentView;
    this.rightImageView = rightImageView;
    this.rightNationality = rightNationality;
    this.rightSending = rightSending;
    this.rightWendaContentLayout = rightWendaContentLayout;
    this.rightWendaContentRelationView = rightWendaContentRelationView;
    this.rightWendaContentView = rightWendaContentView;
    this.zan1View = zan1View;
    this.zan2View = zan2View;
    this.zanLayout = zanLayout;
  }

  /**
   * Returns the concrete FrameLayout, narrowing the View return type of the ViewBinding interface.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQaChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root keeps whatever default layout params the inflater
    // assigns and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQaChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to by the inflater. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_qa_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after addView has already run, which leaves the unbound root inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterQaChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the exact view that
    // was missing. For example, if everything through leftImageView resolves but leftLoadingView
    // is null, the message names leftLoadingView and no later ID is searched.
    missingId: {
      id = R.id.aiContentView;
      // Casting a null result is legal in Java, so absence is reported by the null check. A view
      // of the wrong class throws ClassCastException here instead.
      TextView aiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.chatTimeView;
      TextView chatTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatTimeView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      ImageView feedbackView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.freeDialogueNumView;
      TextView freeDialogueNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (freeDialogueNumView == null) {
        break missingId;
      }

      id = R.id.leftActionContentView;
      TextView leftActionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionContentView == null) {
        break missingId;
      }

      id = R.id.leftActionIconNameView;
      TextView leftActionIconNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconNameView == null) {
        break missingId;
      }

      id = R.id.leftActionIconView;
      ImageView leftActionIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconView == null) {
        break missingId;
      }

      id = R.id.leftActionLayout;
      // This view is cast to LinearLayout, so changing its tag in the layout to another container
      // breaks bind at runtime.
      LinearLayout leftActionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftActionLayout == null) {
        break missingId;
      }

      id = R.id.leftAvatarView;
      CircleImageView leftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftAvatarView == null) {
        break missingId;
      }

      id = R.id.leftChatLayout;
      LinearLayout leftChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftChatLayout == null) {
        break missingId;
      }

      id = R.id.leftContentLayout;
      LinearLayout leftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.leftContentView;
      TextView leftContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      RoundedImageView leftImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftLoadingView;
      // Requires the view under this ID to be a LottieAnimationView or subclass; a plain ImageView
      // here would fail the cast.
      LottieAnimationView leftLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (leftLoadingView == null) {
        break missingId;
      }

      id = R.id.leftNationality;
      CircleImageView leftNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftNationality == null) {
        break missingId;
      }

      id = R.id.leftUpdateLayout;
      LinearLayout leftUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftUpdateLayout == null) {
        break missingId;
      }

      id = R.id.rightAvatarView;
      CircleImageView rightAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightAvatarView == null) {
        break missingId;
      }

      id = R.id.rightChatLayout;
      LinearLayout rightChatLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightChatLayout == null) {
        break missingId;
      }

      id = R.id.rightContentLayout;
      LinearLayout rightContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightContentLayout == null) {
        break missingId;
      }

      id = R.id.rightContentView;
      TextView rightContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightContentView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      RoundedImageView rightImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightNationality;
      CircleImageView rightNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightNationality == null) {
        break missingId;
      }

      id = R.id.rightSending;
      // A plain ImageView, unlike the CircleImageView and RoundedImageView lookups around it.
      ImageView rightSending = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rightSending == null) {
        break missingId;
      }

      id = R.id.rightWendaContentLayout;
      LinearLayout rightWendaContentLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rightWendaContentLayout == null) {
        break missingId;
      }

      id = R.id.rightWendaContentRelationView;
      TextView rightWendaContentRelationView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightWendaContentRelationView == null) {
        break missingId;
      }

      id = R.id.rightWendaContentView;
      TextView rightWendaContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (rightWendaContentView == null) {
        break missingId;
      }

      id = R.id.zan1View;
      ImageView zan1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan1View == null) {
        break missingId;
      }

      id = R.id.zan2View;
      ImageView zan2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan2View == null) {
        break missingId;
      }

      // The last lookup; once it passes, all twenty-nine children are known to be non-null.
      id = R.id.zanLayout;
      LinearLayout zanLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (zanLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child lookup has succeeded. A
      // layout with another root class fails at this point, not earlier.
      return new AdapterQaChatBinding((FrameLayout) rootView, aiContentView, chatTimeView,
          feedbackView, freeDialogueNumView, leftActionContentView, leftActionIconNameView,
          leftActionIconView, leftActionLayout, leftAvatarView, leftChatLayout, leftContentLayout,
          leftContentView, leftImageView, leftLoadingView, leftNationality, leftUpdateLayout,
          rightAvatarView, rightChatLayout, rightContentLayout, rightContentView, rightImageView,
          rightNationality, rightSending, rightWendaContentLayout, rightWendaContentRelationView,
          rightWendaContentView, zan1View, zan2View, zanLayout);
    }
    // getResourceName maps the int ID to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that any missing view surfaces as a single crash naming
    // the first absent ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
