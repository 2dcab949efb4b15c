/*
 * Binds the sentence_result layout to four typed children under a LinearLayout root. inflate
 * builds the tree and passes the root to bind. bind resolves itemAnswerPlay, pinyinLayout,
 * pinyinLayoutTag and sentenceTranslation in that order, throwing with the first missing id's
 * resource name. A successful bind gives an instance whose fields are all non-null and never
 * reassigned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.TranslationLayout;
import app.util2.ViewBindings;

public final class SentenceResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PlayViewItem itemAnswerPlay;

  public final RecyclerFlowLayout pinyinLayout;

  public final TextView pinyinLayoutTag;

  public final TranslationLayout sentenceTranslation;

  /**
   * Private, so instances come only from bind, which has rejected any null child first.
   */
  private SentenceResultBinding(LinearLayout rootView,
      PlayViewItem itemAnswerPlay, RecyclerFlowLayout pinyinLayout,
      TextView pinyinLayoutTag, TranslationLayout sentenceTranslation) {
    this.rootView = rootView;
    this.itemAnswerPlay = itemAnswerPlay;
    this.pinyinLayout = pinyinLayout;
    this.pinyinLayoutTag = pinyinLayoutTag;
    this.sentenceTranslation = sentenceTranslation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SentenceResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SentenceResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root rather than the parent; attaching happens by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sentence_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type, so a matching id on a view of another type throws
   * ClassCastException instead of the missing-id message.
   */
  public static SentenceResultBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // If pinyinLayout and sentenceTranslation are both missing, the lookup of pinyinLayout breaks
    // first and its id is the one reported.
    missingId: {
      id = R.id.itemAnswerPlay;
      PlayViewItem itemAnswerPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (itemAnswerPlay == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      RecyclerFlowLayout pinyinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.pinyinLayoutTag;
      TextView pinyinLayoutTag = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayoutTag == null) {
        break missingId;
      }

      id = R.id.sentenceTranslation;
      TranslationLayout sentenceTranslation = (TranslationLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTranslation == null) {
        break missingId;
      }

      // Only reached once all four children are found; the root must be a LinearLayout or the cast
      // throws.
      return new SentenceResultBinding((LinearLayout) rootView, itemAnswerPlay, pinyinLayout,
          pinyinLayoutTag, sentenceTranslation);
    }
    // id still holds the id that failed, turned into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
