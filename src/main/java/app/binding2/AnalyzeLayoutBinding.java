/*
 * Binds the layout_show_answer_default layout to nine typed child views under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind resolves each child by id in field
 * order and casts it to its declared type. The first null result stops the sequence and raises an
 * exception naming that id. On success every field is non-null and fixed for the instance's
 * lifetime, and getRoot returns the root that was bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.course.view.TranslationLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class AnalyzeLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it with that narrowed type.
   */
  private final LinearLayout rootView;

  public final LottieAnimationView analyzeAnswerAiView;

  public final FontTextView analyzeAnswerDefaultClassifyLabel;

  public final FontTextView analyzeAnswerDefaultExplain;

  public final LinearLayout analyzeAnswerLayout;

  public final PinyinLayout analyzeAnswerPinyinLayout;

  public final PlayViewItem analyzeAnswerPlay;

  public final PlayView analyzeAnswerPlayView;

  public final TranslationLayout analyzeAnswerTranslation;

  public final LinearLayout analyzeGrammarLayout;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private AnalyzeLayoutBinding(LinearLayout rootView,
      LottieAnimationView analyzeAnswerAiView,
      FontTextView analyzeAnswerDefaultClassifyLabel,
      FontTextView analyzeAnswerDefaultExplain,
      LinearLayout analyzeAnswerLayout, PinyinLayout analyzeAnswerPinyinLayout,
      PlayViewItem analyzeAnswerPlay, PlayView analyzeAnswerPlayView,
      TranslationLayout analyzeAnswerTranslation,
      LinearLayout analyzeGrammarLayout) {
    this.rootView = rootView;
    this.analyzeAnswerAiView = analyzeAnswerAiView;
    this.analyzeAnswerDefaultClassifyLabel = analyzeAnswerDefaultClassifyLabel;
    this.analyzeAnswerDefaultExplain = analyzeAnswerDefaultExplain;
    this.analyzeAnswerLayout = analyzeAnswerLayout;
    this.analyzeAnswerPinyinLayout = analyzeAnswerPinyinLayout;
    this.analyzeAnswerPlay = analyzeAnswerPlay;
    this.analyzeAnswerPlayView = analyzeAnswerPlayView;
    this.analyzeAnswerTranslation = analyzeAnswerTranslation;
    this.analyzeGrammarLayout = analyzeGrammarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); with no parent the root's own layout params are
   * not built against a container.
   */
  public static AnalyzeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnalyzeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflated resource is layout_show_answer_default, not a layout named after this class.
    // bind only checks that the nine ids resolve, not which layout the root came from.
    View root = inflater.inflate(R.layout.layout_show_answer_default, parent, false);
    // false was passed above so the inflater returns the new root, not the parent; the manual add
    // then requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to the field's declared type, so an id that resolves to a different kind of
   * view throws ClassCastException rather than reaching the missing-id message.
   */
  public static AnalyzeLayoutBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Nine lookups run in a fixed order. If, say, analyzeAnswerPlay and analyzeGrammarLayout are
    // both missing, the break at analyzeAnswerPlay fires first, so the message names
    // analyzeAnswerPlay.
    missingId: {
      id = R.id.analyzeAnswerAiView;
      LottieAnimationView analyzeAnswerAiView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerAiView == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerDefaultClassifyLabel;
      FontTextView analyzeAnswerDefaultClassifyLabel = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerDefaultClassifyLabel == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerDefaultExplain;
      FontTextView analyzeAnswerDefaultExplain = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerDefaultExplain == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerLayout;
      LinearLayout analyzeAnswerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerLayout == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerPinyinLayout;
      PinyinLayout analyzeAnswerPinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerPinyinLayout == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerPlay;
      PlayViewItem analyzeAnswerPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerPlay == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerPlayView;
      PlayView analyzeAnswerPlayView = (PlayView) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerPlayView == null) {
        break missingId;
      }

      id = R.id.analyzeAnswerTranslation;
      TranslationLayout analyzeAnswerTranslation = (TranslationLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeAnswerTranslation == null) {
        break missingId;
      }

      id = R.id.analyzeGrammarLayout;
      LinearLayout analyzeGrammarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeGrammarLayout == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root cast requires a LinearLayout.
      return new AnalyzeLayoutBinding((LinearLayout) rootView, analyzeAnswerAiView,
          analyzeAnswerDefaultClassifyLabel, analyzeAnswerDefaultExplain, analyzeAnswerLayout,
          analyzeAnswerPinyinLayout, analyzeAnswerPlay, analyzeAnswerPlayView,
          analyzeAnswerTranslation, analyzeGrammarLayout);
    }
    // id is left at the last value assigned, the one whose lookup returned null; getResourceName
    // gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
