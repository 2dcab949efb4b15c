/*
 * Binds the activity_chao_search layout to typed view fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and stops at the first one not
 * found, throwing with that id's resource name. Otherwise it hands every view to the private
 * constructor, so each instance holds non-null references to the root and its seven children,
 * fixed for its lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityChaoSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView backView;

  public final ImageView chaoSearchClearView;

  public final EditText chaoSearchEditText;

  public final LinearLayout chaoSearchLayout;

  public final RecyclerView chaoSearchRecyclerView;

  public final SwipeRefreshLayout chaoSearchRefreshLayout;

  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChaoSearchBinding(LinearLayout rootView, ImageView backView,
      ImageView chaoSearchClearView, EditText chaoSearchEditText,
      LinearLayout chaoSearchLayout, RecyclerView chaoSearchRecyclerView,
      SwipeRefreshLayout chaoSearchRefreshLayout, LinearLayout topLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.chaoSearchClearView = chaoSearchClearView;
    this.chaoSearchEditText = chaoSearchEditText;
    this.chaoSearchLayout = chaoSearchLayout;
    this.chaoSearchRecyclerView = chaoSearchRecyclerView;
    this.chaoSearchRefreshLayout = chaoSearchRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root; same as
   * inflate(inflater, null, false).
   */
  public static ActivityChaoSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChaoSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the inflated root itself rather than the
    // parent, while parent still shapes its layout params. Attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chao_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in field order, so when several are missing only the first one checked is
   * reported: with both chaoSearchEditText and topLayout absent, the message names
   * chaoSearchEditText.
   */
  public static ActivityChaoSearchBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.chaoSearchClearView;
      ImageView chaoSearchClearView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chaoSearchClearView == null) {
        break missingId;
      }

      id = R.id.chaoSearchEditText;
      EditText chaoSearchEditText = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (chaoSearchEditText == null) {
        break missingId;
      }

      id = R.id.chaoSearchLayout;
      LinearLayout chaoSearchLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoSearchLayout == null) {
        break missingId;
      }

      id = R.id.chaoSearchRecyclerView;
      RecyclerView chaoSearchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (chaoSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.chaoSearchRefreshLayout;
      SwipeRefreshLayout chaoSearchRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (chaoSearchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityChaoSearchBinding((LinearLayout) rootView, backView, chaoSearchClearView,
          chaoSearchEditText, chaoSearchLayout, chaoSearchRecyclerView, chaoSearchRefreshLayout,
          topLayout);
    }
    // id still holds the id that was last tried, which is the missing one; getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
