/*
 * Binds the line view and the text view of the card_filter_item layout under a LinearLayout root.
 * Callers get an instance either by inflating the layout through the inflate overloads or by
 * passing an existing root to bind. bind rejects the tree, naming the missing id, if either child
 * is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CardFilterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View lineView;

  public final TextView textView;

  private CardFilterItemBinding(LinearLayout rootView, View lineView,
      TextView textView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardFilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding to it happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardFilterItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lineView;
      // No cast is applied, so any view type carrying this id is accepted.
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      // lineView is checked before textView, so when both are missing the error names lineView.
      return new CardFilterItemBinding((LinearLayout) rootView, lineView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
