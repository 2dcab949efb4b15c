/*
 * Wraps the dialog_diamond_success layout, a LinearLayout root holding four TextViews, in a
 * binding with one public final field per view. inflate builds the view tree and delegates to
 * bind. bind checks the four ids in order and either returns a complete binding or throws naming
 * the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogDiamondSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView dialogDiamondBuyNum;

  public final TextView dialogDiamondBuySendNum;

  public final TextView dialogDiamondBuySuccessBtn;

  public final TextView diamondMsgView;

  private DialogDiamondSuccessBinding(LinearLayout rootView,
      TextView dialogDiamondBuyNum, TextView dialogDiamondBuySendNum,
      TextView dialogDiamondBuySuccessBtn, TextView diamondMsgView) {
    this.rootView = rootView;
    this.dialogDiamondBuyNum = dialogDiamondBuyNum;
    this.dialogDiamondBuySendNum = dialogDiamondBuySendNum;
    this.dialogDiamondBuySuccessBtn = dialogDiamondBuySuccessBtn;
    this.diamondMsgView = diamondMsgView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root: it is equivalent to inflate(inflater, null, false), so
   * the parent-attach branch is skipped.
   */
  public static DialogDiamondSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiamondSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diamond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, not only one made by inflate, for example a view inflated elsewhere. Apart
   * from the four id lookups, the root is checked only by the final cast to LinearLayout.
   */
  public static DialogDiamondSuccessBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed check jump to the shared error path with break. Control
    // can leave the block only through one of those breaks, because its last statement returns.
    missingId: {
      id = R.id.dialogDiamondBuyNum;
      TextView dialogDiamondBuyNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiamondBuyNum == null) {
        break missingId;
      }

      id = R.id.dialogDiamondBuySendNum;
      TextView dialogDiamondBuySendNum = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiamondBuySendNum == null) {
        break missingId;
      }

      id = R.id.dialogDiamondBuySuccessBtn;
      TextView dialogDiamondBuySuccessBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogDiamondBuySuccessBtn == null) {
        break missingId;
      }

      id = R.id.diamondMsgView;
      TextView diamondMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (diamondMsgView == null) {
        break missingId;
      }

      return new DialogDiamondSuccessBinding((LinearLayout) rootView, dialogDiamondBuyNum,
          dialogDiamondBuySendNum, dialogDiamondBuySuccessBtn, diamondMsgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
