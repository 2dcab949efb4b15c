/*
 * Binds the pinyin2 layout, a LinearLayout root holding two FontTextView children. bind resolves
 * hanzi2, then pinyin2, throwing with the first missing id's resource name, and otherwise builds
 * the binding.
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

public final class Pinyin2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final FontTextView hanzi2;

  public final FontTextView pinyin2;

  /**
   * Private, so the only way in is bind, which guarantees both children are non-null.
   */
  private Pinyin2Binding(LinearLayout rootView, FontTextView hanzi2,
      FontTextView pinyin2) {
    this.rootView = rootView;
    this.hanzi2 = hanzi2;
    this.pinyin2 = pinyin2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static Pinyin2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Pinyin2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so it returns the inflated root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.pinyin2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Pinyin2Binding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With both children absent, the break at hanzi2 happens first, so the message names hanzi2.
    missingId: {
      id = R.id.hanzi2;
      FontTextView hanzi2 = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (hanzi2 == null) {
        break missingId;
      }

      id = R.id.pinyin2;
      FontTextView pinyin2 = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new Pinyin2Binding((LinearLayout) rootView, hanzi2, pinyin2);
    }
    // id holds the id whose lookup failed; getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
