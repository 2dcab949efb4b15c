/*
 * Wraps the action view layout, whose root is a LinearLayout, in an object that holds typed
 * references to five of its child views. Both inflate overloads end in bind, and callers that
 * already hold a root view can call bind directly. bind looks up each child by resource ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot resolve, so a
 * returned binding has every field set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActionViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView actionAvatarView;

  public final TextView actionContentView;

  public final TextView actionIconNameView;

  public final ImageView actionIconView;

  public final LinearLayout actionLayout;

  private ActionViewBinding(LinearLayout rootView, CircleImageView actionAvatarView,
      TextView actionContentView, TextView actionIconNameView, ImageView actionIconView,
      LinearLayout actionLayout) {
    this.rootView = rootView;
    this.actionAvatarView = actionAvatarView;
    this.actionContentView = actionContentView;
    this.actionIconNameView = actionIconNameView;
    this.actionIconView = actionIconView;
    this.actionLayout = actionLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActionViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so a given parent only supplies
    // layout params and the addView below does the attaching. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ai_chat_action_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionViewBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID just tried.
    // For example, if actionAvatarView is found but actionContentView is not, the message names
    // actionContentView and the remaining IDs are never checked.
    missingId: {
      id = R.id.actionAvatarView;
      CircleImageView actionAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionAvatarView == null) {
        break missingId;
      }

      id = R.id.actionContentView;
      TextView actionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionContentView == null) {
        break missingId;
      }

      id = R.id.actionIconNameView;
      TextView actionIconNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionIconNameView == null) {
        break missingId;
      }

      id = R.id.actionIconView;
      ImageView actionIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionIconView == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root passed in is not a LinearLayout.
      return new ActionViewBinding((LinearLayout) rootView, actionAvatarView, actionContentView,
          actionIconNameView, actionIconView, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
