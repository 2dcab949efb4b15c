/*
 * Gives typed access to the children of the activity_action_rule layout: two text views plus a
 * nested TopBarDarkBinding. Both inflate overloads pass the new tree to bind, which resolves each
 * child once and builds the holder. bind also works on a view inflated elsewhere. A layout without
 * one of the three IDs fails inside bind instead of leaving a null field for later.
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

public final class ActionRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ruleDesc;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActionRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView ruleDesc,
      @NonNull TextView ruleTitle, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.ruleDesc = ruleDesc;
    this.ruleTitle = ruleTitle;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; parent only supplies layout
    // parameters here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_action_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If both ruleTitle and topBarLayout were absent, the lookup stops at ruleTitle, and id still
    // holds that ID when the throw below runs.
    missingId: {
      id = R.id.ruleDesc;
      TextView ruleDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ruleDesc == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind always receives a real view.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ActionRuleBinding((LinearLayout) rootView, ruleDesc, ruleTitle, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
