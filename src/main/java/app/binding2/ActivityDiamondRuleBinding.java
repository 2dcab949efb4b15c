/*
 * Binds the activity_diamond_rule layout to a RecyclerView and a nested top bar binding. inflate
 * builds the tree and calls bind. bind resolves the children in order and throws with the resource
 * name of the first id not found. The top bar's own children are resolved by TopBarDarkBinding
 * from the child view found here.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityDiamondRuleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView diamondRuleRecyclerView;

  /**
   * Binding for the included top bar, built from the child found under the topBarLayout id rather
   * than from this root.
   */
  public final TopBarDarkBinding topBarLayout;

  private ActivityDiamondRuleBinding(LinearLayout rootView,
      RecyclerView diamondRuleRecyclerView, TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.diamondRuleRecyclerView = diamondRuleRecyclerView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDiamondRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDiamondRuleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diamond_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDiamondRuleBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.diamondRuleRecyclerView;
      RecyclerView diamondRuleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (diamondRuleRecyclerView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Left as a plain View because it serves only as the root handed to TopBarDarkBinding.bind.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // An exception thrown while binding the top bar's own children leaves this method uncaught,
      // not through the missing-id message below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityDiamondRuleBinding((LinearLayout) rootView, diamondRuleRecyclerView,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
