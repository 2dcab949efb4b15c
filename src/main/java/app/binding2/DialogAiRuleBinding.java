/*
 * Binds the dialog_ai_rule layout, whose root must be a LinearLayout, to four TextView fields.
 * inflate creates the tree and passes it to bind. bind finds each child by id and either returns a
 * fully populated binding or throws, naming the first id it could not find.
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

public final class DialogAiRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAiRuleCancelBtn;

  @NonNull
  public final TextView dialogAiRuleContentView;

  @NonNull
  public final TextView dialogAiRuleStartBtn;

  @NonNull
  public final TextView dialogAiRuleTitleView;

  private DialogAiRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAiRuleCancelBtn, @NonNull TextView dialogAiRuleContentView,
      @NonNull TextView dialogAiRuleStartBtn, @NonNull TextView dialogAiRuleTitleView) {
    this.rootView = rootView;
    this.dialogAiRuleCancelBtn = dialogAiRuleCancelBtn;
    this.dialogAiRuleContentView = dialogAiRuleContentView;
    this.dialogAiRuleStartBtn = dialogAiRuleStartBtn;
    this.dialogAiRuleTitleView = dialogAiRuleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static DialogAiRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens below through addView,
    // so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiRuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.dialogAiRuleCancelBtn;
      TextView dialogAiRuleCancelBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogAiRuleCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogAiRuleContentView;
      TextView dialogAiRuleContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogAiRuleContentView == null) {
        break missingId;
      }

      id = R.id.dialogAiRuleStartBtn;
      TextView dialogAiRuleStartBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogAiRuleStartBtn == null) {
        break missingId;
      }

      id = R.id.dialogAiRuleTitleView;
      TextView dialogAiRuleTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogAiRuleTitleView == null) {
        break missingId;
      }

      // The root is cast only here, after the child lookups, so a non-LinearLayout root with all
      // four ids present still ends in ClassCastException.
      return new DialogAiRuleBinding((LinearLayout) rootView, dialogAiRuleCancelBtn,
          dialogAiRuleContentView, dialogAiRuleStartBtn, dialogAiRuleTitleView);
    }
    // If dialogAiRuleStartBtn and dialogAiRuleTitleView are both absent, the message names only
    // dialogAiRuleStartBtn, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
