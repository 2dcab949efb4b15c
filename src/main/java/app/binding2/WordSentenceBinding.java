/*
 * Binds word_sentence, a LinearLayout holding a RecyclerFlowLayout, a RoundedImageView, a
 * PlayViewItem and a FontTextView that share the pinyinLayoutSentence prefix. The inflate
 * overloads create the tree and route it through bind. bind looks up the four children in order
 * and aborts at the first absent one with an exception naming its resource. Otherwise it returns a
 * binding whose fields are all non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class WordSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout pinyinLayoutSentence;

  @NonNull
  public final RoundedImageView pinyinLayoutSentenceImageView;

  @NonNull
  public final PlayViewItem pinyinLayoutSentencePlay;

  @NonNull
  public final FontTextView pinyinLayoutSentenceTr;

  /**
   * Private constructor; its arguments arrive from bind already checked against null.
   */
  private WordSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout pinyinLayoutSentence,
      @NonNull RoundedImageView pinyinLayoutSentenceImageView,
      @NonNull PlayViewItem pinyinLayoutSentencePlay,
      @NonNull FontTextView pinyinLayoutSentenceTr) {
    this.rootView = rootView;
    this.pinyinLayoutSentence = pinyinLayoutSentence;
    this.pinyinLayoutSentenceImageView = pinyinLayoutSentenceImageView;
    this.pinyinLayoutSentencePlay = pinyinLayoutSentencePlay;
    this.pinyinLayoutSentenceTr = pinyinLayoutSentenceTr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed as attachToRoot, and attaching goes through the explicit addView.
    // That call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.word_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordSentenceBinding bind(@NonNull View rootView) {
    // Each missing child view jumps to the error below with its id.
    int id;
    // Worked case: if pinyinLayoutSentencePlay is absent, id equals R.id.pinyinLayoutSentencePlay
    // at the break. pinyinLayoutSentenceTr is never searched, and the message reports the play
    // view's resource name.
    missingId: {
      id = R.id.pinyinLayoutSentence;
      RecyclerFlowLayout pinyinLayoutSentence = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayoutSentence == null) {
        break missingId;
      }

      id = R.id.pinyinLayoutSentenceImageView;
      // The view found under this id must be a RoundedImageView, or the cast throws
      // ClassCastException before the null check runs.
      RoundedImageView pinyinLayoutSentenceImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayoutSentenceImageView == null) {
        break missingId;
      }

      id = R.id.pinyinLayoutSentencePlay;
      PlayViewItem pinyinLayoutSentencePlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayoutSentencePlay == null) {
        break missingId;
      }

      id = R.id.pinyinLayoutSentenceTr;
      FontTextView pinyinLayoutSentenceTr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayoutSentenceTr == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree with a different root fails here with
      // ClassCastException.
      return new WordSentenceBinding((LinearLayout) rootView, pinyinLayoutSentence,
          pinyinLayoutSentenceImageView, pinyinLayoutSentencePlay, pinyinLayoutSentenceTr);
    }
    // getResourceName expands the failed numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
