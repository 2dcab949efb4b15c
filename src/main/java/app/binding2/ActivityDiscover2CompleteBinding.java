/*
 * Binds the activity_discover2_complete layout, rooted at a FrameLayout, to typed public fields.
 * The inflate overloads create the tree and pass its root to bind. bind fetches the child views by
 * id in declaration order and aborts with a NullPointerException naming the first one that is
 * absent; otherwise it passes them to the private constructor. rootLayout is not looked up but is
 * the root itself, so it and getRoot() return the same object.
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
import com.cylazo.R;
import com.cylazo.view.NetworkErrorView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityDiscover2CompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout coinRewardLayout;

  @NonNull
  public final TextView coinValueView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView courseTitleView;

  @NonNull
  public final TextView encourageView;

  @NonNull
  public final LinearLayout expRewardLayout;

  @NonNull
  public final TextView expValueView;

  @NonNull
  public final LottieAnimationView heroAnimationView;

  @NonNull
  public final NetworkErrorView netWorkErrorView;

  @NonNull
  public final TextView restartView;

  @NonNull
  public final LinearLayout rewardLayout;

  /**
   * Same object as rootView, filled from the root cast rather than from a child lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this, after each child lookup has returned non-null.
   */
  private ActivityDiscover2CompleteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeView, @NonNull LinearLayout coinRewardLayout,
      @NonNull TextView coinValueView, @NonNull TextView continueView,
      @NonNull TextView courseTitleView, @NonNull TextView encourageView,
      @NonNull LinearLayout expRewardLayout, @NonNull TextView expValueView,
      @NonNull LottieAnimationView heroAnimationView, @NonNull NetworkErrorView netWorkErrorView,
      @NonNull TextView restartView, @NonNull LinearLayout rewardLayout,
      @NonNull FrameLayout rootLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.coinRewardLayout = coinRewardLayout;
    this.coinValueView = coinValueView;
    this.continueView = continueView;
    this.courseTitleView = courseTitleView;
    this.encourageView = encourageView;
    this.expRewardLayout = expRewardLayout;
    this.expValueView = expValueView;
    this.heroAnimationView = heroAnimationView;
    this.netWorkErrorView = netWorkErrorView;
    this.restartView = restartView;
    this.rewardLayout = rewardLayout;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no container layout params and is not attached.
   */
  @NonNull
  public static ActivityDiscover2CompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static ActivityDiscover2CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only provides layout params, and the optional
    // attach is done separately with addView so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_discover2_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether from inflate or elsewhere; a root that is
   * not a FrameLayout fails at the casts below.
   */
  @NonNull
  public static ActivityDiscover2CompleteBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.coinRewardLayout;
      LinearLayout coinRewardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinRewardLayout == null) {
        break missingId;
      }

      id = R.id.coinValueView;
      TextView coinValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coinValueView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.courseTitleView;
      TextView courseTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (courseTitleView == null) {
        break missingId;
      }

      id = R.id.encourageView;
      TextView encourageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (encourageView == null) {
        break missingId;
      }

      id = R.id.expRewardLayout;
      LinearLayout expRewardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (expRewardLayout == null) {
        break missingId;
      }

      id = R.id.expValueView;
      TextView expValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expValueView == null) {
        break missingId;
      }

      // The casts here assume the layout declares a LottieAnimationView and a NetworkErrorView at
      // these ids; any other class throws ClassCastException rather than the missing-view error.
      id = R.id.heroAnimationView;
      LottieAnimationView heroAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (heroAnimationView == null) {
        break missingId;
      }

      id = R.id.netWorkErrorView;
      NetworkErrorView netWorkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(id, rootView);
      if (netWorkErrorView == null) {
        break missingId;
      }

      id = R.id.restartView;
      TextView restartView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (restartView == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (rewardLayout == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup, so id is not updated and no null check applies;
      // if titleView is then missing, id is R.id.titleView at the break.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ActivityDiscover2CompleteBinding((FrameLayout) rootView, closeView,
          coinRewardLayout, coinValueView, continueView, courseTitleView, encourageView,
          expRewardLayout, expValueView, heroAnimationView, netWorkErrorView, restartView,
          rewardLayout, rootLayout, titleView);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so a missing
    // closeView produces a message naming closeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
