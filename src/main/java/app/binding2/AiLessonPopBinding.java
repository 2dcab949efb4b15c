/*
 * Binds the ai_lesson_pop layout, a LinearLayout root with three required TextViews found by ID in
 * bind. Both inflate overloads create the tree and then call bind. bind builds the holder only
 * when all three views exist; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiLessonPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiLessonGiveUpView;

  @NonNull
  public final TextView aiLessonInView;

  @NonNull
  public final TextView aiLessonNoRecommendView;

  /**
   * The constructor is private, so instances come only from bind, after all three views have been
   * checked for null.
   */
  private AiLessonPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiLessonGiveUpView, @NonNull TextView aiLessonInView,
      @NonNull TextView aiLessonNoRecommendView) {
    this.rootView = rootView;
    this.aiLessonGiveUpView = aiLessonGiveUpView;
    this.aiLessonInView = aiLessonInView;
    this.aiLessonNoRecommendView = aiLessonNoRecommendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects; the parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.ai_lesson_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is aiLessonGiveUpView, aiLessonInView, aiLessonNoRecommendView, and id
      // tracks whichever lookup is running.
      id = R.id.aiLessonGiveUpView;
      TextView aiLessonGiveUpView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonGiveUpView == null) {
        break missingId;
      }

      id = R.id.aiLessonInView;
      TextView aiLessonInView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonInView == null) {
        break missingId;
      }

      id = R.id.aiLessonNoRecommendView;
      TextView aiLessonNoRecommendView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonNoRecommendView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new AiLessonPopBinding((LinearLayout) rootView, aiLessonGiveUpView, aiLessonInView,
          aiLessonNoRecommendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
