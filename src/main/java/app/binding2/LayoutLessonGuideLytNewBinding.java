/*
 * Inflates the layout_lesson_guide_lyt_new layout, or wraps an existing view, and binds its
 * RelativeLayout root to thirteen required children, among them a Lottie animation view, two
 * MarqueeViews, a PlayViewPDT, a RecyclerFlowLayout and a NestedScrollView. inflate creates the
 * tree and passes its root to bind, which looks each id up in a fixed order and stops at the first
 * one that is missing. Only when all thirteen are found does the private constructor store them in
 * final fields, so every child field of a returned binding is non-null.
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

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_lesson_guide_lyt_new'.
 */
public final class LayoutLessonGuideLytNewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionPanelClickStopView;

  @NonNull
  public final ImageView actionPanelSpeak;

  @NonNull
  public final LottieAnimationView actionPanelSpeakSVGA;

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
  public final RecyclerFlowLayout recyclerFlowLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView skipView;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private LayoutLessonGuideLytNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionPanelClickStopView, @NonNull ImageView actionPanelSpeak, @NonNull LottieAnimationView actionPanelSpeakSVGA, @NonNull ImageView contentAvatarView, @NonNull LinearLayout contentLayout, @NonNull TextView contentView, @NonNull MarqueeView marquee1View, @NonNull MarqueeView marquee2View, @NonNull PlayViewPDT playView, @NonNull LinearLayout recordErrorLayout, @NonNull RecyclerFlowLayout recyclerFlowLayout, @NonNull NestedScrollView scrollView, @NonNull TextView skipView) {
    this.rootView = rootView;
    this.actionPanelClickStopView = actionPanelClickStopView;
    this.actionPanelSpeak = actionPanelSpeak;
    this.actionPanelSpeakSVGA = actionPanelSpeakSVGA;
    this.contentAvatarView = contentAvatarView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.marquee1View = marquee1View;
    this.marquee2View = marquee2View;
    this.playView = playView;
    this.recordErrorLayout = recordErrorLayout;
    this.recyclerFlowLayout = recyclerFlowLayout;
    this.scrollView = scrollView;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLessonGuideLytNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLessonGuideLytNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.layout_lesson_guide_lyt_new, parent, false);
    // When true, parent must be non-null since addView is called on it; attaching happens before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLessonGuideLytNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // Each lookup sets id before searching, so a null result breaks out of this block with id
    // naming the missing view.
    missingId: {
      id = R.id.actionPanelClickStopView;
      // Lookup order follows the fields, so if actionPanelClickStopView and skipView are both
      // missing, only actionPanelClickStopView is reported.
      TextView actionPanelClickStopView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelClickStopView == null) {
        break missingId;
      }

      id = R.id.actionPanelSpeak;
      ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelSpeak == null) {
        break missingId;
      }

      id = R.id.actionPanelSpeakSVGA;
      // The found view must be a LottieAnimationView or the cast throws ClassCastException.
      LottieAnimationView actionPanelSpeakSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelSpeakSVGA == null) {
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
      // The same R.id.playView is cast to PlayViewItem in the flash card binding; here the view
      // must be a PlayViewPDT.
      PlayViewPDT playView = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recordErrorLayout;
      LinearLayout recordErrorLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordErrorLayout == null) {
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

      // Reached only when all thirteen lookups succeeded; the root must be a RelativeLayout or the
      // cast fails.
      return new LayoutLessonGuideLytNewBinding((RelativeLayout) rootView, actionPanelClickStopView, actionPanelSpeak, actionPanelSpeakSVGA, contentAvatarView, contentLayout, contentView, marquee1View, marquee2View, playView, recordErrorLayout, recyclerFlowLayout, scrollView, skipView);
    }
    // Resolves the failed id to a name of the form package:id/entry for the message; for a missing
    // skipView it ends in id/skipView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
