/*
 * Inflates result_item and binds its LinearLayout root to an ImageView and two TextViews. inflate
 * creates the tree and passes it to bind, which can also wrap a view created elsewhere. All three
 * lookups must succeed before an instance is built, so its fields are never null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIconView;

  /**
   * itemTitleView and itemValueView share a type, so only their ids tell them apart.
   */
  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final TextView itemValueView;

  private ResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIconView,
      @NonNull TextView itemTitleView, @NonNull TextView itemValueView) {
    this.rootView = rootView;
    this.itemIconView = itemIconView;
    this.itemTitleView = itemTitleView;
    this.itemValueView = itemValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater; parent must then be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the exception below.
    int id;
    missingId: {
      id = R.id.itemIconView;
      ImageView itemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemIconView == null) {
        break missingId;
      }

      id = R.id.itemTitleView;
      TextView itemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.itemValueView;
      TextView itemValueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemValueView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ResultItemBinding((LinearLayout) rootView, itemIconView, itemTitleView,
          itemValueView);
    }
    // The message names the first id not found, e.g. R.id.itemTitleView when the icon exists but
    // the title does not; the value lookup is then skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
