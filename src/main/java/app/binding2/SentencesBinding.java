/*
 * Binds a layout whose LinearLayout root holds a content LinearLayout, a RoundedImageView, a plain
 * View, a ScrollView, a RecyclerFlowLayout and a FontTextView. inflate delegates to bind, which
 * checks the six children in declaration order. If one is missing, bind throws a
 * NullPointerException naming the first absent child; otherwise it returns a binding whose fields
 * never change.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * 例句
 */
public final class SentencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundedImageView image;

  /**
   * Declared as a plain View, so its lookup in bind has no cast and accepts any view type carrying
   * this id.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RecyclerFlowLayout sentenceLayout;

  @NonNull
  public final FontTextView trSentence;

  private SentencesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull ScrollView scrollView,
      @NonNull RecyclerFlowLayout sentenceLayout, @NonNull FontTextView trSentence) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.scrollView = scrollView;
    this.sentenceLayout = sentenceLayout;
    this.trSentence = trSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent is used for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sentences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentencesBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if image and imageAlpha exist but scrollView
    // does not, the break leaves id at R.id.scrollView and the message names scrollView.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      // If the view with this id is not a RoundedImageView, the cast throws ClassCastException
      // rather than the missing-view exception.
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sentenceLayout;
      RecyclerFlowLayout sentenceLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.trSentence;
      FontTextView trSentence = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trSentence == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children have been found.
      return new SentencesBinding((LinearLayout) rootView, contentLayout, image, imageAlpha,
          scrollView, sentenceLayout, trSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
