/*
 * Binds the view_empty_ranking layout, whose only bound view is its FrameLayout root. bind has no
 * child ids to look up: it rejects a null root and then stores the same object as both the root
 * and emptyLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

public final class ViewEmptyRankingBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  public final FrameLayout emptyLayout;

  private ViewEmptyRankingBinding(FrameLayout rootView,
      FrameLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewEmptyRankingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEmptyRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root; the manual add requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The null check throws NullPointerException with the message rootView; a non-null root that is
   * not a FrameLayout throws ClassCastException at the cast.
   */
  public static ViewEmptyRankingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout emptyLayout = (FrameLayout) rootView;

    return new ViewEmptyRankingBinding((FrameLayout) rootView, emptyLayout);
  }
}
