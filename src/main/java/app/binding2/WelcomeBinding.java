/*
 * Holds typed references to the eleven views of the activity_welcome layout, whose root is a
 * RelativeLayout. inflate creates the tree and forwards its root to bind, which looks up ten
 * children by id in declaration order. mainLayout is not looked up; it is the root itself, cast to
 * RelativeLayout. bind returns a populated instance only when every lookup finds its view, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; the same object is also stored in mainLayout.
   */
  private final RelativeLayout rootView;

  public final TextView appNameView;

  public final TextView channelView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  public final RelativeLayout mainLayout;

  public final TextView skipLauncherView;

  public final LottieAnimationView welcomeAnimation;

  public final Space welcomeAnimationLeft;

  public final Space welcomeAnimationRight;

  public final ImageView welcomeBackgroundImageView;

  public final LinearLayout welcomeChaoLayout;

  public final ImageView welcomeImageView;

  public final LinearLayout welcomeMonkeyLayout;

  private WelcomeBinding(RelativeLayout rootView, TextView appNameView,
      TextView channelView, RelativeLayout mainLayout,
      TextView skipLauncherView, LottieAnimationView welcomeAnimation,
      Space welcomeAnimationLeft, Space welcomeAnimationRight,
      ImageView welcomeBackgroundImageView, LinearLayout welcomeChaoLayout,
      ImageView welcomeImageView, LinearLayout welcomeMonkeyLayout) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.channelView = channelView;
    this.mainLayout = mainLayout;
    this.skipLauncherView = skipLauncherView;
    this.welcomeAnimation = welcomeAnimation;
    this.welcomeAnimationLeft = welcomeAnimationLeft;
    this.welcomeAnimationRight = welcomeAnimationRight;
    this.welcomeBackgroundImageView = welcomeBackgroundImageView;
    this.welcomeChaoLayout = welcomeChaoLayout;
    this.welcomeImageView = welcomeImageView;
    this.welcomeMonkeyLayout = welcomeMonkeyLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static WelcomeBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot to a hierarchy before it is
    // shown.
    return inflate(inflater, null, false);
  }

  public static WelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind; the addView below
    // handles attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WelcomeBinding bind(View rootView) {
    // Updated before each lookup so the exception after the block names the view that was absent.
    // For example, with appNameView and channelView found but skipLauncherView missing, the
    // message names skipLauncherView.
    int id;
    missingId: {
      id = R.id.appNameView;
      TextView appNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.channelView;
      TextView channelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (channelView == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no id and cannot fail as a lookup; a root of
      // another type throws ClassCastException here, before the remaining lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.skipLauncherView;
      TextView skipLauncherView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipLauncherView == null) {
        break missingId;
      }

      id = R.id.welcomeAnimation;
      LottieAnimationView welcomeAnimation =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (welcomeAnimation == null) {
        break missingId;
      }

      id = R.id.welcomeAnimationLeft;
      // Space comes from the androidx legacy package, so the layout's element must be of that
      // class for this cast to succeed.
      Space welcomeAnimationLeft = (Space) ViewBindings.findChildViewById(id, rootView);
      if (welcomeAnimationLeft == null) {
        break missingId;
      }

      id = R.id.welcomeAnimationRight;
      Space welcomeAnimationRight = (Space) ViewBindings.findChildViewById(id, rootView);
      if (welcomeAnimationRight == null) {
        break missingId;
      }

      id = R.id.welcomeBackgroundImageView;
      ImageView welcomeBackgroundImageView =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (welcomeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.welcomeChaoLayout;
      LinearLayout welcomeChaoLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (welcomeChaoLayout == null) {
        break missingId;
      }

      id = R.id.welcomeImageView;
      ImageView welcomeImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (welcomeImageView == null) {
        break missingId;
      }

      id = R.id.welcomeMonkeyLayout;
      LinearLayout welcomeMonkeyLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (welcomeMonkeyLayout == null) {
        break missingId;
      }

      return new WelcomeBinding((RelativeLayout) rootView, appNameView, channelView, mainLayout,
          skipLauncherView, welcomeAnimation, welcomeAnimationLeft, welcomeAnimationRight,
          welcomeBackgroundImageView, welcomeChaoLayout, welcomeImageView, welcomeMonkeyLayout);
    }
    // Only reached through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
