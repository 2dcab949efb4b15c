/*
 * Binds the tab_moment layout, a LinearLayout root holding one required TextView. Inflate creates
 * the tree and calls bind. Bind returns a binding once that view is found, and otherwise throws an
 * exception naming the missing id.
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

public final class TabMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabMomentValue;

  /**
   * Private; only bind creates instances, passing the root and the found TextView.
   */
  private TabMomentBinding(@NonNull LinearLayout rootView, @NonNull TextView tabMomentValue) {
    this.rootView = rootView;
    this.tabMomentValue = tabMomentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the root is added
    // afterwards through parent.addView, so parent must not be null then.
    View root = inflater.inflate(R.layout.tab_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMomentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      // The resource id keeps its underscores, while the Java field uses the camel-case name
      // tabMomentValue.
      id = R.id.tab_moment_value;
      TextView tabMomentValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tabMomentValue == null) {
        break missingId;
      }

      // Casting the root only on success means a non-LinearLayout root throws ClassCastException
      // after the child is found.
      return new TabMomentBinding((LinearLayout) rootView, tabMomentValue);
    }
    // Reached only when tab_moment_value is absent; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
