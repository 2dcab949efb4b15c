/*
 * Binds the adapter_vocabulary_list layout. inflate builds the tree and hands its root to bind.
 * bind requires three FontTextView children and a LinearLayout root, and throws naming the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class VocabularyListBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final FontTextView contentView;

  public final FontTextView pinyinView;

  public final FontTextView textView;

  private VocabularyListBinding2(LinearLayout rootView,
      FontTextView contentView, FontTextView pinyinView,
      FontTextView textView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.pinyinView = pinyinView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VocabularyListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VocabularyListBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root via addView when asked, so bind gets the
    // inflated root itself. A null parent with a true flag throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_vocabulary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VocabularyListBinding2 bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first null ends the block. If pinyinView is absent,
    // contentView is found, the second lookup returns null, and the error names pinyinView's
    // resource; textView is then never looked up.
    missingId: {
      id = R.id.contentView;
      FontTextView contentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // Reached only with all three views found. The root cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new VocabularyListBinding2((LinearLayout) rootView, contentView, pinyinView, textView);
    }
    // The failed id is reported by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
