/*
 * Holds typed references to the views of the activity_guide_level layout, so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which looks up each required
 * child by its R.id in a fixed order and gives up at the first one that comes back null. When it
 * gives up, it turns that id into a resource name for the thrown NullPointerException. An instance
 * exists only after every lookup has succeeded, so all fields are final and non-null. The root
 * must be a RelativeLayout, because bind casts it to that type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are fixed at construction, so later changes to the view tree, such as a view being
 * replaced, are not reflected in an existing instance.
 */
public final class GuideLevelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the same object as rootView, because bind fills it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout guideLevelContentLayout;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final BtnView ok;

  @NonNull
  public final LinearLayout pageLevel;

  @NonNull
  public final TextView pageTitleMessage;

  @NonNull
  public final LinearLayout pageTitleMessageLayout;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LottieAnimationView remindAnimationView;

  @NonNull
  public final ImageView remindGuideIcon;

  @NonNull
  public final LinearLayout remindGuideLayout;

  @NonNull
  public final TextView remindGuideMsgView;

  @NonNull
  public final LinearLayout remindItemsLayout;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final TextView remindOkMsgView;

  @NonNull
  public final BtnView remindOkView;

  /**
   * Typed as plain View, so bind does no cast for it and any view class with this id is accepted;
   * remindTimeTopAlphaView and targetDrag work the same way.
   */
  @NonNull
  public final View remindTimeBottomAlphaView;

  @NonNull
  public final LinearLayout remindTimeLayout;

  @NonNull
  public final TextView remindTimeMsgView;

  @NonNull
  public final RelativeLayout remindTimeSelectLayout;

  @NonNull
  public final View remindTimeTopAlphaView;

  @NonNull
  public final TextView remindTitleView;

  @NonNull
  public final LinearLayout targetContent;

  @NonNull
  public final View targetDrag;

  @NonNull
  public final RelativeLayout targetDragParent;

  @NonNull
  public final TextView targetLevel;

  @NonNull
  public final TextView targetLevelContent;

  @NonNull
  public final LinearLayout targetMessageLayout;

  /**
   * Private, so only bind can build an instance. Many parameters share a type, such as
   * LinearLayout and TextView, so the argument order at the call in bind must match this list
   * exactly; a swap would still compile and silently put views in the wrong fields.
   */
  private GuideLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout guideLevelContentLayout, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull BtnView ok, @NonNull LinearLayout pageLevel,
      @NonNull TextView pageTitleMessage, @NonNull LinearLayout pageTitleMessageLayout,
      @NonNull LinearLayout planLayout, @NonNull LottieAnimationView remindAnimationView,
      @NonNull ImageView remindGuideIcon, @NonNull LinearLayout remindGuideLayout,
      @NonNull TextView remindGuideMsgView, @NonNull LinearLayout remindItemsLayout,
      @NonNull LinearLayout remindLayout, @NonNull TextView remindOkMsgView,
      @NonNull BtnView remindOkView, @NonNull View remindTimeBottomAlphaView,
      @NonNull LinearLayout remindTimeLayout, @NonNull TextView remindTimeMsgView,
      @NonNull RelativeLayout remindTimeSelectLayout, @NonNull View remindTimeTopAlphaView,
      @NonNull TextView remindTitleView, @NonNull LinearLayout targetContent,
      @NonNull View targetDrag, @NonNull RelativeLayout targetDragParent,
      @NonNull TextView targetLevel, @NonNull TextView targetLevelContent,
      @NonNull LinearLayout targetMessageLayout) {
    this.rootView = rootView;
    this.back = back;
    this.guideLevelContentLayout = guideLevelContentLayout;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.ok = ok;
    this.pageLevel = pageLevel;
    this.pageTitleMessage = pageTitleMessage;
    this.pageTitleMessageLayout = pageTitleMessageLayout;
    this.planLayout = planLayout;
    this.remindAnimationView = remindAnimationView;
    this.remindGuideIcon = remindGuideIcon;
    this.remindGuideLayout = remindGuideLayout;
    this.remindGuideMsgView = remindGuideMsgView;
    this.remindItemsLayout = remindItemsLayout;
    this.remindLayout = remindLayout;
    this.remindOkMsgView = remindOkMsgView;
    this.remindOkView = remindOkView;
    this.remindTimeBottomAlphaView = remindTimeBottomAlphaView;
    this.remindTimeLayout = remindTimeLayout;
    this.remindTimeMsgView = remindTimeMsgView;
    this.remindTimeSelectLayout = remindTimeSelectLayout;
    this.remindTimeTopAlphaView = remindTimeTopAlphaView;
    this.remindTitleView = remindTitleView;
    this.targetContent = targetContent;
    this.targetDrag = targetDrag;
    this.targetDragParent = targetDragParent;
    this.targetLevel = targetLevel;
    this.targetLevelContent = targetLevelContent;
    this.targetMessageLayout = targetMessageLayout;
  }

  /**
   * Returns the top view of the inflated layout, the one to hand to whatever hosts this layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from XML have no parent to build LayoutParams
   * from, and the root is left unattached.
   */
  @NonNull
  public static GuideLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means a given parent only supplies LayoutParams for the root; attaching is
    // done separately below so that the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_guide_level, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree; a root that is not a RelativeLayout, or a found view whose
   * class differs from its field's type, fails with a ClassCastException at the cast.
   */
  @NonNull
  public static GuideLevelBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was missing.
    int id;
    // Labeled block: each break skips the return and falls through to the error path after the
    // block, so leaving the block normally is impossible without every view found.
    missingId: {
      id = R.id.back;
      // A null from ViewBindings.findChildViewById counts as a missing view.
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      RelativeLayout guideLevelContentLayout = (RelativeLayout) rootView;

      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported; for example, with both pickers missing the error names hourPicker.
      id = R.id.hourPicker;
      NumberPicker hourPicker = (NumberPicker) ViewBindings.findChildViewById(id, rootView);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = (NumberPicker) ViewBindings.findChildViewById(id, rootView);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.ok;
      BtnView ok = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pageLevel;
      LinearLayout pageLevel = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (pageLevel == null) {
        break missingId;
      }

      id = R.id.pageTitleMessage;
      TextView pageTitleMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pageTitleMessage == null) {
        break missingId;
      }

      id = R.id.pageTitleMessageLayout;
      LinearLayout pageTitleMessageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (pageTitleMessageLayout == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.remindAnimationView;
      LottieAnimationView remindAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (remindAnimationView == null) {
        break missingId;
      }

      id = R.id.remindGuideIcon;
      ImageView remindGuideIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (remindGuideIcon == null) {
        break missingId;
      }

      id = R.id.remindGuideLayout;
      LinearLayout remindGuideLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindGuideLayout == null) {
        break missingId;
      }

      id = R.id.remindGuideMsgView;
      TextView remindGuideMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindGuideMsgView == null) {
        break missingId;
      }

      id = R.id.remindItemsLayout;
      LinearLayout remindItemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindItemsLayout == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      LinearLayout remindLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindOkMsgView;
      TextView remindOkMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindOkMsgView == null) {
        break missingId;
      }

      id = R.id.remindOkView;
      BtnView remindOkView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (remindOkView == null) {
        break missingId;
      }

      id = R.id.remindTimeBottomAlphaView;
      View remindTimeBottomAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (remindTimeBottomAlphaView == null) {
        break missingId;
      }

      id = R.id.remindTimeLayout;
      LinearLayout remindTimeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindTimeLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeMsgView;
      TextView remindTimeMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindTimeMsgView == null) {
        break missingId;
      }

      id = R.id.remindTimeSelectLayout;
      RelativeLayout remindTimeSelectLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (remindTimeSelectLayout == null) {
        break missingId;
      }

      id = R.id.remindTimeTopAlphaView;
      View remindTimeTopAlphaView = ViewBindings.findChildViewById(id, rootView);
      if (remindTimeTopAlphaView == null) {
        break missingId;
      }

      id = R.id.remindTitleView;
      TextView remindTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (remindTitleView == null) {
        break missingId;
      }

      id = R.id.targetContent;
      LinearLayout targetContent = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (targetContent == null) {
        break missingId;
      }

      id = R.id.targetDrag;
      View targetDrag = ViewBindings.findChildViewById(id, rootView);
      if (targetDrag == null) {
        break missingId;
      }

      id = R.id.targetDragParent;
      RelativeLayout targetDragParent = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (targetDragParent == null) {
        break missingId;
      }

      id = R.id.targetLevel;
      TextView targetLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (targetLevel == null) {
        break missingId;
      }

      id = R.id.targetLevelContent;
      TextView targetLevelContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (targetLevelContent == null) {
        break missingId;
      }

      id = R.id.targetMessageLayout;
      LinearLayout targetMessageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (targetMessageLayout == null) {
        break missingId;
      }

      // The first two arguments are the same RelativeLayout; the rest follow the constructor's
      // parameter order.
      return new GuideLevelBinding((RelativeLayout) rootView, back, guideLevelContentLayout,
          hourPicker, minutePicker, ok, pageLevel, pageTitleMessage, pageTitleMessageLayout,
          planLayout, remindAnimationView, remindGuideIcon, remindGuideLayout, remindGuideMsgView,
          remindItemsLayout, remindLayout, remindOkMsgView, remindOkView, remindTimeBottomAlphaView,
          remindTimeLayout, remindTimeMsgView, remindTimeSelectLayout, remindTimeTopAlphaView,
          remindTitleView, targetContent, targetDrag, targetDragParent, targetLevel,
          targetLevelContent, targetMessageLayout);
    }
    // Example: if only remindOkView is missing, every lookup through remindOkMsgView succeeds, the
    // break leaves id equal to R.id.remindOkView, and the message becomes the prefix followed by
    // that id's full name in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate needs no throws clause and passes it straight to its
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
