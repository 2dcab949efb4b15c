/*
 * Holds typed references to the views of R.layout.dialog_lesson_guide_sparring_item: a
 * LinearLayout root with two TextViews and an ImageView. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the three children by id, in the order content, icon,
 * title. It then returns a binding, or throws with the first id it could not find. The fields are
 * final and set only in the private constructor.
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

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LessonGuideSparringItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lessonGuideSparringItemContentView;

  @NonNull
  public final ImageView lessonGuideSparringItemIconView;

  @NonNull
  public final TextView lessonGuideSparringItemTitleView;

  private LessonGuideSparringItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lessonGuideSparringItemContentView,
      @NonNull ImageView lessonGuideSparringItemIconView,
      @NonNull TextView lessonGuideSparringItemTitleView) {
    this.rootView = rootView;
    this.lessonGuideSparringItemContentView = lessonGuideSparringItemContentView;
    this.lessonGuideSparringItemIconView = lessonGuideSparringItemIconView;
    this.lessonGuideSparringItemTitleView = lessonGuideSparringItemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideSparringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideSparringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind; the parent, if any, only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_lesson_guide_sparring_item, parent, false);
    if (attachToParent) {
      // With a null parent and attachToParent true, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideSparringItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lessonGuideSparringItemContentView;
      TextView lessonGuideSparringItemContentView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringItemContentView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringItemIconView;
      ImageView lessonGuideSparringItemIconView =
          (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringItemIconView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringItemTitleView;
      TextView lessonGuideSparringItemTitleView =
          (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringItemTitleView == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all three lookups, so a wrong root type gives a
      // ClassCastException, not the missing-view message.
      return new LessonGuideSparringItemBinding((LinearLayout) rootView,
          lessonGuideSparringItemContentView, lessonGuideSparringItemIconView,
          lessonGuideSparringItemTitleView);
    }
    // Example: if the content view resolves but the icon view is missing, id holds
    // R.id.lessonGuideSparringItemIconView and the title view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
