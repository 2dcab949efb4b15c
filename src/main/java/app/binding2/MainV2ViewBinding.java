/*
 * Binds the main screen layout, whose root is a RelativeLayout, to thirty-four required child
 * views, from platform widgets to custom and library view classes. The inflate overloads load the
 * layout and pass its root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first null, then throws a NullPointerException naming that ID. Only a complete set reaches
 * the private constructor, so every public field of a returned binding is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;
import com.cylazo.main.view.MainV2Layout;
import com.cylazo.main.view.PtrCircleHeader;
import com.cylazo.main.view.PtrFooter;
import com.cylazo.view.BlurringView;
import com.cylazo.view.PressContainer;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MainV2ViewBinding implements ViewBinding {
  /**
   * The only reference to the root itself; unlike the other bindings here, no public field
   * duplicates it.
   */
  private final RelativeLayout rootView;

  public final ImageView actionLevelSelect;

  public final RoundedImageView avatarView;

  public final ImageView backgroundImageView;

  public final LinearLayout bottomLayout;

  public final RelativeLayout calendarIconLayout;

  public final RelativeLayout calendarLayout;

  /**
   * Held as a plain View, like contentAlpha and contentTopAlpha, so the layout may use any view
   * class for these IDs.
   */
  public final View calendarMessage;

  public final View contentAlpha;

  public final MainV2Layout contentLayout;

  public final View contentTopAlpha;

  public final RelativeLayout mainContentLayout;

  public final LinearLayout menuLayout;

  public final PtrFooter ptrFooter;

  public final PtrCircleHeader ptrHeader;

  public final ImageView rankingTopIcon;

  public final TextView reSubmitMessage;

  public final SmartRefreshLayout refreshLayout;

  public final PressContainer reviewNow;

  public final NestedScrollView scrollViewContent;

  public final NestedScrollView scrollViewImage;

  public final SeekBar seekBar;

  public final PressContainer startNow;

  public final ImageView startNowIcon;

  public final TextView submitNow;

  public final LinearLayout timeLayout;

  public final TextView timeTotal;

  public final TextView timeTotalMessage;

  public final TextView timeView;

  public final BlurringView topBackgroundView;

  public final TextView treasureFinishedView;

  public final RelativeLayout treasureLayout;

  public final LottieAnimationView treasureSvgaImageView;

  public final LinearLayout treasureTextLayout;

  public final TextView treasureTotalView;

  /**
   * Private; bind is its only caller, and every argument has already passed its null check.
   */
  private MainV2ViewBinding(RelativeLayout rootView, ImageView actionLevelSelect,
      RoundedImageView avatarView, ImageView backgroundImageView, LinearLayout bottomLayout,
      RelativeLayout calendarIconLayout, RelativeLayout calendarLayout, View calendarMessage,
      View contentAlpha, MainV2Layout contentLayout, View contentTopAlpha,
      RelativeLayout mainContentLayout, LinearLayout menuLayout, PtrFooter ptrFooter,
      PtrCircleHeader ptrHeader, ImageView rankingTopIcon, TextView reSubmitMessage,
      SmartRefreshLayout refreshLayout, PressContainer reviewNow,
      NestedScrollView scrollViewContent, NestedScrollView scrollViewImage, SeekBar seekBar,
      PressContainer startNow, ImageView startNowIcon, TextView submitNow, LinearLayout timeLayout,
      TextView timeTotal, TextView timeTotalMessage, TextView timeView,
      BlurringView topBackgroundView, TextView treasureFinishedView,
      RelativeLayout treasureLayout, LottieAnimationView treasureSvgaImageView,
      LinearLayout treasureTextLayout, TextView treasureTotalView) {
    this.rootView = rootView;
    this.actionLevelSelect = actionLevelSelect;
    this.avatarView = avatarView;
    this.backgroundImageView = backgroundImageView;
    this.bottomLayout = bottomLayout;
    this.calendarIconLayout = calendarIconLayout;
    this.calendarLayout = calendarLayout;
    this.calendarMessage = calendarMessage;
    this.contentAlpha = contentAlpha;
    this.contentLayout = contentLayout;
    this.contentTopAlpha = contentTopAlpha;
    this.mainContentLayout = mainContentLayout;
    this.menuLayout = menuLayout;
    this.ptrFooter = ptrFooter;
    this.ptrHeader = ptrHeader;
    this.rankingTopIcon = rankingTopIcon;
    this.reSubmitMessage = reSubmitMessage;
    this.refreshLayout = refreshLayout;
    this.reviewNow = reviewNow;
    this.scrollViewContent = scrollViewContent;
    this.scrollViewImage = scrollViewImage;
    this.seekBar = seekBar;
    this.startNow = startNow;
    this.startNowIcon = startNowIcon;
    this.submitNow = submitNow;
    this.timeLayout = timeLayout;
    this.timeTotal = timeTotal;
    this.timeTotalMessage = timeTotalMessage;
    this.timeView = timeView;
    this.topBackgroundView = topBackgroundView;
    this.treasureFinishedView = treasureFinishedView;
    this.treasureLayout = treasureLayout;
    this.treasureSvgaImageView = treasureSvgaImageView;
    this.treasureTextLayout = treasureTextLayout;
    this.treasureTotalView = treasureTotalView;
  }

  @Override
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return to RelativeLayout so callers need no cast.
    return rootView;
  }

  /**
   * A null parent leaves the root without LayoutParams from a container and unattached.
   */
  public static MainV2ViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainV2ViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated without attaching so the inflater returns this layout's root; with
    // attachToRoot true it would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.f_main_v2, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView itself is not cast until the return, so a root of the wrong class fails only after
   * all thirty-four lookups succeed.
   */
  public static MainV2ViewBinding bind(View rootView) {
    // Every child is required; on the first missing one, id still holds its ID for the error.
    int id;
    missingId: {
      id = R.id.actionLevelSelect;
      // A view with this ID but another class throws ClassCastException, which bypasses the
      // missing-view message.
      ImageView actionLevelSelect = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionLevelSelect == null) {
        break missingId;
      }

      id = R.id.avatarView;
      RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calendarIconLayout;
      RelativeLayout calendarIconLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (calendarIconLayout == null) {
        break missingId;
      }

      id = R.id.calendarLayout;
      RelativeLayout calendarLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (calendarLayout == null) {
        break missingId;
      }

      // No cast, so any view class satisfies this lookup; only absence fails.
      id = R.id.calendarMessage;
      View calendarMessage = ViewBindings.findChildViewById(id, rootView);
      if (calendarMessage == null) {
        break missingId;
      }

      id = R.id.contentAlpha;
      View contentAlpha = ViewBindings.findChildViewById(id, rootView);
      if (contentAlpha == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      // A custom view type: the cast holds only if the layout uses this class or a subclass for
      // the ID, and the same applies to ptrFooter, ptrHeader, refreshLayout and the other
      // non-platform types below.
      MainV2Layout contentLayout = (MainV2Layout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTopAlpha;
      View contentTopAlpha = ViewBindings.findChildViewById(id, rootView);
      if (contentTopAlpha == null) {
        break missingId;
      }

      id = R.id.mainContentLayout;
      RelativeLayout mainContentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (menuLayout == null) {
        break missingId;
      }

      // ptrFooter and ptrHeader have different types, so swapping their IDs in the layout would
      // fail on the first cast.
      id = R.id.ptrFooter;
      PtrFooter ptrFooter = (PtrFooter) ViewBindings.findChildViewById(id, rootView);
      if (ptrFooter == null) {
        break missingId;
      }

      id = R.id.ptrHeader;
      PtrCircleHeader ptrHeader = (PtrCircleHeader) ViewBindings.findChildViewById(id, rootView);
      if (ptrHeader == null) {
        break missingId;
      }

      id = R.id.rankingTopIcon;
      ImageView rankingTopIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rankingTopIcon == null) {
        break missingId;
      }

      id = R.id.reSubmitMessage;
      TextView reSubmitMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reSubmitMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reviewNow;
      // reviewNow and startNow share the PressContainer type, so an exchange of their two IDs in
      // the layout would bind without error.
      PressContainer reviewNow = (PressContainer) ViewBindings.findChildViewById(id, rootView);
      if (reviewNow == null) {
        break missingId;
      }

      // The same holds for the two NestedScrollView lookups: distinct IDs, one type, so only a
      // missing ID is caught.
      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.scrollViewImage;
      NestedScrollView scrollViewImage = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewImage == null) {
        break missingId;
      }

      // Each lookup from here on runs only if all earlier ones succeeded.
      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.startNow;
      PressContainer startNow = (PressContainer) ViewBindings.findChildViewById(id, rootView);
      if (startNow == null) {
        break missingId;
      }

      id = R.id.startNowIcon;
      ImageView startNowIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (startNowIcon == null) {
        break missingId;
      }

      id = R.id.submitNow;
      TextView submitNow = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (submitNow == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeTotal;
      TextView timeTotal = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.timeTotalMessage;
      TextView timeTotalMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeTotalMessage == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      BlurringView topBackgroundView = (BlurringView) ViewBindings.findChildViewById(id, rootView);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.treasureFinishedView;
      TextView treasureFinishedView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (treasureFinishedView == null) {
        break missingId;
      }

      id = R.id.treasureLayout;
      RelativeLayout treasureLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (treasureLayout == null) {
        break missingId;
      }

      id = R.id.treasureSvgaImageView;
      // The layout must hold a LottieAnimationView or subclass at this ID, or this cast throws.
      LottieAnimationView treasureSvgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (treasureSvgaImageView == null) {
        break missingId;
      }

      id = R.id.treasureTextLayout;
      LinearLayout treasureTextLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (treasureTextLayout == null) {
        break missingId;
      }

      // Final lookup: passing this check means all thirty-four children were found.
      id = R.id.treasureTotalView;
      TextView treasureTotalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (treasureTotalView == null) {
        break missingId;
      }

      // The only cast of rootView in bind; a root that is not a RelativeLayout throws
      // ClassCastException here, after every lookup has already run.
      return new MainV2ViewBinding((RelativeLayout) rootView, actionLevelSelect, avatarView,
          backgroundImageView, bottomLayout, calendarIconLayout, calendarLayout, calendarMessage,
          contentAlpha, contentLayout, contentTopAlpha, mainContentLayout, menuLayout, ptrFooter,
          ptrHeader, rankingTopIcon, reSubmitMessage, refreshLayout, reviewNow, scrollViewContent,
          scrollViewImage, seekBar, startNow, startNowIcon, submitNow, timeLayout, timeTotal,
          timeTotalMessage, timeView, topBackgroundView, treasureFinishedView, treasureLayout,
          treasureSvgaImageView, treasureTextLayout, treasureTotalView);
    }
    // Only reached through a break; getResourceName renders id in package:type/entry form, so a
    // missing seekBar gives a message ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, and an incomplete layout fails at
    // bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
