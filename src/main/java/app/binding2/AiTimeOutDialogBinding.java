/*
 * Wraps an inflated dialog_ai_time_out layout, whose root is a FrameLayout, and holds direct
 * references to its eleven required child views so callers use fields instead of repeated lookups.
 * Either inflate overload creates the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and builds the instance through the private constructor. bind can also be
 * called on a tree inflated elsewhere. All fields are final and set once, so a binding keeps
 * pointing at the same views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and a failed lookup throws
 * instead of producing a binding with a null field.
 */
public final class AiTimeOutDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView aiTimeOutAnimationView;

  @NonNull
  public final ImageView aiTimeOutCloseView;

  @NonNull
  public final TextView aiTimeOutContentView;

  @NonNull
  public final TextView aiTimeOutDiscountView;

  @NonNull
  public final ImageView aiTimeOutGiveUpImageView;

  @NonNull
  public final TextView aiTimeOutGiveUpView;

  @NonNull
  public final ImageView aiTimeOutImageView;

  @NonNull
  public final TextView aiTimeOutTitleView;

  @NonNull
  public final ImageView aiTimeOutUpdateIconView;

  /**
   * Typed as SCTextView, so bind casts the found view to that class, and a layout with a plain
   * TextView under this id ends in a ClassCastException.
   */
  @NonNull
  public final SCTextView aiTimeOutUpdateMsgView;

  @NonNull
  public final RelativeLayout aiTimeOutUpdateView;

  private AiTimeOutDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView aiTimeOutAnimationView, @NonNull ImageView aiTimeOutCloseView,
      @NonNull TextView aiTimeOutContentView, @NonNull TextView aiTimeOutDiscountView,
      @NonNull ImageView aiTimeOutGiveUpImageView, @NonNull TextView aiTimeOutGiveUpView,
      @NonNull ImageView aiTimeOutImageView, @NonNull TextView aiTimeOutTitleView,
      @NonNull ImageView aiTimeOutUpdateIconView, @NonNull SCTextView aiTimeOutUpdateMsgView,
      @NonNull RelativeLayout aiTimeOutUpdateView) {
    this.rootView = rootView;
    this.aiTimeOutAnimationView = aiTimeOutAnimationView;
    this.aiTimeOutCloseView = aiTimeOutCloseView;
    this.aiTimeOutContentView = aiTimeOutContentView;
    this.aiTimeOutDiscountView = aiTimeOutDiscountView;
    this.aiTimeOutGiveUpImageView = aiTimeOutGiveUpImageView;
    this.aiTimeOutGiveUpView = aiTimeOutGiveUpView;
    this.aiTimeOutImageView = aiTimeOutImageView;
    this.aiTimeOutTitleView = aiTimeOutTitleView;
    this.aiTimeOutUpdateIconView = aiTimeOutUpdateIconView;
    this.aiTimeOutUpdateMsgView = aiTimeOutUpdateMsgView;
    this.aiTimeOutUpdateView = aiTimeOutUpdateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTimeOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent at inflation time, and the
    // tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTimeOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is the literal false even when attachToParent is true, so the
    // inflater only uses parent to build the root's LayoutParams. Attaching is done by addView
    // below, which keeps the returned view equal to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_time_out, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, otherwise this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTimeOutDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break jumps past the return to the throw below, so reaching the constructor call means
    // all eleven lookups returned non-null. The lookups run in alphabetical order of the id names,
    // so if several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.aiTimeOutAnimationView;
      // If the view found under this id is not a LottieAnimationView, the cast throws a
      // ClassCastException instead of the missing-view exception.
      LottieAnimationView aiTimeOutAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutAnimationView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutCloseView;
      ImageView aiTimeOutCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutCloseView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutContentView;
      TextView aiTimeOutContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutContentView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutDiscountView;
      TextView aiTimeOutDiscountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutDiscountView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutGiveUpImageView;
      ImageView aiTimeOutGiveUpImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutGiveUpImageView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutGiveUpView;
      TextView aiTimeOutGiveUpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutGiveUpView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutImageView;
      ImageView aiTimeOutImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutImageView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutTitleView;
      TextView aiTimeOutTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutTitleView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutUpdateIconView;
      ImageView aiTimeOutUpdateIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutUpdateIconView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutUpdateMsgView;
      SCTextView aiTimeOutUpdateMsgView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutUpdateMsgView == null) {
        break missingId;
      }

      id = R.id.aiTimeOutUpdateView;
      RelativeLayout aiTimeOutUpdateView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiTimeOutUpdateView == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after every child lookup succeeded, so a wrong root
      // type surfaces as a ClassCastException here.
      return new AiTimeOutDialogBinding((FrameLayout) rootView, aiTimeOutAnimationView,
          aiTimeOutCloseView, aiTimeOutContentView, aiTimeOutDiscountView, aiTimeOutGiveUpImageView,
          aiTimeOutGiveUpView, aiTimeOutImageView, aiTimeOutTitleView, aiTimeOutUpdateIconView,
          aiTimeOutUpdateMsgView, aiTimeOutUpdateView);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing close view,
    // for example, gives a message that ends in id/aiTimeOutCloseView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
