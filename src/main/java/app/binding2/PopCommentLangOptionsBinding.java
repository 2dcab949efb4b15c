/*
 * Binds the layout_pop_comment_lang_options layout: inflate or bind resolves four LinearLayout
 * children and two ImageView children by id and stores them in final fields behind a LinearLayout
 * root. Both inflate methods delegate to bind, and a missing id aborts with an exception before
 * any instance is made.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PopCommentLangOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout popCommentCopy;

  public final LinearLayout popCommentDel;

  public final LinearLayout popCommentReBack;

  public final LinearLayout popCommentReport;

  public final ImageView popCommentTagBottom;

  public final ImageView popCommentTagTop;

  /**
   * Private; only bind builds it, after checking every argument for null, and the two ImageView
   * parameters come last in the same order bind passes them.
   */
  private PopCommentLangOptionsBinding(LinearLayout rootView,
      LinearLayout popCommentCopy, LinearLayout popCommentDel,
      LinearLayout popCommentReBack, LinearLayout popCommentReport,
      ImageView popCommentTagBottom, ImageView popCommentTagTop) {
    this.rootView = rootView;
    this.popCommentCopy = popCommentCopy;
    this.popCommentDel = popCommentDel;
    this.popCommentReBack = popCommentReBack;
    this.popCommentReport = popCommentReport;
    this.popCommentTagBottom = popCommentTagBottom;
    this.popCommentTagTop = popCommentTagTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopCommentLangOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopCommentLangOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when asked, is done
    // by addView just below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_pop_comment_lang_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopCommentLangOptionsBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Six lookups in field order: with none missing the block returns, otherwise break skips to
    // the error naming the first absent id, for example popCommentReport when both it and
    // popCommentTagTop are absent.
    missingId: {
      id = R.id.popCommentCopy;
      LinearLayout popCommentCopy = ViewBindings.findChildViewById(id, rootView);
      if (popCommentCopy == null) {
        break missingId;
      }

      id = R.id.popCommentDel;
      LinearLayout popCommentDel = ViewBindings.findChildViewById(id, rootView);
      if (popCommentDel == null) {
        break missingId;
      }

      id = R.id.popCommentReBack;
      LinearLayout popCommentReBack = ViewBindings.findChildViewById(id, rootView);
      if (popCommentReBack == null) {
        break missingId;
      }

      id = R.id.popCommentReport;
      LinearLayout popCommentReport = ViewBindings.findChildViewById(id, rootView);
      if (popCommentReport == null) {
        break missingId;
      }

      id = R.id.popCommentTagBottom;
      ImageView popCommentTagBottom = ViewBindings.findChildViewById(id, rootView);
      if (popCommentTagBottom == null) {
        break missingId;
      }

      id = R.id.popCommentTagTop;
      ImageView popCommentTagTop = ViewBindings.findChildViewById(id, rootView);
      if (popCommentTagTop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout and runs only after all
      // six children were found.
      return new PopCommentLangOptionsBinding((LinearLayout) rootView, popCommentCopy, popCommentDel,
          popCommentReBack, popCommentReport, popCommentTagBottom, popCommentTagTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
