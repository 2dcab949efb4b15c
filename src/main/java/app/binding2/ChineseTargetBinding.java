/*
 * Gives typed references to the views of the activity_chinese_target layout so callers avoid
 * looking them up one by one. inflate builds the view tree without attaching it, adds it to the
 * parent only if asked, and then hands the root to bind. bind finds each required child in a fixed
 * order and builds a nested TopbarClearBinding for the top bar subtree. It stops at the first
 * child it cannot find and throws with that child's resource name. Every field is final and set
 * once by the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ChineseTargetBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView actionPlan;

  public final RelativeLayout actionPlanLayout;

  public final TextView confirm;

  public final ScrollView contentLayout;

  public final TextView reTest;

  public final TextView remindMe;

  public final RelativeLayout remindMeLayout;

  public final RelativeLayout studyRemindersLayout;

  public final SwitchButton switchButton;

  public final LinearLayout targetContent;

  public final ImageView targetDrag;

  public final RelativeLayout targetDragParent;

  public final TextView targetMessage;

  /**
   * This holds a nested binding, not a raw view: bind wraps the view found under topBarLayout, so
   * the top bar's own children are reached through this field.
   */
  public final TopbarClearBinding topBarLayout;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it calls this
   * only after every view lookup above has passed its null check.
   */
  private ChineseTargetBinding(RelativeLayout rootView, TextView actionPlan,
      RelativeLayout actionPlanLayout, TextView confirm,
      ScrollView contentLayout, TextView reTest, TextView remindMe,
      RelativeLayout remindMeLayout, RelativeLayout studyRemindersLayout,
      SwitchButton switchButton, LinearLayout targetContent,
      ImageView targetDrag, RelativeLayout targetDragParent,
      TextView targetMessage, TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.actionPlan = actionPlan;
    this.actionPlanLayout = actionPlanLayout;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.reTest = reTest;
    this.remindMe = remindMe;
    this.remindMeLayout = remindMeLayout;
    this.studyRemindersLayout = studyRemindersLayout;
    this.switchButton = switchButton;
    this.targetContent = targetContent;
    this.targetDrag = targetDrag;
    this.targetDragParent = targetDragParent;
    this.targetMessage = targetMessage;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChineseTargetBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent. The false flag
    // keeps the root detached.
    return inflate(inflater, null, false);
  }

  public static ChineseTargetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout's own root. If it
    // attached, it would return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_chinese_target, parent, false);
    // Attaching manually needs a non-null parent. Passing true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChineseTargetBinding bind(View rootView) {
    // id is written before each lookup, so when a lookup fails and control breaks out, id still
    // names the view that was missing.
    int id;
    // Any break skips the constructor and falls through to the error path after this block, while
    // success returns from inside it. Lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.actionPlan;
      TextView actionPlan = ViewBindings.findChildViewById(id, rootView);
      if (actionPlan == null) {
        break missingId;
      }

      id = R.id.actionPlanLayout;
      RelativeLayout actionPlanLayout = ViewBindings.findChildViewById(id, rootView);
      if (actionPlanLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(id, rootView);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ScrollView contentLayout = ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.reTest;
      TextView reTest = ViewBindings.findChildViewById(id, rootView);
      if (reTest == null) {
        break missingId;
      }

      id = R.id.remindMe;
      TextView remindMe = ViewBindings.findChildViewById(id, rootView);
      if (remindMe == null) {
        break missingId;
      }

      id = R.id.remindMeLayout;
      RelativeLayout remindMeLayout = ViewBindings.findChildViewById(id, rootView);
      if (remindMeLayout == null) {
        break missingId;
      }

      id = R.id.studyRemindersLayout;
      RelativeLayout studyRemindersLayout = ViewBindings.findChildViewById(id, rootView);
      if (studyRemindersLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(id, rootView);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.targetContent;
      LinearLayout targetContent = ViewBindings.findChildViewById(id, rootView);
      if (targetContent == null) {
        break missingId;
      }

      id = R.id.targetDrag;
      ImageView targetDrag = ViewBindings.findChildViewById(id, rootView);
      if (targetDrag == null) {
        break missingId;
      }

      id = R.id.targetDragParent;
      RelativeLayout targetDragParent = ViewBindings.findChildViewById(id, rootView);
      if (targetDragParent == null) {
        break missingId;
      }

      id = R.id.targetMessage;
      TextView targetMessage = ViewBindings.findChildViewById(id, rootView);
      if (targetMessage == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The included top bar is wrapped in its own binding only after its root view has been
      // found. Its children are checked by TopbarClearBinding.bind, not by the checks in this
      // method.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      // This cast assumes the layout root is a RelativeLayout. It runs only after all lookups
      // pass, so a wrong root type throws ClassCastException here rather than a missing-view
      // error.
      return new ChineseTargetBinding((RelativeLayout) rootView, actionPlan, actionPlanLayout,
          confirm, contentLayout, reTest, remindMe, remindMeLayout, studyRemindersLayout,
          switchButton, targetContent, targetDrag, targetDragParent, targetMessage,
          binding_topBarLayout);
    }
    // This turns the numeric ID into its package:type/entry resource name, so a missing confirm
    // view is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no throws clause and the failure
    // propagates to whoever started the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
