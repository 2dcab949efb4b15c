/*
 * Binds the adapter_word_tkt_subject layout: a LinearLayout root with two TextViews and a plain
 * line View. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * the three children in a fixed order and throws NullPointerException naming the first one that is
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class WordTktSubjectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView wordTktPinyinText;

  public final View wordTktSubjectLine;

  public final TextView wordTktSubjectText;

  private WordTktSubjectBinding(LinearLayout rootView,
      TextView wordTktPinyinText, View wordTktSubjectLine,
      TextView wordTktSubjectText) {
    this.rootView = rootView;
    this.wordTktPinyinText = wordTktPinyinText;
    this.wordTktSubjectLine = wordTktSubjectLine;
    this.wordTktSubjectText = wordTktSubjectText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WordTktSubjectBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and carries no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static WordTktSubjectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_word_tkt_subject, parent, false);
    // addView is called only on request, after inflation with false, which keeps the view from
    // being attached twice. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WordTktSubjectBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. If the pinyin text is found but the line is not, id is
    // R.id.wordTktSubjectLine when the break jumps out.
    missingId: {
      id = R.id.wordTktPinyinText;
      TextView wordTktPinyinText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordTktPinyinText == null) {
        break missingId;
      }

      id = R.id.wordTktSubjectLine;
      // Typed as a plain View, so any view class under this ID is accepted without a cast.
      View wordTktSubjectLine = ViewBindings.findChildViewById(id, rootView);
      if (wordTktSubjectLine == null) {
        break missingId;
      }

      id = R.id.wordTktSubjectText;
      TextView wordTktSubjectText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordTktSubjectText == null) {
        break missingId;
      }

      return new WordTktSubjectBinding((LinearLayout) rootView, wordTktPinyinText,
          wordTktSubjectLine, wordTktSubjectText);
    }
    // The numeric id becomes a package:id/name string, so the exception identifies the missing
    // view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
