/*
 * Gives typed access to the views of the activity_feedback layout: two EditText fields, a
 * StarLayout with its message text, a submit text view and an included dark top bar. bind looks up
 * the children in order and throws on the first missing one. The top bar view is wrapped in a
 * nested TopBarDarkBinding before the instance is built. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.StarLayout;

import app.util2.ViewBindings;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final EditText contentView;

  /**
   * StarLayout is an app view class; bind's cast requires the view under this id to be that class
   * or a subclass.
   */
  public final StarLayout starLayout;

  public final TextView starMessage;

  public final TextView submit;

  public final EditText titleView;

  /**
   * Holds the nested binding for the included top bar rather than the bar view; topBar.getRoot()
   * gives that view.
   */
  public final TopBarDarkBinding topBar;

  private ActivityFeedbackBinding(RelativeLayout rootView, EditText contentView,
      StarLayout starLayout, TextView starMessage, TextView submit, EditText titleView,
      TopBarDarkBinding topBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.starLayout = starLayout;
    this.starMessage = starMessage;
    this.submit = submit;
    this.titleView = titleView;
    this.topBar = topBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies only layout params because attachToRoot is false; the addView below attaches
    // the root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedbackBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that failed; if submit
    // is missing, id is R.id.submit and the block's remaining lookups and the constructor call are
    // skipped.
    missingId: {
      id = R.id.contentView;
      EditText contentView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.starLayout;
      StarLayout starLayout = (StarLayout) ViewBindings.findChildViewById(id, rootView);
      if (starLayout == null) {
        break missingId;
      }

      id = R.id.starMessage;
      TextView starMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (starMessage == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleView;
      EditText titleView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // topBar is the last lookup; it is fetched as a plain View because TopBarDarkBinding is
      // responsible for the included layout's type.
      View topBar = ViewBindings.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method rather than
      // through the missing-view message below.
      TopBarDarkBinding binding_topBar = TopBarDarkBinding.bind(topBar);

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, contentView, starLayout,
          starMessage, submit, titleView, binding_topBar);
    }
    // getResourceName converts the failing id to its package:type/entry name, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
