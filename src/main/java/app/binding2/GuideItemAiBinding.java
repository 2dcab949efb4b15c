/*
 * Binds layout guide_item_ai to seven typed child views, including a PlayViewItem and a Lottie
 * animation view, under a LinearLayout root. Inflation and binding are split: inflate produces the
 * tree and bind resolves each child by ID. bind checks the children in the order the fields are
 * declared and returns only when every one is present. Otherwise it throws a NullPointerException
 * that names the first missing ID.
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
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GuideItemAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideAiAvatarView;

  @NonNull
  public final LinearLayout guideAiContentLayout;

  @NonNull
  public final PlayViewItem guideAiContentRecordIconView;

  @NonNull
  public final TextView guideAiContentSkipView;

  @NonNull
  public final TextView guideAiContentView;

  @NonNull
  public final LottieAnimationView guideAiLoadingView;

  @NonNull
  public final LinearLayout guideAiMessageView;

  /**
   * Only copies references. Every argument has already been checked for null by bind, which is the
   * sole caller.
   */
  private GuideItemAiBinding(@NonNull LinearLayout rootView, @NonNull ImageView guideAiAvatarView,
      @NonNull LinearLayout guideAiContentLayout,
      @NonNull PlayViewItem guideAiContentRecordIconView,
      @NonNull TextView guideAiContentSkipView, @NonNull TextView guideAiContentView,
      @NonNull LottieAnimationView guideAiLoadingView, @NonNull LinearLayout guideAiMessageView) {
    this.rootView = rootView;
    this.guideAiAvatarView = guideAiAvatarView;
    this.guideAiContentLayout = guideAiContentLayout;
    this.guideAiContentRecordIconView = guideAiContentRecordIconView;
    this.guideAiContentSkipView = guideAiContentSkipView;
    this.guideAiContentView = guideAiContentView;
    this.guideAiLoadingView = guideAiLoadingView;
    this.guideAiMessageView = guideAiMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from the parent
    // without adding it. inflate then returns the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.guide_item_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemAiBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven lookups into one failure path: any null result breaks out with
    // id still set to that view's ID.
    missingId: {
      id = R.id.guideAiAvatarView;
      ImageView guideAiAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (guideAiAvatarView == null) {
        break missingId;
      }

      id = R.id.guideAiContentLayout;
      LinearLayout guideAiContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideAiContentLayout == null) {
        break missingId;
      }

      id = R.id.guideAiContentRecordIconView;
      // A view found under this ID but of another class fails the cast with ClassCastException
      // instead of taking the null path, so only a missing view is reported by name.
      PlayViewItem guideAiContentRecordIconView =
          (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (guideAiContentRecordIconView == null) {
        break missingId;
      }

      id = R.id.guideAiContentSkipView;
      TextView guideAiContentSkipView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideAiContentSkipView == null) {
        break missingId;
      }

      id = R.id.guideAiContentView;
      TextView guideAiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideAiContentView == null) {
        break missingId;
      }

      id = R.id.guideAiLoadingView;
      // The checks run in declaration order, so if this view and a later one are both missing,
      // only this one is named in the exception.
      LottieAnimationView guideAiLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (guideAiLoadingView == null) {
        break missingId;
      }

      id = R.id.guideAiMessageView;
      LinearLayout guideAiMessageView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideAiMessageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what allows every field to
      // be marked NonNull.
      return new GuideItemAiBinding((LinearLayout) rootView, guideAiAvatarView,
          guideAiContentLayout, guideAiContentRecordIconView, guideAiContentSkipView,
          guideAiContentView, guideAiLoadingView, guideAiMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
