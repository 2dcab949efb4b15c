package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The type Pay success binding.
 */
public final class PaySuccessBinding implements ViewBinding {
  /**
   * Holds the views of the pay success screen, all of them required.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Back view.
   */
  @NonNull
  public final ImageView backView;

  /**
   * The Buy history view.
   */
  @NonNull
  public final TextView buyHistoryView;

  /**
   * The Study now view.
   */
  @NonNull
  public final TextView studyNowView;

  /**
   * The Success msg view.
   */
  @NonNull
  public final TextView successMsgView;

  /**
   * The Vip time view.
   */
  @NonNull
  public final TextView vipTimeView;

  private PaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull TextView buyHistoryView, @NonNull TextView studyNowView,
      @NonNull TextView successMsgView, @NonNull TextView vipTimeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.buyHistoryView = buyHistoryView;
    this.studyNowView = studyNowView;
    this.successMsgView = successMsgView;
    this.vipTimeView = vipTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate pay success binding.
   *
   * @param inflater the inflater
   * @return the pay success binding
   */
  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate pay success binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the pay success binding
   */
  @NonNull
  public static PaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds to the parent only if asked. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind pay success binding.
   *
   * @param rootView the root view
   * @return the pay success binding
   */
  @NonNull
  public static PaySuccessBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block can name it.
    int id;
    // The lookups run in field order and stop at the first null, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.buyHistoryView;
      TextView buyHistoryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (buyHistoryView == null) {
        break missingId;
      }

      id = R.id.studyNowView;
      TextView studyNowView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (studyNowView == null) {
        break missingId;
      }

      id = R.id.successMsgView;
      TextView successMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (successMsgView == null) {
        break missingId;
      }

      id = R.id.vipTimeView;
      TextView vipTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipTimeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PaySuccessBinding((LinearLayout) rootView, backView, buyHistoryView, studyNowView,
          successMsgView, vipTimeView);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
