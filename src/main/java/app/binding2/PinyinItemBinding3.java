/*
 * Binds the pinyin_item layout, a LinearLayout root with a dotted line view and two FontTextViews
 * for the pinyin and the text. Either inflate overload inflates the layout and calls bind. bind
 * finds the three children in order and builds the instance. Otherwise it throws with the resource
 * name of the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class PinyinItemBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any widget class under this id passes bind without a cast.
   */
  @NonNull
  public final View dottedLineView;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final FontTextView textView;

  private PinyinItemBinding3(@NonNull LinearLayout rootView, @NonNull View dottedLineView,
      @NonNull FontTextView pinyinView, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.dottedLineView = dottedLineView;
    this.pinyinView = pinyinView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately from inflation; with attachToParent true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.pinyin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinItemBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      // FontTextView is cast directly, so both text ids must be declared with that class in the
      // layout.
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout; otherwise a ClassCastException
      // is thrown here even though every child was found.
      return new PinyinItemBinding3((LinearLayout) rootView, dottedLineView, pinyinView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
