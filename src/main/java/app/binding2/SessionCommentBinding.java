/*
 * Maps R.layout.adapter_session_comment onto a binding object with one final field per required
 * child: circle and rounded image views, a Lottie animation view, plain image views and several
 * text views. inflate creates the view tree, optionally attaches it, and delegates to bind. bind
 * walks ten ids in the order they are declared, casts each view to its widget class, and
 * constructs the binding only once all ten are present. The fields are set once in the private
 * constructor and never reassigned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SessionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must use exactly these classes or subclasses of them for bind's casts to hold.
   */
  @NonNull
  public final CircleImageView sessionCommentAvatarView;

  /**
   * LottieAnimationView from the Lottie library. The binding only holds the reference and starts
   * no animation.
   */
  @NonNull
  public final LottieAnimationView sessionCommentChaoView;

  @NonNull
  public final TextView sessionCommentContentView;

  @NonNull
  public final RoundedImageView sessionCommentIconView;

  @NonNull
  public final TextView sessionCommentMessageView;

  @NonNull
  public final TextView sessionCommentNameView;

  /**
   * Typed as CircleImageView like the avatar, so both pass the same cast in bind.
   */
  @NonNull
  public final CircleImageView sessionCommentNationality;

  @NonNull
  public final TextView sessionCommentReplyContentView;

  @NonNull
  public final TextView sessionCommentTimeView;

  @NonNull
  public final ImageView sessionCommentVipView;

  /**
   * Private so that instances only come from bind, after every argument has been checked for null.
   */
  private SessionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView sessionCommentAvatarView,
      @NonNull LottieAnimationView sessionCommentChaoView,
      @NonNull TextView sessionCommentContentView,
      @NonNull RoundedImageView sessionCommentIconView,
      @NonNull TextView sessionCommentMessageView, @NonNull TextView sessionCommentNameView,
      @NonNull CircleImageView sessionCommentNationality,
      @NonNull TextView sessionCommentReplyContentView,
      @NonNull TextView sessionCommentTimeView, @NonNull ImageView sessionCommentVipView) {
    this.rootView = rootView;
    this.sessionCommentAvatarView = sessionCommentAvatarView;
    this.sessionCommentChaoView = sessionCommentChaoView;
    this.sessionCommentContentView = sessionCommentContentView;
    this.sessionCommentIconView = sessionCommentIconView;
    this.sessionCommentMessageView = sessionCommentMessageView;
    this.sessionCommentNameView = sessionCommentNameView;
    this.sessionCommentNationality = sessionCommentNationality;
    this.sessionCommentReplyContentView = sessionCommentReplyContentView;
    this.sessionCommentTimeView = sessionCommentTimeView;
    this.sessionCommentVipView = sessionCommentVipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_session_comment, parent, false);
    if (attachToParent) {
      // Runs only after inflation. The root passed to bind is the inflated view either way, so
      // attaching does not change the returned binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionCommentBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.sessionCommentAvatarView;
      // Cast and null check are separate steps. A view of the wrong class throws
      // ClassCastException here, before the null check could report a missing id.
      CircleImageView sessionCommentAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentAvatarView == null) {
        break missingId;
      }

      id = R.id.sessionCommentChaoView;
      LottieAnimationView sessionCommentChaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentChaoView == null) {
        break missingId;
      }

      id = R.id.sessionCommentContentView;
      TextView sessionCommentContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentContentView == null) {
        break missingId;
      }

      id = R.id.sessionCommentIconView;
      RoundedImageView sessionCommentIconView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentIconView == null) {
        break missingId;
      }

      id = R.id.sessionCommentMessageView;
      TextView sessionCommentMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentMessageView == null) {
        break missingId;
      }

      id = R.id.sessionCommentNameView;
      TextView sessionCommentNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentNameView == null) {
        break missingId;
      }

      id = R.id.sessionCommentNationality;
      CircleImageView sessionCommentNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentNationality == null) {
        break missingId;
      }

      id = R.id.sessionCommentReplyContentView;
      TextView sessionCommentReplyContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentReplyContentView == null) {
        break missingId;
      }

      id = R.id.sessionCommentTimeView;
      TextView sessionCommentTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentTimeView == null) {
        break missingId;
      }

      id = R.id.sessionCommentVipView;
      ImageView sessionCommentVipView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sessionCommentVipView == null) {
        break missingId;
      }

      // Argument order follows the constructor. Several neighbouring parameters are all TextView,
      // so reordering them would still compile but bind the wrong views.
      return new SessionCommentBinding((LinearLayout) rootView, sessionCommentAvatarView,
          sessionCommentChaoView, sessionCommentContentView, sessionCommentIconView,
          sessionCommentMessageView, sessionCommentNameView, sessionCommentNationality,
          sessionCommentReplyContentView, sessionCommentTimeView, sessionCommentVipView);
    }
    // Example: a root with none of the ten ids stops at the first lookup, and the message names
    // sessionCommentAvatarView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returned, so callers of inflate see the same
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
