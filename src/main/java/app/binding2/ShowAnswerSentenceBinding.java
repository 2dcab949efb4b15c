/*
 * Binds layout_show_answer_sentence, a LinearLayout root, to three custom child views: a
 * PlayViewItem, a RecyclerFlowLayout and a TranslationLayout. inflate creates the tree and passes
 * the root to bind. bind fetches the children in that order and either builds the binding or
 * throws a NullPointerException naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.TranslationLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ShowAnswerSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayViewItem analyzeItemAnswerPlay;

  @NonNull
  public final RecyclerFlowLayout analyzeItemPinyinLayoutSentence;

  @NonNull
  public final TranslationLayout analyzeItemTranslationLayout;

  /**
   * Private; bind is its only caller, so all three children are known to be non-null.
   */
  private ShowAnswerSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull PlayViewItem analyzeItemAnswerPlay,
      @NonNull RecyclerFlowLayout analyzeItemPinyinLayoutSentence,
      @NonNull TranslationLayout analyzeItemTranslationLayout) {
    this.rootView = rootView;
    this.analyzeItemAnswerPlay = analyzeItemAnswerPlay;
    this.analyzeItemPinyinLayoutSentence = analyzeItemPinyinLayoutSentence;
    this.analyzeItemTranslationLayout = analyzeItemTranslationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAnswerSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it unchecked.
   */
  @NonNull
  public static ShowAnswerSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with a parent this only sets the root's layout params, and
    // bind receives the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.layout_show_answer_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAnswerSentenceBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.analyzeItemAnswerPlay;
      PlayViewItem analyzeItemAnswerPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (analyzeItemAnswerPlay == null) {
        break missingId;
      }

      id = R.id.analyzeItemPinyinLayoutSentence;
      // Each cast assumes the layout declares this exact class at the id; a mismatch throws
      // ClassCastException instead of the missing-view error.
      RecyclerFlowLayout analyzeItemPinyinLayoutSentence = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeItemPinyinLayoutSentence == null) {
        break missingId;
      }

      id = R.id.analyzeItemTranslationLayout;
      TranslationLayout analyzeItemTranslationLayout = (TranslationLayout) ViewBindings.findChildViewById(id, rootView);
      if (analyzeItemTranslationLayout == null) {
        break missingId;
      }

      return new ShowAnswerSentenceBinding((LinearLayout) rootView, analyzeItemAnswerPlay,
          analyzeItemPinyinLayoutSentence, analyzeItemTranslationLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name; a missing
    // analyzeItemTranslationLayout, the last lookup, is reported only after the first two
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
