/*
 * Binds the lesson guide layout: inflate builds it and bind resolves fourteen child views by id
 * into final fields of one holder. The views include action panel controls, content text and
 * avatar, two marquees, a play view, record error views, a flow layout, a scroll view, a skip view
 * and a record animation view. The root must be a RelativeLayout. Construction is all-or-nothing:
 * bind returns a holder only when every lookup succeeds and otherwise throws naming the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewPDT;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.MarqueeView;
import com.cylazo.view.RecordAnimationView;
import app.util2.ViewBindings;

/**
 * Holds direct references to views from one inflated tree; each field is final, so a holder stays
 * tied to the tree it was bound from.
 */
public final class LessonGuideLytBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPanelClickStopView;

  @NonNull
  public final ImageView actionPanelSpeak;

  @NonNull
  public final ImageView contentAvatarView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final MarqueeView marquee1View;

  @NonNull
  public final MarqueeView marquee2View;

  @NonNull
  public final PlayViewPDT playView;

  @NonNull
  public final LinearLayout recordErrorLayout;

  @NonNull
  public final LottieAnimationView recordErrorLottieView;

  @NonNull
  public final RecyclerFlowLayout recyclerFlowLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final RecordAnimationView waveLayoutSVGA;

  /**
   * Private and reached only from bind, once all fourteen views have been found non-null.
   */
  private LessonGuideLytBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionPanelClickStopView, @NonNull ImageView actionPanelSpeak,
      @NonNull ImageView contentAvatarView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentView, @NonNull MarqueeView marquee1View,
      @NonNull MarqueeView marquee2View, @NonNull PlayViewPDT playView,
      @NonNull LinearLayout recordErrorLayout,
      @NonNull LottieAnimationView recordErrorLottieView,
      @NonNull RecyclerFlowLayout recyclerFlowLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView skipView, @NonNull RecordAnimationView waveLayoutSVGA) {
    this.rootView = rootView;
    this.actionPanelClickStopView = actionPanelClickStopView;
    this.actionPanelSpeak = actionPanelSpeak;
    this.contentAvatarView = contentAvatarView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.marquee1View = marquee1View;
    this.marquee2View = marquee2View;
    this.playView = playView;
    this.recordErrorLayout = recordErrorLayout;
    this.recordErrorLottieView = recordErrorLottieView;
    this.recyclerFlowLayout = recyclerFlowLayout;
    this.scrollView = scrollView;
    this.skipView = skipView;
    this.waveLayoutSVGA = waveLayoutSVGA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root is left
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params; attach is always false
    // and attaching is done by addView below, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.layout_lesson_guide_lyt_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideLytBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Checks run in field order and stop at the first miss. For example, if playView and skipView
    // are both absent, the break leaves id at R.id.playView, so that name is reported and the
    // later lookups are skipped.
    missingId: {
      id = R.id.actionPanelClickStopView;
      TextView actionPanelClickStopView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelClickStopView == null) {
        break missingId;
      }

      id = R.id.actionPanelSpeak;
      ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelSpeak == null) {
        break missingId;
      }

      id = R.id.contentAvatarView;
      ImageView contentAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (contentAvatarView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.marquee1View;
      // These casts to the app's own view classes assume the layout declares those exact types
      // under these ids; a mismatch throws ClassCastException rather than reaching the
      // missing-view path.
      MarqueeView marquee1View = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
      if (marquee1View == null) {
        break missingId;
      }

      id = R.id.marquee2View;
      MarqueeView marquee2View = (MarqueeView) ViewBindings.findChildViewById(id, rootView);
      if (marquee2View == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewPDT playView = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recordErrorLayout;
      LinearLayout recordErrorLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordErrorLayout == null) {
        break missingId;
      }

      id = R.id.recordErrorLottieView;
      // The Lottie view is bound like any other child; nothing here loads or starts an animation.
      LottieAnimationView recordErrorLottieView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (recordErrorLottieView == null) {
        break missingId;
      }

      id = R.id.recyclerFlowLayout;
      RecyclerFlowLayout recyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (recyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.waveLayoutSVGA;
      RecordAnimationView waveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (waveLayoutSVGA == null) {
        break missingId;
      }

      // The root cast comes only after all fourteen lookups, so a root that is not a
      // RelativeLayout fails after the children have been found.
      return new LessonGuideLytBinding((RelativeLayout) rootView, actionPanelClickStopView,
          actionPanelSpeak, contentAvatarView, contentLayout, contentView, marquee1View,
          marquee2View, playView, recordErrorLayout, recordErrorLottieView, recyclerFlowLayout,
          scrollView, skipView, waveLayoutSVGA);
    }
    // id holds the value from the last assignment before the break, so the resource name here is
    // the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
