/*
 * Binds the layout_xzt_character layout: a LinearLayout root and twelve required children,
 * including an AnswerLayout, an ExerciseBtnLayout, a SubjectPlayAudioLayout and a
 * NestedScrollView. Either inflate overload inflates the layout detached and passes its root to
 * bind. bind checks every child in constructor order before calling the private constructor. The
 * first missing child ends binding with a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.course.view.SubjectPlayAudioLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * Binding class for view layout_xzt_character
 */
public final class XztCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final SubjectPlayAudioLayout play;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final View submitHeightView;

  @NonNull
  public final TextView textMaxView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trView;

  /**
   * Private, so a binding is created only after bind has found all twelve children.
   */
  private XztCharacterBinding(@NonNull LinearLayout rootView, @NonNull AnswerLayout analyzeLayout,
      @NonNull ExerciseBtnLayout exerciseBtnLayout, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout mainLayout, @NonNull FontTextView pinyinView,
      @NonNull SubjectPlayAudioLayout play, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout subjectLayout, @NonNull View submitHeightView,
      @NonNull TextView textMaxView, @NonNull TextView title, @NonNull TextView trView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.itemLayout = itemLayout;
    this.mainLayout = mainLayout;
    this.pinyinView = pinyinView;
    this.play = play;
    this.scrollView = scrollView;
    this.subjectLayout = subjectLayout;
    this.submitHeightView = submitHeightView;
    this.textMaxView = textMaxView;
    this.title = title;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XztCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated for the root; they must come from
    // whoever adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XztCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent.
    // Attachment is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_xzt_character, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XztCharacterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.analyzeLayout;
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout =
          (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.play;
      // The child under R.id.play must be a SubjectPlayAudioLayout, or the cast throws
      // ClassCastException.
      SubjectPlayAudioLayout play = (SubjectPlayAudioLayout) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.submitHeightView;
      // submitHeightView is kept as a plain View without a cast, so its view type in the layout is
      // not constrained.
      View submitHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitHeightView == null) {
        break missingId;
      }

      id = R.id.textMaxView;
      TextView textMaxView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textMaxView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Argument order matters because itemLayout,
      // mainLayout and subjectLayout are all LinearLayouts, and textMaxView, title and trView are
      // all TextViews. A swap compiles but stores views in the wrong fields.
      return new XztCharacterBinding((LinearLayout) rootView, analyzeLayout, exerciseBtnLayout,
          itemLayout, mainLayout, pinyinView, play, scrollView, subjectLayout, submitHeightView,
          textMaxView, title, trView);
    }
    // id is the id of the lookup that failed. For example, if only trView is absent, the eleven
    // earlier checks pass and the message names trView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
