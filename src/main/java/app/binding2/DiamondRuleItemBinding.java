/*
 * Binds the adapter_diamond_rule layout, a LinearLayout holding a content text view and a title
 * text view. Inflating and binding are separate steps, so a caller with an already inflated view
 * can go straight to bind. Either way, bind returns only when both children exist.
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

public final class DiamondRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView diamondRuleContentView;

  @NonNull
  public final TextView diamondRuleTitleView;

  /**
   * Private, and bind is its only caller, so both TextViews have been checked for null before they
   * reach here.
   */
  private DiamondRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView diamondRuleContentView, @NonNull TextView diamondRuleTitleView) {
    this.rootView = rootView;
    this.diamondRuleContentView = diamondRuleContentView;
    this.diamondRuleTitleView = diamondRuleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, so a true value adds the view as the
    // parent's last child.
    View root = inflater.inflate(R.layout.adapter_diamond_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondRuleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A layout with a title but no content reports diamondRuleContentView, because that lookup
    // runs first and breaks out of the block.
    missingId: {
      id = R.id.diamondRuleContentView;
      TextView diamondRuleContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondRuleContentView == null) {
        break missingId;
      }

      id = R.id.diamondRuleTitleView;
      TextView diamondRuleTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondRuleTitleView == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a LinearLayout.
      return new DiamondRuleItemBinding((LinearLayout) rootView, diamondRuleContentView,
          diamondRuleTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
