/*
 * Holds typed references to the views of R.layout.ai_lesson_chat_action: a FrameLayout root, a
 * LinearLayout and a TextView. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up each child by id, then returns a binding or throws for the first id it
 * cannot resolve. All fields are final and set once in the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiLessonChatActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout chatActionItemView;

  @NonNull
  public final TextView chatActionTextView;

  private AiLessonChatActionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout chatActionItemView, @NonNull TextView chatActionTextView) {
    this.rootView = rootView;
    this.chatActionItemView = chatActionItemView;
    this.chatActionTextView = chatActionTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new layout root that bind needs, not the
    // parent; passing parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.ai_lesson_chat_action, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonChatActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chatActionItemView;
      LinearLayout chatActionItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (chatActionItemView == null) {
        break missingId;
      }

      id = R.id.chatActionTextView;
      TextView chatActionTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (chatActionTextView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type gives a
      // ClassCastException instead of the missing-view message.
      return new AiLessonChatActionBinding((FrameLayout) rootView, chatActionItemView,
          chatActionTextView);
    }
    // Example: if chatActionItemView resolves but chatActionTextView does not, id still holds
    // R.id.chatActionTextView, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
