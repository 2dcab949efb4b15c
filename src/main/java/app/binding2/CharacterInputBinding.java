/*
 * Inflates the character-input layout and holds typed references to its root FrameLayout and to
 * twelve child views, among them an AnswerLayout, an ExerciseBtnLayout, a PlayViewItem, an
 * EditText and several TextViews. Both inflate overloads end in bind, which looks each child up by
 * id under the root and builds a binding only when every lookup succeeds. The first lookup that
 * returns null stops the search and is turned into a NullPointerException naming that resource.
 * The layout and this class must therefore keep the same ids and view classes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.AnswerLayout;
import com.cylazo.course.view.ExerciseBtnLayout;
import app.util2.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, which has already checked each
 * reference for null before passing it in.
 */
public final class CharacterInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnswerLayout analyzeLayout;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ExerciseBtnLayout exerciseBtnLayout;

  @NonNull
  public final TextView inputTipsView;

  /**
   * lineView is held as a plain View, so its lookup needs no cast and accepts any view class under
   * that id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  /**
   * textView is typed as an EditText, not a read-only TextView, so callers can read and change its
   * input text.
   */
  @NonNull
  public final EditText textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translation2View;

  @NonNull
  public final TextView translationView;

  private CharacterInputBinding(@NonNull FrameLayout rootView,
      @NonNull AnswerLayout analyzeLayout, @NonNull LinearLayout audioLayout,
      @NonNull LinearLayout bottomView, @NonNull ExerciseBtnLayout exerciseBtnLayout,
      @NonNull TextView inputTipsView, @NonNull View lineView, @NonNull TextView pinyinView,
      @NonNull PlayViewItem playView, @NonNull EditText textView, @NonNull TextView title,
      @NonNull TextView translation2View, @NonNull TextView translationView) {
    this.rootView = rootView;
    this.analyzeLayout = analyzeLayout;
    this.audioLayout = audioLayout;
    this.bottomView = bottomView;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.inputTipsView = inputTipsView;
    this.lineView = lineView;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.textView = textView;
    this.title = title;
    this.translation2View = translation2View;
    this.translationView = translationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast from the inflated root; every child field was looked
    // up under this view.
    return rootView;
  }

  @NonNull
  public static CharacterInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // The parent, if given, only supplies layout params, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_character_input, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterInputBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id
    // still set to the failed lookup. Lookups run in field order, so the first missing view is the
    // one reported.
    missingId: {
      id = R.id.analyzeLayout;
      // Each cast assumes the layout declares this id with this class. A different class throws
      // ClassCastException here instead of the missing-view error.
      AnswerLayout analyzeLayout = (AnswerLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeLayout == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayout audioLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.inputTipsView;
      TextView inputTipsView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (inputTipsView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.textView;
      EditText textView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.translation2View;
      TextView translation2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translation2View == null) {
        break missingId;
      }

      id = R.id.translationView;
      TextView translationView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translationView == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a FrameLayout or a subclass of it.
      return new CharacterInputBinding((FrameLayout) rootView, analyzeLayout, audioLayout,
          bottomView, exerciseBtnLayout, inputTipsView, lineView, pinyinView, playView, textView,
          title, translation2View, translationView);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing playView, for
    // example, is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
