/*
 * Binds the ai_lesson_chat_other layout, whose root is a LinearLayout, to typed fields so callers
 * can reach the avatar, the update area and the action row without looking them up. Both inflate
 * overloads end in bind. bind resolves six required children by resource ID and then either builds
 * the holder or throws an exception that names the first absent child. Once built, the object
 * holds only final view references and does no further work.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Instances hold view references and no other state. Because the constructor is private, bind is
 * the only way to get one.
 */
public final class AiLessonChatOtherBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftActionContentView;

  @NonNull
  public final TextView leftActionIconNameView;

  @NonNull
  public final ImageView leftActionIconView;

  @NonNull
  public final LinearLayout leftActionLayout;

  @NonNull
  public final LinearLayout leftUpdateLayout;

  @NonNull
  public final CircleImageView otherAvatarView;

  private AiLessonChatOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftActionContentView, @NonNull TextView leftActionIconNameView,
      @NonNull ImageView leftActionIconView, @NonNull LinearLayout leftActionLayout,
      @NonNull LinearLayout leftUpdateLayout, @NonNull CircleImageView otherAvatarView) {
    this.rootView = rootView;
    this.leftActionContentView = leftActionContentView;
    this.leftActionIconNameView = leftActionIconNameView;
    this.leftActionIconView = leftActionIconView;
    this.leftActionLayout = leftActionLayout;
    this.leftUpdateLayout = leftUpdateLayout;
    this.otherAvatarView = otherAvatarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonChatOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached from
    // any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonChatOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. The parent only lets the inflater build layout params.
    // Attaching is done separately below because LayoutInflater returns the parent, not the layout
    // root, when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.ai_lesson_chat_other, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonChatOtherBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so at a break it still holds the view that failed. Moving
    // a lookup above its assignment would make the message name the wrong ID.
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.leftActionContentView;
      TextView leftActionContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionContentView == null) {
        break missingId;
      }

      // Example: if leftActionContentView is found but this view is not, the block breaks here
      // with id equal to R.id.leftActionIconNameView, and the exception names that resource.
      id = R.id.leftActionIconNameView;
      TextView leftActionIconNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconNameView == null) {
        break missingId;
      }

      id = R.id.leftActionIconView;
      ImageView leftActionIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftActionIconView == null) {
        break missingId;
      }

      id = R.id.leftActionLayout;
      LinearLayout leftActionLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftActionLayout == null) {
        break missingId;
      }

      id = R.id.leftUpdateLayout;
      LinearLayout leftUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftUpdateLayout == null) {
        break missingId;
      }

      id = R.id.otherAvatarView;
      CircleImageView otherAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (otherAvatarView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root has another type fails with
      // ClassCastException rather than the missing-view exception.
      return new AiLessonChatOtherBinding((LinearLayout) rootView, leftActionContentView,
          leftActionIconNameView, leftActionIconView, leftActionLayout, leftUpdateLayout,
          otherAvatarView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
