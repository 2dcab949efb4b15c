/*
 * Binds the activity_lottery_contact layout to typed fields: two EditText inputs, several
 * TextViews, an ImageView, a LinearLayout and a nested top bar binding. inflate builds the tree
 * and passes its root to bind. bind checks nine required children in order and wraps the included
 * top bar with TopBarDarkBinding.bind before constructing the binding. The first missing child
 * aborts binding with an exception that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LotteryContactBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; bind casts to TextView, so the layout may declare a TextView or any
   * subclass such as Button at this id.
   */
  @NonNull
  public final TextView lotteryContactBtn;

  @NonNull
  public final EditText lotteryContactEmail;

  @NonNull
  public final ImageView lotteryContactImage;

  @NonNull
  public final TextView lotteryContactIntl;

  @NonNull
  public final LinearLayout lotteryContactIntlLayout;

  @NonNull
  public final TextView lotteryContactMessage;

  @NonNull
  public final TextView lotteryContactName;

  @NonNull
  public final EditText lotteryContactPhone;

  /**
   * Holds the binding of the included top bar rather than its raw root view, so the bar's children
   * are reached through it.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Only bind constructs this, once every lookup has returned a non-null view; the arguments go
   * into final fields unchanged.
   */
  private LotteryContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lotteryContactBtn, @NonNull EditText lotteryContactEmail,
      @NonNull ImageView lotteryContactImage, @NonNull TextView lotteryContactIntl,
      @NonNull LinearLayout lotteryContactIntlLayout, @NonNull TextView lotteryContactMessage,
      @NonNull TextView lotteryContactName, @NonNull EditText lotteryContactPhone,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.lotteryContactBtn = lotteryContactBtn;
    this.lotteryContactEmail = lotteryContactEmail;
    this.lotteryContactImage = lotteryContactImage;
    this.lotteryContactIntl = lotteryContactIntl;
    this.lotteryContactIntlLayout = lotteryContactIntlLayout;
    this.lotteryContactMessage = lotteryContactMessage;
    this.lotteryContactName = lotteryContactName;
    this.lotteryContactPhone = lotteryContactPhone;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below, so root is this
    // layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_lottery_contact, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // Every failed lookup breaks out of this block to the shared error path; the block's return is
    // reached only after all nine lookups succeed.
    missingId: {
      id = R.id.lotteryContactBtn;
      TextView lotteryContactBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactBtn == null) {
        break missingId;
      }

      id = R.id.lotteryContactEmail;
      EditText lotteryContactEmail = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactEmail == null) {
        break missingId;
      }

      id = R.id.lotteryContactImage;
      ImageView lotteryContactImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactImage == null) {
        break missingId;
      }

      id = R.id.lotteryContactIntl;
      TextView lotteryContactIntl = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactIntl == null) {
        break missingId;
      }

      id = R.id.lotteryContactIntlLayout;
      LinearLayout lotteryContactIntlLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactIntlLayout == null) {
        break missingId;
      }

      id = R.id.lotteryContactMessage;
      TextView lotteryContactMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactMessage == null) {
        break missingId;
      }

      id = R.id.lotteryContactName;
      TextView lotteryContactName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactName == null) {
        break missingId;
      }

      id = R.id.lotteryContactPhone;
      EditText lotteryContactPhone = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (lotteryContactPhone == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Kept as a plain View, since it only feeds the nested bind call below.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The included layout's children are bound by TopBarDarkBinding.bind; this method's own
      // check covers only the top bar root.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Assumes the root element is a LinearLayout; any other type throws ClassCastException on
      // this cast.
      return new LotteryContactBinding((LinearLayout) rootView, lotteryContactBtn,
          lotteryContactEmail, lotteryContactImage, lotteryContactIntl, lotteryContactIntlLayout,
          lotteryContactMessage, lotteryContactName, lotteryContactPhone, binding_topBarLayout);
    }
    // Names the first missing id. For example, if lotteryContactPhone is absent, the message names
    // it and topBarLayout is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
