/*
 * Binds the four children of grammar_sentences_item, whose root is a LinearLayout, to typed
 * fields: a RecyclerFlowLayout, a RoundedImageView, a PlayViewItem and a FontTextView. Either
 * inflate method builds the tree and passes its root to bind. bind resolves every child by id
 * before it builds an instance, so a returned binding has no null fields. A missing child ends
 * bind with a NullPointerException instead.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class GrammarSentencesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout grammarSentenceLayout;

  @NonNull
  public final RoundedImageView grammarSentencesImage;

  @NonNull
  public final PlayViewItem grammarSentencesPlay;

  @NonNull
  public final FontTextView grammarSentencesTr;

  private GrammarSentencesItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout grammarSentenceLayout,
      @NonNull RoundedImageView grammarSentencesImage,
      @NonNull PlayViewItem grammarSentencesPlay, @NonNull FontTextView grammarSentencesTr) {
    this.rootView = rootView;
    this.grammarSentenceLayout = grammarSentenceLayout;
    this.grammarSentencesImage = grammarSentencesImage;
    this.grammarSentencesPlay = grammarSentencesPlay;
    this.grammarSentencesTr = grammarSentencesTr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarSentencesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarSentencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the new root that bind expects.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.grammar_sentences_item, parent, false);
    // Attaching by hand needs a non-null parent. With attachToParent true and parent null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarSentencesItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error after the labeled block can name the
    // child that failed.
    int id;
    missingId: {
      id = R.id.grammarSentenceLayout;
      RecyclerFlowLayout grammarSentenceLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentenceLayout == null) {
        break missingId;
      }

      id = R.id.grammarSentencesImage;
      RoundedImageView grammarSentencesImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesImage == null) {
        break missingId;
      }

      id = R.id.grammarSentencesPlay;
      PlayViewItem grammarSentencesPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesPlay == null) {
        break missingId;
      }

      id = R.id.grammarSentencesTr;
      FontTextView grammarSentencesTr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (grammarSentencesTr == null) {
        break missingId;
      }

      return new GrammarSentencesItemBinding((LinearLayout) rootView, grammarSentenceLayout,
          grammarSentencesImage, grammarSentencesPlay, grammarSentencesTr);
    }
    // getResourceName yields the package:type/entry form, so a missing image view gives a message
    // ending in id/grammarSentencesImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
