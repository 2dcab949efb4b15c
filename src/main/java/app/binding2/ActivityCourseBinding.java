/*
 * Gives typed access to the views of the activity_course layout. These include several
 * app-specific view classes and an included action panel, which gets its own nested
 * ActionPanelBinding. bind looks up every field except contentView by id, in a fixed order, and
 * throws on the first missing one. contentView is simply the root itself. The private constructor
 * stores the resolved views, and both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.ailesson.view.AiLessonTopTipsView;
import com.cylazo.course.view.ComboLayout;
import com.cylazo.course.view.ContentLayout;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.course.view.TimerView;

import app.util2.ViewBindings;

public final class ActivityCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; contentView refers to the same FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView actionHelp;

  public final ImageView actionImage;

  public final ImageView actionMoreView;

  /**
   * Holds the nested binding for the included action panel rather than the panel view;
   * actionPanel.getRoot() gives that view.
   */
  public final ActionPanelBinding actionPanel;

  public final ImageView actionPinyin;

  public final TextView actionSkip;

  public final ImageView actionStop;

  public final TextView actionTestSkip;

  /**
   * TimerView, AiLessonTopTipsView, ComboLayout, ContentLayout and ProgressLayout are app view
   * classes; bind casts each to its class, so the layout must hold that class or a subclass under
   * the matching id.
   */
  public final TimerView actionTimerView;

  public final LinearLayout actionTopLayout;

  public final ImageView actionTrView;

  public final ImageView actionTxtView;

  public final AiLessonTopTipsView aiLessonTopTipsView;

  public final ComboLayout coinLayout;

  /**
   * Not a separate child: bind assigns the root here, so contentView and getRoot() return the same
   * object.
   */
  public final FrameLayout contentView;

  public final ImageView courseBgView;

  public final ImageView iconLessonView;

  public final LinearLayout mainContent;

  public final ContentLayout mainLayout;

  public final ProgressLayout progressLayout;

  public final FrameLayout seekBarLayout;

  public final TextView studyWordNumView;

  public final TextView testErrorView;

  public final TextView testIdView;

  public final LinearLayout testLayout;

  public final TextView testSuccessView;

  public final TextView titlePageContent;

  public final ImageView titlePageImage;

  public final ImageView titlePageImageBottom;

  public final RelativeLayout titlePageLayout;

  public final TextView titlePageTitle;

  public final LinearLayout topBtnLayout;

  public final TextView topTitleView;

  /**
   * Typed only as View, so bind accepts any view class under this id; a caller that needs a more
   * specific API must cast.
   */
  public final View vipLockView;

  public final ImageView vipTagView;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityCourseBinding(FrameLayout rootView, ImageView actionHelp, ImageView actionImage,
      ImageView actionMoreView, ActionPanelBinding actionPanel, ImageView actionPinyin,
      TextView actionSkip, ImageView actionStop, TextView actionTestSkip,
      TimerView actionTimerView, LinearLayout actionTopLayout, ImageView actionTrView,
      ImageView actionTxtView, AiLessonTopTipsView aiLessonTopTipsView, ComboLayout coinLayout,
      FrameLayout contentView, ImageView courseBgView, ImageView iconLessonView,
      LinearLayout mainContent, ContentLayout mainLayout, ProgressLayout progressLayout,
      FrameLayout seekBarLayout, TextView studyWordNumView, TextView testErrorView,
      TextView testIdView, LinearLayout testLayout, TextView testSuccessView,
      TextView titlePageContent, ImageView titlePageImage, ImageView titlePageImageBottom,
      RelativeLayout titlePageLayout, TextView titlePageTitle, LinearLayout topBtnLayout,
      TextView topTitleView, View vipLockView, ImageView vipTagView) {
    this.rootView = rootView;
    this.actionHelp = actionHelp;
    this.actionImage = actionImage;
    this.actionMoreView = actionMoreView;
    this.actionPanel = actionPanel;
    this.actionPinyin = actionPinyin;
    this.actionSkip = actionSkip;
    this.actionStop = actionStop;
    this.actionTestSkip = actionTestSkip;
    this.actionTimerView = actionTimerView;
    this.actionTopLayout = actionTopLayout;
    this.actionTrView = actionTrView;
    this.actionTxtView = actionTxtView;
    this.aiLessonTopTipsView = aiLessonTopTipsView;
    this.coinLayout = coinLayout;
    this.contentView = contentView;
    this.courseBgView = courseBgView;
    this.iconLessonView = iconLessonView;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.progressLayout = progressLayout;
    this.seekBarLayout = seekBarLayout;
    this.studyWordNumView = studyWordNumView;
    this.testErrorView = testErrorView;
    this.testIdView = testIdView;
    this.testLayout = testLayout;
    this.testSuccessView = testSuccessView;
    this.titlePageContent = titlePageContent;
    this.titlePageImage = titlePageImage;
    this.titlePageImageBottom = titlePageImageBottom;
    this.titlePageLayout = titlePageLayout;
    this.titlePageTitle = titlePageTitle;
    this.topBtnLayout = topBtnLayout;
    this.topTitleView = topTitleView;
    this.vipLockView = vipLockView;
    this.vipTagView = vipTagView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is not
   * attached.
   */
  public static ActivityCourseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the addView below attaches
    // the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCourseBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call, leaving id set to
    // the id that failed; if topTitleView is absent, id equals R.id.topTitleView when the message
    // is built.
    missingId: {
      id = R.id.actionHelp;
      ImageView actionHelp = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.actionImage;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionMoreView;
      ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.actionPanel;
      // Looked up as a plain View; the type of the included panel is checked by
      // ActionPanelBinding, not here.
      View actionPanel = ViewBindings.findChildViewById(id, rootView);
      if (actionPanel == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it throws surfaces before actionPinyin or
      // any later id is looked up.
      ActionPanelBinding binding_actionPanel = ActionPanelBinding.bind(actionPanel);

      id = R.id.actionPinyin;
      ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPinyin == null) {
        break missingId;
      }

      id = R.id.actionSkip;
      TextView actionSkip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.actionStop;
      ImageView actionStop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionStop == null) {
        break missingId;
      }

      id = R.id.actionTestSkip;
      TextView actionTestSkip = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionTestSkip == null) {
        break missingId;
      }

      id = R.id.actionTimerView;
      // This cast and the others to app view classes throw ClassCastException if a different view
      // class sits under the id; that is a different failure from the missing-view
      // NullPointerException below.
      TimerView actionTimerView = (TimerView) ViewBindings.findChildViewById(id, rootView);
      if (actionTimerView == null) {
        break missingId;
      }

      id = R.id.actionTopLayout;
      LinearLayout actionTopLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (actionTopLayout == null) {
        break missingId;
      }

      id = R.id.actionTrView;
      ImageView actionTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionTrView == null) {
        break missingId;
      }

      id = R.id.actionTxtView;
      ImageView actionTxtView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionTxtView == null) {
        break missingId;
      }

      id = R.id.aiLessonTopTipsView;
      AiLessonTopTipsView aiLessonTopTipsView =
          (AiLessonTopTipsView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonTopTipsView == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      ComboLayout coinLayout = (ComboLayout) ViewBindings.findChildViewById(id, rootView);
      if (coinLayout == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id: the root doubles as contentView. If the root is not a
      // FrameLayout, ClassCastException is thrown here, before courseBgView and the later ids are
      // checked.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.courseBgView;
      ImageView courseBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (courseBgView == null) {
        break missingId;
      }

      id = R.id.iconLessonView;
      ImageView iconLessonView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLessonView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ContentLayout mainLayout = (ContentLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      FrameLayout seekBarLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.studyWordNumView;
      TextView studyWordNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyWordNumView == null) {
        break missingId;
      }

      id = R.id.testErrorView;
      TextView testErrorView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testErrorView == null) {
        break missingId;
      }

      id = R.id.testIdView;
      TextView testIdView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testIdView == null) {
        break missingId;
      }

      id = R.id.testLayout;
      LinearLayout testLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.testSuccessView;
      TextView testSuccessView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testSuccessView == null) {
        break missingId;
      }

      id = R.id.titlePageContent;
      TextView titlePageContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titlePageContent == null) {
        break missingId;
      }

      id = R.id.titlePageImage;
      ImageView titlePageImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (titlePageImage == null) {
        break missingId;
      }

      id = R.id.titlePageImageBottom;
      ImageView titlePageImageBottom = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (titlePageImageBottom == null) {
        break missingId;
      }

      id = R.id.titlePageLayout;
      RelativeLayout titlePageLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (titlePageLayout == null) {
        break missingId;
      }

      id = R.id.titlePageTitle;
      TextView titlePageTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titlePageTitle == null) {
        break missingId;
      }

      id = R.id.topBtnLayout;
      LinearLayout topBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topBtnLayout == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.vipLockView;
      // No cast, so a view of any class under this id passes as long as it exists.
      View vipLockView = ViewBindings.findChildViewById(id, rootView);
      if (vipLockView == null) {
        break missingId;
      }

      id = R.id.vipTagView;
      // This is the last lookup; the binding is built only after every earlier lookup has found
      // its view.
      ImageView vipTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTagView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout again matches the type that getRoot declares; by this
      // point the cast above for contentView has already passed.
      return new ActivityCourseBinding((FrameLayout) rootView, actionHelp, actionImage,
          actionMoreView, binding_actionPanel, actionPinyin, actionSkip, actionStop, actionTestSkip,
          actionTimerView, actionTopLayout, actionTrView, actionTxtView, aiLessonTopTipsView,
          coinLayout, contentView, courseBgView, iconLessonView, mainContent, mainLayout,
          progressLayout, seekBarLayout, studyWordNumView, testErrorView, testIdView, testLayout,
          testSuccessView, titlePageContent, titlePageImage, titlePageImageBottom, titlePageLayout,
          titlePageTitle, topBtnLayout, topTitleView, vipLockView, vipTagView);
    }
    // getResourceName turns the failing int id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // With vipTagView absent, for example, the message is "Missing required view with ID: "
    // followed by the resource name ending in id/vipTagView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
