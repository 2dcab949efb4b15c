/*
 * Wraps a layout made of a LinearLayout root with one required text view. inflate produces the
 * view, and bind checks that the text view is present before creating the binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class MainItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitleView;

  private MainItemTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitleView) {
    this.rootView = rootView;
    this.itemTitleView = itemTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and is added by hand only when requested, so the same
    // path serves both attached and detached use.
    View root = inflater.inflate(R.layout.main_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTitleView;
      TextView itemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTitleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new MainItemTitleBinding((LinearLayout) rootView, itemTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
