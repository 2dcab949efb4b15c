/*
 * Binds the adapter_sort_sentence layout: a RelativeLayout root holding a FrameLayout, an
 * ImageView, a PinyinLayoutSentence and a FontTextView. Both inflate overloads funnel into bind.
 * bind resolves these four children in a fixed order and throws NullPointerException naming the
 * first one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.PinyinLayoutSentence;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class SortSentenceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout cardView;

  public final ImageView dragView;

  public final PinyinLayoutSentence pinyinLayout;

  public final FontTextView textView;

  private SortSentenceBinding(RelativeLayout rootView, FrameLayout cardView,
      ImageView dragView, PinyinLayoutSentence pinyinLayout,
      FontTextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dragView = dragView;
    this.pinyinLayout = pinyinLayout;
    this.textView = textView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SortSentenceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortSentenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_sort_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortSentenceBinding bind(View rootView) {
    int id;
    // The label lets every failed check exit to one shared error path. At that point, id is the ID
    // that was being searched.
    missingId: {
      id = R.id.cardView;
      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      // The view with this ID must be a PinyinLayoutSentence or a subclass of it. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      PinyinLayoutSentence pinyinLayout = (PinyinLayoutSentence) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new SortSentenceBinding((RelativeLayout) rootView, cardView, dragView, pinyinLayout,
          textView);
    }
    // getResourceName converts the failing id into its package:id/name form. For example, a
    // missing FontTextView yields a message ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
