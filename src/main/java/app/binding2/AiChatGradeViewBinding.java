/*
 * Binds the single animation view of the ai_chat_grade_view layout, whose root is a FrameLayout. A
 * caller either inflates the layout and passes the result to bind, or binds a root inflated
 * elsewhere. bind throws if the view is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiChatGradeViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView gradeAnimationView;

  private AiChatGradeViewBinding(FrameLayout rootView,
      LottieAnimationView gradeAnimationView) {
    this.rootView = rootView;
    this.gradeAnimationView = gradeAnimationView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AiChatGradeViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiChatGradeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attach is false lets the inflater fit layout params to that parent.
    // Attaching is then left to attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_chat_grade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiChatGradeViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gradeAnimationView;
      LottieAnimationView gradeAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (gradeAnimationView == null) {
        break missingId;
      }

      return new AiChatGradeViewBinding((FrameLayout) rootView, gradeAnimationView);
    }
    // Only one id is looked up, so reaching this line always means gradeAnimationView was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
