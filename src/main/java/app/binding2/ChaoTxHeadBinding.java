/*
 * Binds the adapter_chao_tx_head layout, whose FrameLayout root holds nine required children,
 * among them a Lottie animation view and a TxProgressView. inflate builds the tree detached from
 * the given parent and optionally adds it by hand. bind then resolves each id in declaration
 * order. The labeled block returns a binding only when every lookup is non-null; otherwise it
 * falls through to a single NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.main.view.TxProgressView;

public final class ChaoTxHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the children it is not looked up; it is the view bind received,
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public fields are final and set only by the private constructor, so callers read them
   * directly and never see null.
   */
  @NonNull
  public final FrameLayout chaoTxHeadAnimationView;

  @NonNull
  public final LinearLayout chaoTxHeadContentLayout;

  @NonNull
  public final TextView chaoTxHeadExpiredView;

  @NonNull
  public final ImageView chaoTxHeadImageView;

  /**
   * Typed with the Lottie library's view class, so the cast in bind needs the layout to declare
   * this id with that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView chaoTxHeadLottieAnimationView;

  @NonNull
  public final TextView chaoTxTotalNumView;

  @NonNull
  public final TextView chaoTxUsageNumView;

  /**
   * App-specific view type; the cast in bind has the same requirement.
   */
  @NonNull
  public final TxProgressView progressView;

  @NonNull
  public final TextView refreshTimeView;

  private ChaoTxHeadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chaoTxHeadAnimationView, @NonNull LinearLayout chaoTxHeadContentLayout,
      @NonNull TextView chaoTxHeadExpiredView, @NonNull ImageView chaoTxHeadImageView,
      @NonNull LottieAnimationView chaoTxHeadLottieAnimationView,
      @NonNull TextView chaoTxTotalNumView, @NonNull TextView chaoTxUsageNumView,
      @NonNull TxProgressView progressView, @NonNull TextView refreshTimeView) {
    this.rootView = rootView;
    this.chaoTxHeadAnimationView = chaoTxHeadAnimationView;
    this.chaoTxHeadContentLayout = chaoTxHeadContentLayout;
    this.chaoTxHeadExpiredView = chaoTxHeadExpiredView;
    this.chaoTxHeadImageView = chaoTxHeadImageView;
    this.chaoTxHeadLottieAnimationView = chaoTxHeadLottieAnimationView;
    this.chaoTxTotalNumView = chaoTxTotalNumView;
    this.chaoTxUsageNumView = chaoTxUsageNumView;
    this.progressView = progressView;
    this.refreshTimeView = refreshTimeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaoTxHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChaoTxHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; with true the inflater
    // would return parent, and bind would search and cast the wrong view. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_chao_tx_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChaoTxHeadBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the id that failed. For example,
    // if chaoTxTotalNumView is absent, the first five lookups succeed, id is
    // R.id.chaoTxTotalNumView, and the message names that id.
    int id;
    missingId: {
      id = R.id.chaoTxHeadAnimationView;
      FrameLayout chaoTxHeadAnimationView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHeadAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadContentLayout;
      LinearLayout chaoTxHeadContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHeadContentLayout == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadExpiredView;
      TextView chaoTxHeadExpiredView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHeadExpiredView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadImageView;
      ImageView chaoTxHeadImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHeadImageView == null) {
        break missingId;
      }

      id = R.id.chaoTxHeadLottieAnimationView;
      // The cast comes before the null check. A null result passes through a cast, so only a
      // present view of the wrong class throws here.
      LottieAnimationView chaoTxHeadLottieAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxHeadLottieAnimationView == null) {
        break missingId;
      }

      id = R.id.chaoTxTotalNumView;
      TextView chaoTxTotalNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxTotalNumView == null) {
        break missingId;
      }

      id = R.id.chaoTxUsageNumView;
      TextView chaoTxUsageNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chaoTxUsageNumView == null) {
        break missingId;
      }

      id = R.id.progressView;
      TxProgressView progressView = (TxProgressView) ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.refreshTimeView;
      TextView refreshTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (refreshTimeView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ChaoTxHeadBinding((FrameLayout) rootView, chaoTxHeadAnimationView,
          chaoTxHeadContentLayout, chaoTxHeadExpiredView, chaoTxHeadImageView,
          chaoTxHeadLottieAnimationView, chaoTxTotalNumView, chaoTxUsageNumView, progressView,
          refreshTimeView);
    }
    // getResourceName gives the resource's full name so the message is readable instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
