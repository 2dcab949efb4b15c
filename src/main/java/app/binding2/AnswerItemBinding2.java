/*
 * Wraps the layout_answer_item layout. Its LinearLayout root holds three required children: two
 * FontTextView views and a dotted-line view. Both inflate overloads end in bind, which checks that
 * each child exists and then builds the holder. If a child is absent, bind throws a
 * NullPointerException that names that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AnswerItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView answerItemPinYinView;

  @NonNull
  public final FontTextView answerItemTextView;

  @NonNull
  public final View dottedLineView;

  private AnswerItemBinding2(@NonNull LinearLayout rootView,
      @NonNull FontTextView answerItemPinYinView, @NonNull FontTextView answerItemTextView,
      @NonNull View dottedLineView) {
    this.rootView = rootView;
    this.answerItemPinYinView = answerItemPinYinView;
    this.answerItemTextView = answerItemTextView;
    this.dottedLineView = dottedLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from that
    // parent without adding the view. Attaching happens separately below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.layout_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerItemBinding2 bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The lookups run in the order pinyin, text, dotted line. When several children are absent,
    // only the first in that order is reported.
    missingId: {
      id = R.id.answerItemPinYinView;
      FontTextView answerItemPinYinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (answerItemPinYinView == null) {
        break missingId;
      }

      id = R.id.answerItemTextView;
      FontTextView answerItemTextView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (answerItemTextView == null) {
        break missingId;
      }

      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineView == null) {
        break missingId;
      }

      return new AnswerItemBinding2((LinearLayout) rootView, answerItemPinYinView,
          answerItemTextView, dottedLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
