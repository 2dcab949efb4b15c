/*
 * Connects the views of layout dialog_shield_rule to typed fields. inflate builds the tree
 * detached, adds it to a parent only on request, then calls bind. bind looks up three required
 * children by id and throws with the name of the first one absent. The result holds only final
 * references set once, so it reflects the tree as it was at bind time.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cylazo.R;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class DialogShieldRuleBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView shieldRuleBtnView;

  @NonNull
  public final SCTextView shieldRuleContentView;

  @NonNull
  public final SCTextView shieldRuleTitleView;

  private DialogShieldRuleBinding(@NonNull LinearLayout rootView,
      @NonNull BtnView shieldRuleBtnView, @NonNull SCTextView shieldRuleContentView,
      @NonNull SCTextView shieldRuleTitleView) {
    this.rootView = rootView;
    this.shieldRuleBtnView = shieldRuleBtnView;
    this.shieldRuleContentView = shieldRuleContentView;
    this.shieldRuleTitleView = shieldRuleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShieldRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShieldRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own top view rather than
    // parent, and bind's LinearLayout cast depends on that; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_shield_rule, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShieldRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.shieldRuleBtnView;
      BtnView shieldRuleBtnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (shieldRuleBtnView == null) {
        break missingId;
      }

      id = R.id.shieldRuleContentView;
      SCTextView shieldRuleContentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (shieldRuleContentView == null) {
        break missingId;
      }

      id = R.id.shieldRuleTitleView;
      SCTextView shieldRuleTitleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (shieldRuleTitleView == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a top view of any other class
      // throws ClassCastException here.
      return new DialogShieldRuleBinding((LinearLayout) rootView, shieldRuleBtnView,
          shieldRuleContentView, shieldRuleTitleView);
    }
    // getResourceName yields a package:type/entry string, so with the button found but the content
    // view absent the message ends in id/shieldRuleContentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
