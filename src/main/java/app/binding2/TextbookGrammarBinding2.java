/*
 * Binds the adapter_textbook_grammar layout, rooted at a RelativeLayout, to ten typed child views.
 * inflate builds the tree from the layout resource and passes its root to bind. bind fetches each
 * id in declaration order and casts it to its field type. It then either constructs the binding
 * with all ten views or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class TextbookGrammarBinding2 implements ViewBinding {
  /**
   * The root must be a RelativeLayout; bind casts the passed view to this type only after all ten
   * children were found.
   */
  private final RelativeLayout rootView;

  public final ImageView actionImage;

  public final TextView classifyLabel1;

  public final TextView classifyLabel2;

  public final FontTextView explain;

  public final TextView level;

  public final ImageView momentIcon;

  /**
   * Same class as the root but a separate child, found by its own id inside the tree.
   */
  public final RelativeLayout momentLayout;

  public final TextView momentNumView;

  public final PinyinLayout pinyinLayout;

  public final PlayViewItem playView;

  /**
   * Private, so a binding is created only by bind, with every argument non-null.
   */
  private TextbookGrammarBinding2(RelativeLayout rootView,
      ImageView actionImage, TextView classifyLabel1,
      TextView classifyLabel2, FontTextView explain, TextView level,
      ImageView momentIcon, RelativeLayout momentLayout,
      TextView momentNumView, PinyinLayout pinyinLayout,
      PlayViewItem playView) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.classifyLabel1 = classifyLabel1;
    this.classifyLabel2 = classifyLabel2;
    this.explain = explain;
    this.level = level;
    this.momentIcon = momentIcon;
    this.momentLayout = momentLayout;
    this.momentNumView = momentNumView;
    this.pinyinLayout = pinyinLayout;
    this.playView = playView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TextbookGrammarBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextbookGrammarBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView so the returned
    // binding wraps the inflated root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_textbook_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextbookGrammarBinding2 bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break carries the failing id to the error path. If classifyLabel2 is
    // absent, actionImage and classifyLabel1 are found, and the error names classifyLabel2.
    missingId: {
      id = R.id.actionImage;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.classifyLabel1;
      TextView classifyLabel1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel1 == null) {
        break missingId;
      }

      id = R.id.classifyLabel2;
      TextView classifyLabel2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel2 == null) {
        break missingId;
      }

      id = R.id.explain;
      // explain must be a FontTextView, unlike the TextView fields around it; a view of another
      // class under this id fails the cast with ClassCastException.
      FontTextView explain = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (explain == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.momentIcon;
      ImageView momentIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentIcon == null) {
        break missingId;
      }

      id = R.id.momentLayout;
      RelativeLayout momentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentLayout == null) {
        break missingId;
      }

      id = R.id.momentNumView;
      TextView momentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentNumView == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      // All ten lookups returned non-null; the RelativeLayout cast of the root is the final check.
      return new TextbookGrammarBinding2((RelativeLayout) rootView, actionImage, classifyLabel1,
          classifyLabel2, explain, level, momentIcon, momentLayout, momentNumView, pinyinLayout,
          playView);
    }
    // Builds the error message from the full resource name of the first id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
