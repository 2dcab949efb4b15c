/*
 * Binds the ai_lesson_chat_video layout: a FrameLayout root and one RoundedImageView child found
 * by id. Inflation always goes through bind, which either returns a binding with videoView set or
 * throws an exception naming the missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiLessonChatVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView videoView;

  private AiLessonChatVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation only uses parent for layout params; addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_lesson_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonChatVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.videoView;
      RoundedImageView videoView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        // Leaves the labeled block and skips the return, so control falls into the error path
        // below.
        break missingId;
      }

      return new AiLessonChatVideoBinding((FrameLayout) rootView, videoView);
    }
    // Reached only after a break, with id still R.id.videoView; getResourceName turns it into the
    // full resource name, so the message reads like "Missing required view with ID:
    // <package>:id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
