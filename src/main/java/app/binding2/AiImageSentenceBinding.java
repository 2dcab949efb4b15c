/*
 * Gives typed access to the three child views of the layout_ai_image_sentence layout, whose root
 * is a LinearLayout. Both inflate methods build the view tree and pass its root to bind. bind
 * finds each child by id in a fixed order and hands them to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming that id rather than returning a partial
 * object.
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

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import app.util2.ViewBindings;

public final class AiImageSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout sentencePinYinLayout;

  @NonNull
  public final PlayViewItem sentencePlayView;

  @NonNull
  public final TextView sentenceTranslation;

  private AiImageSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout sentencePinYinLayout, @NonNull PlayViewItem sentencePlayView,
      @NonNull TextView sentenceTranslation) {
    this.rootView = rootView;
    this.sentencePinYinLayout = sentencePinYinLayout;
    this.sentencePlayView = sentencePlayView;
    this.sentenceTranslation = sentenceTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiImageSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiImageSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater returns the new root, not the parent. The parent
    // still shapes the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_ai_image_sentence, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiImageSentenceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.sentencePinYinLayout;
      RecyclerFlowLayout sentencePinYinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentencePinYinLayout == null) {
        break missingId;
      }

      id = R.id.sentencePlayView;
      PlayViewItem sentencePlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (sentencePlayView == null) {
        break missingId;
      }

      id = R.id.sentenceTranslation;
      TextView sentenceTranslation = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTranslation == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new AiImageSentenceBinding((LinearLayout) rootView, sentencePinYinLayout,
          sentencePlayView, sentenceTranslation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
