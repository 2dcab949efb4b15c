/*
 * Binds the layout_show_answer_xzt_bg layout: a LinearLayout root holding a Lottie animation view,
 * a PlayViewItem, and three text views for pinyin, answer text and translation. The inflate
 * overloads inflate the layout and hand off to bind. bind resolves the five children one after
 * another, casting each to its declared class, and builds the instance once all are found. The
 * first id that yields null ends the lookups, and its resource name is reported in a
 * NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class ShowAnswerXztBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView analyzeAnswerAiView;

  /**
   * A PlayViewItem from the course package; bind casts to that class, so the layout must use it
   * for this id.
   */
  @NonNull
  public final PlayViewItem analyzeAnswerPlay;

  @NonNull
  public final FontTextView answerPinyinView;

  /**
   * Declared as a plain TextView, while the pinyin and translation views are FontTextView; a
   * layout change must keep each id's class compatible with these casts.
   */
  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final FontTextView answerTranslationView;

  private ShowAnswerXztBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView analyzeAnswerAiView, @NonNull PlayViewItem analyzeAnswerPlay,
      @NonNull FontTextView answerPinyinView, @NonNull TextView answerTextView,
      @NonNull FontTextView answerTranslationView) {
    this.rootView = rootView;
    this.analyzeAnswerAiView = analyzeAnswerAiView;
    this.analyzeAnswerPlay = analyzeAnswerPlay;
    this.answerPinyinView = answerPinyinView;
    this.answerTextView = answerTextView;
    this.answerTranslationView = answerTranslationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAnswerXztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAnswerXztBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached. With
    // attachToParent true it is added by hand, and the parent must then not be null.
    View root = inflater.inflate(R.layout.layout_show_answer_xzt_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAnswerXztBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.analyzeAnswerAiView;
      // The lookup order here (AI view, play view, pinyin, text, translation) decides which id is
      // reported when several are absent.
      LottieAnimationView analyzeAnswerAiView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerAiView == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerPlay;
      PlayViewItem analyzeAnswerPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerPlay == null) {
        break missingId;
      }

      id = R.id.answerPinyinView;
      FontTextView answerPinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (answerPinyinView == null) {
        break missingId;
      }

      id = R.id.answerTextView;
      TextView answerTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.answerTranslationView;
      FontTextView answerTranslationView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (answerTranslationView == null) {
        break missingId;
      }

      // Five children plus the LinearLayout root; a root of another class fails the cast even
      // after all lookups pass.
      return new ShowAnswerXztBinding((LinearLayout) rootView, analyzeAnswerAiView,
          analyzeAnswerPlay, answerPinyinView, answerTextView, answerTranslationView);
    }
    // Worked case: with analyzeAnswerAiView and analyzeAnswerPlay present but answerPinyinView
    // absent, the message gives R.id.answerPinyinView's name. answerTextView and
    // answerTranslationView are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
