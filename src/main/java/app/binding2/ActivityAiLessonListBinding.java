/*
 * Inflates or wraps the AI lesson list screen layout and exposes its root, its list and its top
 * bar as typed fields. Either inflate overload leads into bind, which looks up each required child
 * by id, wraps the top bar view in its own nested binding and builds the instance only when every
 * lookup succeeds. The fields are final and set once in the private constructor, so a binding
 * always holds the views found at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityAiLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiLessonContentView;

  @NonNull
  public final RecyclerView aiLessonListRecyclerView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityAiLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiLessonContentView,
      @NonNull RecyclerView aiLessonListRecyclerView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.aiLessonContentView = aiLessonContentView;
    this.aiLessonListRecyclerView = aiLessonListRecyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand means bind always receives the
    // inflated layout itself; the parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ai_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiLessonListBinding bind(@NonNull View rootView) {
    // The root layout doubles as the content view.
    LinearLayout aiLessonContentView = (LinearLayout) rootView;

    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.aiLessonListRecyclerView;
      RecyclerView aiLessonListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonListRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The top bar is stored as its own binding, so its children are reached through topBarLayout
      // rather than searched for here.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ActivityAiLessonListBinding((LinearLayout) rootView, aiLessonContentView,
          aiLessonListRecyclerView, binding_topBarLayout);
    }
    // Only the id that failed is named: if both children are missing, the list id is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
