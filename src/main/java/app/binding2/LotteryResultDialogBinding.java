/*
 * Binds the dialog_lottery_result layout: a RelativeLayout root with two TextViews and two
 * ImageViews reached through final fields. inflate creates the tree and passes its root to bind,
 * and bind may also be called on a tree inflated elsewhere. Children are resolved in field order,
 * and the first one not found ends the search with an exception naming its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LotteryResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lotteryResultBtn;

  @NonNull
  public final ImageView lotteryResultClose;

  @NonNull
  public final ImageView lotteryResultImage;

  @NonNull
  public final TextView lotteryResultName;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private LotteryResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lotteryResultBtn, @NonNull ImageView lotteryResultClose,
      @NonNull ImageView lotteryResultImage, @NonNull TextView lotteryResultName) {
    this.rootView = rootView;
    this.lotteryResultBtn = lotteryResultBtn;
    this.lotteryResultClose = lotteryResultClose;
    this.lotteryResultImage = lotteryResultImage;
    this.lotteryResultName = lotteryResultName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root, not parent, so bind searches the layout's
    // own children.
    View root = inflater.inflate(R.layout.dialog_lottery_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryResultDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.lotteryResultBtn;
      TextView lotteryResultBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryResultBtn == null) {
        break missingId;
      }

      id = R.id.lotteryResultClose;
      ImageView lotteryResultClose = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryResultClose == null) {
        break missingId;
      }

      id = R.id.lotteryResultImage;
      ImageView lotteryResultImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryResultImage == null) {
        break missingId;
      }

      id = R.id.lotteryResultName;
      TextView lotteryResultName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryResultName == null) {
        break missingId;
      }

      // lotteryResultClose and lotteryResultImage share a type, so swapping them in this call
      // would still compile; the order must match the constructor's parameters.
      return new LotteryResultDialogBinding((RelativeLayout) rootView, lotteryResultBtn,
          lotteryResultClose, lotteryResultImage, lotteryResultName);
    }
    // id still holds the lookup that failed, for example R.id.lotteryResultImage when
    // lotteryResultClose was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
