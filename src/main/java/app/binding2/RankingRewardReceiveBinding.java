/*
 * Binds the activity_ranking_reward_receive layout, holding a LinearLayout root and seven children
 * as typed fields, among them a RunningTextView and a Lottie animation view. inflate builds the
 * tree and passes it to bind. bind looks up each child by id in alphabetical order and throws a
 * NullPointerException naming the first absent one, so an instance exists only when all seven were
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.RunningTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class RankingRewardReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout coinOffsetLayout;

  @NonNull
  public final TextView coinOffsetView;

  /**
   * Typed as RunningTextView; bind casts the found view to it, so the layout must use that class
   * for coinView or binding throws ClassCastException.
   */
  @NonNull
  public final RunningTextView coinView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Typed TextView; any subclass in the layout passes the cast in bind.
   */
  @NonNull
  public final TextView continueBtn;

  /**
   * Cast to LottieAnimationView from the Lottie library; bind only finds it and does not start or
   * configure any animation.
   */
  @NonNull
  public final LottieAnimationView receiveLottieAnimationView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameters take the same alphabetical order as the lookups in bind. contentTextView and
   * continueBtn are TextViews side by side, so swapping them compiles but cross-wires the fields.
   */
  private RankingRewardReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout coinOffsetLayout, @NonNull TextView coinOffsetView,
      @NonNull RunningTextView coinView, @NonNull TextView contentTextView,
      @NonNull TextView continueBtn, @NonNull LottieAnimationView receiveLottieAnimationView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.coinOffsetLayout = coinOffsetLayout;
    this.coinOffsetView = coinOffsetView;
    this.coinView = coinView;
    this.contentTextView = contentTextView;
    this.continueBtn = continueBtn;
    this.receiveLottieAnimationView = receiveLottieAnimationView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingRewardReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingRewardReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than parent, which bind needs;
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_ranking_reward_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingRewardReceiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error below can name the missing view.
    int id;
    // If coinOffsetLayout and coinOffsetView are found but coinView is not, id is R.id.coinView
    // when the break lands, and the remaining four ids are never looked up.
    missingId: {
      id = R.id.coinOffsetLayout;
      LinearLayout coinOffsetLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinOffsetLayout == null) {
        break missingId;
      }

      id = R.id.coinOffsetView;
      TextView coinOffsetView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (coinOffsetView == null) {
        break missingId;
      }

      id = R.id.coinView;
      RunningTextView coinView = (RunningTextView) ViewBindings.findChildViewById(id, rootView);
      if (coinView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.receiveLottieAnimationView;
      LottieAnimationView receiveLottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (receiveLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleTextView == null) {
        break missingId;
      }

      return new RankingRewardReceiveBinding((LinearLayout) rootView, coinOffsetLayout,
          coinOffsetView, coinView, contentTextView, continueBtn, receiveLottieAnimationView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
