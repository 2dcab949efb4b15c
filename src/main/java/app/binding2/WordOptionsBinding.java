/*
 * Binds the adapter_word_options layout: a LinearLayout root holding a RecyclerFlowLayout, an
 * inner LinearLayout and a translation TextView, all required. The inflate overloads create the
 * tree. bind then looks up the flow layout, the inner layout and the text view in that order,
 * throwing on the first one missing. A successful bind returns final references that callers use
 * instead of searching the tree again.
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
import com.cylazo.course.view.RecyclerFlowLayout;

import app.util2.ViewBindings;

public final class WordOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerFlowLayout wordOptionsFlowLayout;

  /**
   * Both this field and rootView are LinearLayouts. getRoot returns the root passed to bind, while
   * this field holds the child found under its own id.
   */
  @NonNull
  public final LinearLayout wordOptionsLayout;

  @NonNull
  public final TextView wordOptionsTranslation;

  private WordOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerFlowLayout wordOptionsFlowLayout,
      @NonNull LinearLayout wordOptionsLayout, @NonNull TextView wordOptionsTranslation) {
    this.rootView = rootView;
    this.wordOptionsFlowLayout = wordOptionsFlowLayout;
    this.wordOptionsLayout = wordOptionsLayout;
    this.wordOptionsTranslation = wordOptionsTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the layout params only. Attachment follows when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_word_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wordOptionsFlowLayout;
      RecyclerFlowLayout wordOptionsFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (wordOptionsFlowLayout == null) {
        break missingId;
      }

      id = R.id.wordOptionsLayout;
      LinearLayout wordOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (wordOptionsLayout == null) {
        break missingId;
      }

      id = R.id.wordOptionsTranslation;
      TextView wordOptionsTranslation = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordOptionsTranslation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new WordOptionsBinding((LinearLayout) rootView, wordOptionsFlowLayout,
          wordOptionsLayout, wordOptionsTranslation);
    }
    // If the flow layout is found but the inner layout is not, id holds R.id.wordOptionsLayout,
    // and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
