/*
 * Binds the close, content and line views of the dialog_bottom_view layout under a LinearLayout
 * root. The inflate overloads create the tree and then call bind. bind also accepts a root
 * inflated elsewhere. It checks the three ids in turn and throws, naming the first one that is
 * absent, before any instance exists, so a returned binding always has all three views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogBottomViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View bottomCloseView;

  /**
   * The only child held as a container type; the close and line views are held as plain View.
   */
  public final LinearLayout bottomContentView;

  public final View bottomLineView;

  private DialogBottomViewBinding(LinearLayout rootView, View bottomCloseView,
      LinearLayout bottomContentView, View bottomLineView) {
    this.rootView = rootView;
    this.bottomCloseView = bottomCloseView;
    this.bottomContentView = bottomContentView;
    this.bottomLineView = bottomLineView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogBottomViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBottomViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below so that bind always receives the detached
    // root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBottomViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomCloseView;
      // The two plain View lookups take no cast, so only bottomContentView and the root must be
      // LinearLayouts for bind to succeed.
      View bottomCloseView = ViewBindings.findChildViewById(id, rootView);
      if (bottomCloseView == null) {
        break missingId;
      }

      id = R.id.bottomContentView;
      LinearLayout bottomContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.bottomLineView;
      View bottomLineView = ViewBindings.findChildViewById(id, rootView);
      if (bottomLineView == null) {
        break missingId;
      }

      return new DialogBottomViewBinding((LinearLayout) rootView, bottomCloseView,
          bottomContentView, bottomLineView);
    }
    // The id here is whichever of the three was being looked up when the block was left. For
    // example, it is bottomLineView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
