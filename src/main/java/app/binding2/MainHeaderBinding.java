/*
 * Wraps the inflated main_header layout in an object that holds its root RelativeLayout and two
 * required children: a text view and an image view. Both inflate overloads build the layout and
 * pass it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned binding always has every field
 * set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MainHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView checkAllTextBooks;

  public final ImageView share;

  private MainHeaderBinding(RelativeLayout rootView, TextView checkAllTextBooks, ImageView share) {
    this.rootView = rootView;
    this.checkAllTextBooks = checkAllTextBooks;
    this.share = share;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MainHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters, and attachment is
    // done by hand below. Because of that, parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkAllTextBooks;
      TextView checkAllTextBooks = ViewBindings.findChildViewById(id, rootView);
      if (checkAllTextBooks == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(id, rootView);
      if (share == null) {
        break missingId;
      }

      return new MainHeaderBinding((RelativeLayout) rootView, checkAllTextBooks, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
