/*
 * Inflates layout_vocabulary_detail and binds nine children of its LinearLayout root: a BtnView, a
 * TextView, a PlayViewWordReview, an ImageView, a LinearLayout and four FontTextViews. inflate
 * creates the tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind
 * tries the nine ids in declaration order and stops at the first one not found, so an instance
 * exists only with every field set, and the failure names just that one id.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewWordReview;
import com.cylazo.font.FontTextView;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class VocabularyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnView is the first lookup, so its absence is reported even if every other child is missing
   * too.
   */
  @NonNull
  public final BtnView btnView;

  @NonNull
  public final TextView sentenceTitleView;

  @NonNull
  public final PlayViewWordReview vocabularyActionPanelListen;

  @NonNull
  public final ImageView vocabularyActionPanelWrite;

  @NonNull
  public final FontTextView vocabularyClassifyLabel;

  @NonNull
  public final FontTextView vocabularyPinyin;

  @NonNull
  public final LinearLayout vocabularySentencesList;

  /**
   * The four FontTextView fields share a type and are distinguished only by their ids.
   */
  @NonNull
  public final FontTextView vocabularyText;

  @NonNull
  public final FontTextView vocabularyTr;

  private VocabularyDetailBinding(@NonNull LinearLayout rootView, @NonNull BtnView btnView,
      @NonNull TextView sentenceTitleView, @NonNull PlayViewWordReview vocabularyActionPanelListen,
      @NonNull ImageView vocabularyActionPanelWrite,
      @NonNull FontTextView vocabularyClassifyLabel, @NonNull FontTextView vocabularyPinyin,
      @NonNull LinearLayout vocabularySentencesList, @NonNull FontTextView vocabularyText,
      @NonNull FontTextView vocabularyTr) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.sentenceTitleView = sentenceTitleView;
    this.vocabularyActionPanelListen = vocabularyActionPanelListen;
    this.vocabularyActionPanelWrite = vocabularyActionPanelWrite;
    this.vocabularyClassifyLabel = vocabularyClassifyLabel;
    this.vocabularyPinyin = vocabularyPinyin;
    this.vocabularySentencesList = vocabularySentencesList;
    this.vocabularyText = vocabularyText;
    this.vocabularyTr = vocabularyTr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, so no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; addView below attaches when attachToParent is true,
    // which requires a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_vocabulary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.sentenceTitleView;
      TextView sentenceTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTitleView == null) {
        break missingId;
      }

      id = R.id.vocabularyActionPanelListen;
      // The cast relies on this id naming a PlayViewWordReview; another class throws
      // ClassCastException, not the missing-view exception.
      PlayViewWordReview vocabularyActionPanelListen = (PlayViewWordReview) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyActionPanelListen == null) {
        break missingId;
      }

      id = R.id.vocabularyActionPanelWrite;
      ImageView vocabularyActionPanelWrite = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyActionPanelWrite == null) {
        break missingId;
      }

      id = R.id.vocabularyClassifyLabel;
      FontTextView vocabularyClassifyLabel = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyClassifyLabel == null) {
        break missingId;
      }

      id = R.id.vocabularyPinyin;
      FontTextView vocabularyPinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyPinyin == null) {
        break missingId;
      }

      id = R.id.vocabularySentencesList;
      // This lookup returns a child LinearLayout, not the root; the root is cast separately when
      // the instance is built.
      LinearLayout vocabularySentencesList = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vocabularySentencesList == null) {
        break missingId;
      }

      id = R.id.vocabularyText;
      FontTextView vocabularyText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyText == null) {
        break missingId;
      }

      id = R.id.vocabularyTr;
      FontTextView vocabularyTr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (vocabularyTr == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new VocabularyDetailBinding((LinearLayout) rootView, btnView, sentenceTitleView,
          vocabularyActionPanelListen, vocabularyActionPanelWrite, vocabularyClassifyLabel,
          vocabularyPinyin, vocabularySentencesList, vocabularyText, vocabularyTr);
    }
    // With nine ordered lookups, a layout lacking both vocabularyPinyin and vocabularyTr reports
    // only vocabularyPinyin, since the later ones are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
