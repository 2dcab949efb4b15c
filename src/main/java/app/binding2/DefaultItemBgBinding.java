/*
 * Wraps the R.layout.adapter_default_item_bg layout, whose LinearLayout root must contain a child
 * with id emptyView. inflate creates the tree, and bind checks for that single child before it
 * builds the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class DefaultItemBgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View emptyView;

  private DefaultItemBgBinding(LinearLayout rootView, View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DefaultItemBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultItemBgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A given parent supplies only layout params; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_default_item_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultItemBgBinding bind(View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(id, rootView);
      if (emptyView == null) {
        break missingId;
      }

      return new DefaultItemBgBinding((LinearLayout) rootView, emptyView);
    }
    // id can only be R.id.emptyView here, because that is the single lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
