/*
 * Gives typed access to the three child views of the tkt_word_item layout: a plain line view and
 * two FontTextView text fields. bind finds each one by id and throws a NullPointerException naming
 * the first id that is absent. Both inflate overloads delegate to bind, which can also wrap an
 * already inflated view.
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

public final class TktWordItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view class under this id is accepted.
   */
  public final View tktWordCardLineView;

  /**
   * FontTextView is an app class; the cast in bind requires this class or a subclass under the id.
   */
  public final FontTextView tktWordCardPinyinView;

  public final FontTextView tktWordCardTextView;

  private TktWordItemBinding(LinearLayout rootView, View tktWordCardLineView,
      FontTextView tktWordCardPinyinView, FontTextView tktWordCardTextView) {
    this.rootView = rootView;
    this.tktWordCardLineView = tktWordCardLineView;
    this.tktWordCardPinyinView = tktWordCardPinyinView;
    this.tktWordCardTextView = tktWordCardTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TktWordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TktWordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the addView below attaches
    // the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tkt_word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TktWordItemBinding bind(View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, with id still set
    // to the id that failed; if the pinyin view is missing, id equals R.id.tktWordCardPinyinView.
    missingId: {
      id = R.id.tktWordCardLineView;
      View tktWordCardLineView = ViewBindings.findChildViewById(id, rootView);
      if (tktWordCardLineView == null) {
        break missingId;
      }

      id = R.id.tktWordCardPinyinView;
      FontTextView tktWordCardPinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tktWordCardPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordCardTextView;
      FontTextView tktWordCardTextView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tktWordCardTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new TktWordItemBinding((LinearLayout) rootView, tktWordCardLineView,
          tktWordCardPinyinView, tktWordCardTextView);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
