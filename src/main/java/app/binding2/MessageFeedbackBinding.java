/*
 * Binds the dialog_message_feedback layout: a LinearLayout root holding cancel, submit and title
 * TextViews, an EditText for content and a RecyclerView. The inflate overloads inflate the layout
 * and pass the root to bind. bind looks up the five children by ID in a fixed order and stops at
 * the first absent one. The messageFeedbackView field is the root itself, so it and getRoot return
 * the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class MessageFeedbackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageFeedbackCancelView;

  public final EditText messageFeedbackContentView;

  public final RecyclerView messageFeedbackRecyclerView;

  public final TextView messageFeedbackSubmitView;

  public final TextView messageFeedbackTitleView;

  /**
   * Not a child view: bind fills this with the root, so it holds the same instance as rootView.
   */
  public final LinearLayout messageFeedbackView;

  private MessageFeedbackBinding(LinearLayout rootView,
      TextView messageFeedbackCancelView, EditText messageFeedbackContentView,
      RecyclerView messageFeedbackRecyclerView,
      TextView messageFeedbackSubmitView, TextView messageFeedbackTitleView,
      LinearLayout messageFeedbackView) {
    this.rootView = rootView;
    this.messageFeedbackCancelView = messageFeedbackCancelView;
    this.messageFeedbackContentView = messageFeedbackContentView;
    this.messageFeedbackRecyclerView = messageFeedbackRecyclerView;
    this.messageFeedbackSubmitView = messageFeedbackSubmitView;
    this.messageFeedbackTitleView = messageFeedbackTitleView;
    this.messageFeedbackView = messageFeedbackView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and attached manually, so the parent's
    // layout parameters apply either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageFeedbackBinding bind(View rootView) {
    int id;
    // Checks run in the order cancel, content, recycler, submit, title. If both the EditText and
    // the title are missing, id ends at R.id.messageFeedbackContentView and only that ID is
    // reported.
    missingId: {
      id = R.id.messageFeedbackCancelView;
      TextView messageFeedbackCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageFeedbackCancelView == null) {
        break missingId;
      }

      id = R.id.messageFeedbackContentView;
      // The view with this ID must be an EditText. A plain TextView under this ID makes the cast
      // throw ClassCastException.
      EditText messageFeedbackContentView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (messageFeedbackContentView == null) {
        break missingId;
      }

      id = R.id.messageFeedbackRecyclerView;
      RecyclerView messageFeedbackRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (messageFeedbackRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageFeedbackSubmitView;
      TextView messageFeedbackSubmitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageFeedbackSubmitView == null) {
        break missingId;
      }

      id = R.id.messageFeedbackTitleView;
      TextView messageFeedbackTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageFeedbackTitleView == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps the title's ID and this step cannot trigger the
      // missing-view error.
      LinearLayout messageFeedbackView = (LinearLayout) rootView;

      return new MessageFeedbackBinding((LinearLayout) rootView, messageFeedbackCancelView,
          messageFeedbackContentView, messageFeedbackRecyclerView, messageFeedbackSubmitView,
          messageFeedbackTitleView, messageFeedbackView);
    }
    // This is reached only after a break. getResourceName turns id into a package:id/name string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
