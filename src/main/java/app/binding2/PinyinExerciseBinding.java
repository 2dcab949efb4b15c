/*
 * Binds a layout whose RelativeLayout root holds a content LinearLayout, a NestedScrollView, two
 * PinyinLayout instances, an AnswerLayout, an ExerciseBtnLayout, a title text view and two plain
 * View entries. Creation goes through inflate, which delegates to bind. bind looks up nine
 * children in a fixed sequence and stops at the first one that is null, so a binding exists only
 * when every view is present. The resulting object carries only final references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.PinyinLayout;
import app.util2.ViewBindings;

/**
 * 拼音 练习题
 */
public final class PinyinExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final PinyinLayout optionFlowLayout;

  /**
   * Held as a plain View, so bind applies no cast to it and accepts any view type with this id.
   */
  @NonNull
  public final View optionsLayoutScaleHeight;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This field has the same type as optionFlowLayout and the two differ only by id. Swapping their
   * ids in the layout would silently swap these fields.
   */
  @NonNull
  public final PinyinLayout subjectLayout;

  @NonNull
  public final View submitLayoutScaleHeight;

  @NonNull
  public final TextView title;

  private PinyinExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull AnswerLayout analyzeLayout, @NonNull LinearLayout contentLayout,
      @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull PinyinLayout optionFlowLayout,
      @NonNull View optionsLayoutScaleHeight, @NonNull NestedScrollView scrollView,
      @NonNull PinyinLayout subjectLayout, @NonNull View submitLayoutScaleHeight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.contentLayout = contentLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.optionFlowLayout = optionFlowLayout;
    this.optionsLayoutScaleHeight = optionsLayoutScaleHeight;
    this.scrollView = scrollView;
    this.subjectLayout = subjectLayout;
    this.submitLayoutScaleHeight = submitLayoutScaleHeight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.layout_dwtk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinExerciseBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after any break, it still holds the id that
    // failed. For example, if scrollView is missing, the first five lookups pass, id equals
    // R.id.scrollView, and the exception reads Missing required view with ID: followed by that
    // resource name.
    int id;
    missingId: {
      id = R.id.analyzeLayout;
      // Each typed cast throws ClassCastException, rather than the missing-view exception, when
      // the id exists but belongs to a view of another type.
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.optionFlowLayout;
      PinyinLayout optionFlowLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (optionFlowLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayoutScaleHeight;
      View optionsLayoutScaleHeight = ViewBindings.findChildViewById(id, rootView);
      if (optionsLayoutScaleHeight == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      PinyinLayout subjectLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.submitLayoutScaleHeight;
      View submitLayoutScaleHeight = ViewBindings.findChildViewById(id, rootView);
      if (submitLayoutScaleHeight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root that is not a RelativeLayout
      // is reported only once every child has been found.
      return new PinyinExerciseBinding((RelativeLayout) rootView, analyzeLayout, contentLayout,
          exerciseBtnLayout, optionFlowLayout, optionsLayoutScaleHeight, scrollView, subjectLayout,
          submitLayoutScaleHeight, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
