/*
 * Binds R.layout.dialog_buy_tx to typed references for its five required children: four TextView
 * fields and one LinearLayout. Inflating through either inflate overload and binding an existing
 * tree both go through bind. bind looks up each child in turn and calls the private constructor
 * only after all are found. A missing child makes bind throw a NullPointerException naming that
 * id, so a returned binding never holds a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class DialogBuyTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBuyTxBtnView;

  @NonNull
  public final TextView dialogBuyTxCodeView;

  @NonNull
  public final TextView dialogBuyTxNumView;

  @NonNull
  public final TextView dialogBuyTxPriceView;

  @NonNull
  public final LinearLayout dialogBuyTxProductView;

  /**
   * Callers cannot pass in their own views; bind is the only route that creates instances.
   */
  private DialogBuyTxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBuyTxBtnView, @NonNull TextView dialogBuyTxCodeView,
      @NonNull TextView dialogBuyTxNumView, @NonNull TextView dialogBuyTxPriceView,
      @NonNull LinearLayout dialogBuyTxProductView) {
    this.rootView = rootView;
    this.dialogBuyTxBtnView = dialogBuyTxBtnView;
    this.dialogBuyTxCodeView = dialogBuyTxCodeView;
    this.dialogBuyTxNumView = dialogBuyTxNumView;
    this.dialogBuyTxPriceView = dialogBuyTxPriceView;
    this.dialogBuyTxProductView = dialogBuyTxProductView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyTxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyTxBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A break skips the return and leaves id set to the lookup that failed; for example, it holds
    // R.id.dialogBuyTxNumView if the first two children were found and that one was not.
    missingId: {
      id = R.id.dialogBuyTxBtnView;
      TextView dialogBuyTxBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBuyTxBtnView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxCodeView;
      TextView dialogBuyTxCodeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBuyTxCodeView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxNumView;
      TextView dialogBuyTxNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBuyTxNumView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxPriceView;
      TextView dialogBuyTxPriceView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogBuyTxPriceView == null) {
        break missingId;
      }

      id = R.id.dialogBuyTxProductView;
      // Bound as a LinearLayout; a view of a different class under this id fails the cast with
      // ClassCastException.
      LinearLayout dialogBuyTxProductView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dialogBuyTxProductView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogBuyTxBinding((LinearLayout) rootView, dialogBuyTxBtnView,
          dialogBuyTxCodeView, dialogBuyTxNumView, dialogBuyTxPriceView, dialogBuyTxProductView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
