/*
 * Binds the tkt_word layout, a FrameLayout root holding seven required children: two plain views,
 * two linear layouts, a nested frame layout and two custom font text views. inflate produces the
 * view tree, and bind collects the children by id in field order. bind throws a
 * NullPointerException on the first child not found, so the constructor runs only with a full set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TktWordBinding implements ViewBinding {
  /**
   * This is the FrameLayout returned by getRoot, distinct from the nested tktWordCardView field of
   * the same class.
   */
  private final FrameLayout rootView;

  public final View dottedLineScopeView;

  public final View dottedLineView;

  public final LinearLayout pinyinContentLayout;

  public final LinearLayout tktWordCardLayout;

  public final FrameLayout tktWordCardView;

  public final FontTextView tktWordPinyinView;

  public final FontTextView tktWordTextView;

  /**
   * Only bind calls this constructor, and only after checking every argument for null.
   */
  private TktWordBinding(FrameLayout rootView, View dottedLineScopeView, View dottedLineView,
      LinearLayout pinyinContentLayout, LinearLayout tktWordCardLayout,
      FrameLayout tktWordCardView, FontTextView tktWordPinyinView, FontTextView tktWordTextView) {
    this.rootView = rootView;
    this.dottedLineScopeView = dottedLineScopeView;
    this.dottedLineView = dottedLineView;
    this.pinyinContentLayout = pinyinContentLayout;
    this.tktWordCardLayout = tktWordCardLayout;
    this.tktWordCardView = tktWordCardView;
    this.tktWordPinyinView = tktWordPinyinView;
    this.tktWordTextView = tktWordTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TktWordBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static TktWordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's root, which bind requires.
    // Attachment happens separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tkt_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TktWordBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Example: with dottedLineScopeView present and dottedLineView absent, id is
      // R.id.dottedLineView when the block is left, and that name goes into the exception.
      id = R.id.dottedLineScopeView;
      View dottedLineScopeView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineScopeView == null) {
        break missingId;
      }

      id = R.id.dottedLineView;
      View dottedLineView = ViewBindings.findChildViewById(id, rootView);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.pinyinContentLayout;
      LinearLayout pinyinContentLayout = ViewBindings.findChildViewById(id, rootView);
      if (pinyinContentLayout == null) {
        break missingId;
      }

      id = R.id.tktWordCardLayout;
      LinearLayout tktWordCardLayout = ViewBindings.findChildViewById(id, rootView);
      if (tktWordCardLayout == null) {
        break missingId;
      }

      id = R.id.tktWordCardView;
      FrameLayout tktWordCardView = ViewBindings.findChildViewById(id, rootView);
      if (tktWordCardView == null) {
        break missingId;
      }

      id = R.id.tktWordPinyinView;
      FontTextView tktWordPinyinView = ViewBindings.findChildViewById(id, rootView);
      if (tktWordPinyinView == null) {
        break missingId;
      }

      id = R.id.tktWordTextView;
      FontTextView tktWordTextView = ViewBindings.findChildViewById(id, rootView);
      if (tktWordTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout; any other class throws ClassCastException
      // here, after the children were found.
      return new TktWordBinding((FrameLayout) rootView, dottedLineScopeView, dottedLineView,
          pinyinContentLayout, tktWordCardLayout, tktWordCardView, tktWordPinyinView,
          tktWordTextView);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.cylazo:id/dottedLineView", so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
