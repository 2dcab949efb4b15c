/*
 * Binds seven views of the dialog_home_ranking_change layout, a mix of text views, image views and
 * one nested LinearLayout, to a LinearLayout root. Instances come from inflating the layout
 * through the inflate overloads, or from bind applied to an existing root. bind resolves each id
 * in sequence, stops at the first null lookup, and turns that id into a readable resource name for
 * the thrown error. Because of this, a returned binding has no null fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogHomeRankingChangeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  public final TextView continueView;

  public final ImageView icon;

  public final ImageView image;

  public final TextView pointChange;

  /**
   * Held as LinearLayout, so the view with this id must be one or the lookup below fails with a
   * ClassCastException.
   */
  public final LinearLayout pointLayout;

  public final TextView title;

  private DialogHomeRankingChangeBinding(LinearLayout rootView, TextView content,
      TextView continueView, ImageView icon, ImageView image,
      TextView pointChange, LinearLayout pointLayout, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.continueView = continueView;
    this.icon = icon;
    this.image = image;
    this.pointChange = pointChange;
    this.pointLayout = pointLayout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogHomeRankingChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHomeRankingChangeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent. The
    // later addView uses them, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_home_ranking_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHomeRankingChangeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow alphabetical order of id name, from content to title, so if several views are
    // missing, only the alphabetically first is reported.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.pointChange;
      TextView pointChange = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pointChange == null) {
        break missingId;
      }

      id = R.id.pointLayout;
      LinearLayout pointLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The child casts above only fail if a view with a
      // matching id has a different type.
      return new DialogHomeRankingChangeBinding((LinearLayout) rootView, content, continueView,
          icon, image, pointChange, pointLayout, title);
    }
    // The reported name carries the package and type, such as a form ending in id/pointLayout when
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
