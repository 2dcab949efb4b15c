/*
 * Gives callers typed fields for the activity_register layout, whose root is a LinearLayout
 * holding account, password and code inputs, protocol controls, switch-mode texts and an animation
 * view. Both inflate overloads pass the inflated root to bind. bind checks twenty-one children by
 * id in a fixed order and, if any is absent, throws a NullPointerException naming the first
 * missing one. If all are found, bind hands them to the private constructor, so a returned binding
 * never holds a null field. No nested bindings are involved; every field is a direct view
 * reference.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.me.view.OtherAuthLoginLayout;
import com.cylazo.view.ClickTextView;

import app.util2.ViewBindings;

public final class RegisterBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout intlLayout;

  @NonNull
  public final TextView intlMessage;

  @NonNull
  public final TextView login;

  /**
   * A LottieAnimationView from the Lottie library; the layout must declare this id with that
   * class, or the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView monkeyImageView;

  /**
   * This type is one of the project's own view classes. bind casts to it directly, so the layout
   * must use this exact class, or a subclass, for this id.
   */
  @NonNull
  public final OtherAuthLoginLayout otherAuthLoginLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordShow;

  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final RelativeLayout protocolCheckBoxLayout;

  @NonNull
  public final LinearLayout protocolLayout;

  /**
   * ClickTextView is another project-specific type; as with the other custom fields, a type
   * mismatch in the layout surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final ClickTextView protocolRegister;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView useEmail;

  @NonNull
  public final TextView usePhone;

  /**
   * This constructor is private and invoked only by bind, so each argument has already been
   * checked for null. The order of its parameters has to match the return statement in bind.
   */
  private RegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull TextView actionCode, @NonNull ImageView back, @NonNull EditText code,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout intlLayout, @NonNull TextView intlMessage, @NonNull TextView login,
      @NonNull LottieAnimationView monkeyImageView,
      @NonNull OtherAuthLoginLayout otherAuthLoginLayout, @NonNull EditText password,
      @NonNull ImageView passwordShow, @NonNull CheckBox protocolCheckBox,
      @NonNull RelativeLayout protocolCheckBoxLayout, @NonNull LinearLayout protocolLayout,
      @NonNull ClickTextView protocolRegister, @NonNull ScrollView scrollView,
      @NonNull TextView submit, @NonNull TextView useEmail, @NonNull TextView usePhone) {
    this.rootView = rootView;
    this.account = account;
    this.actionCode = actionCode;
    this.back = back;
    this.code = code;
    this.codeLayout = codeLayout;
    this.contentLayout = contentLayout;
    this.intlLayout = intlLayout;
    this.intlMessage = intlMessage;
    this.login = login;
    this.monkeyImageView = monkeyImageView;
    this.otherAuthLoginLayout = otherAuthLoginLayout;
    this.password = password;
    this.passwordShow = passwordShow;
    this.protocolCheckBox = protocolCheckBox;
    this.protocolCheckBoxLayout = protocolCheckBoxLayout;
    this.protocolLayout = protocolLayout;
    this.protocolRegister = protocolRegister;
    this.scrollView = scrollView;
    this.submit = submit;
    this.useEmail = useEmail;
    this.usePhone = usePhone;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers can use the root's layout methods
   * without casting. This works because bind casts the root to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attach, leaving the caller to place the returned
   * root.
   */
  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only reads layout params from parent, so the view is
    // attached once, by the addView below, and only when attachToParent is true. If attachToParent
    // is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup. When a break fires it still names the view that
    // failed, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.account;
      // For example, if account and actionCode are found but back is absent, the break happens
      // with id equal to R.id.back. The lookups for code through usePhone are then never tried.
      EditText account = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (account == null) {
        break missingId;
      }

      id = R.id.actionCode;
      TextView actionCode = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionCode == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      LinearLayout codeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.intlLayout;
      LinearLayout intlLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (intlLayout == null) {
        break missingId;
      }

      id = R.id.intlMessage;
      TextView intlMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (intlMessage == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (login == null) {
        break missingId;
      }

      id = R.id.monkeyImageView;
      // The explicit cast trusts that the id's view is a LottieAnimationView. A different type
      // throws ClassCastException here, before the null check runs.
      LottieAnimationView monkeyImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (monkeyImageView == null) {
        break missingId;
      }

      id = R.id.otherAuthLoginLayout;
      OtherAuthLoginLayout otherAuthLoginLayout =
          (OtherAuthLoginLayout) ViewBindings.findChildViewById(id, rootView);
      if (otherAuthLoginLayout == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordShow;
      ImageView passwordShow = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (passwordShow == null) {
        break missingId;
      }

      id = R.id.protocolCheckBox;
      CheckBox protocolCheckBox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (protocolCheckBox == null) {
        break missingId;
      }

      id = R.id.protocolCheckBoxLayout;
      RelativeLayout protocolCheckBoxLayout =
          (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (protocolCheckBoxLayout == null) {
        break missingId;
      }

      id = R.id.protocolLayout;
      LinearLayout protocolLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.protocolRegister;
      // This cast requires the declared view to be a ClickTextView or a subclass of it.
      ClickTextView protocolRegister = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
      if (protocolRegister == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (submit == null) {
        break missingId;
      }

      id = R.id.useEmail;
      TextView useEmail = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (useEmail == null) {
        break missingId;
      }

      id = R.id.usePhone;
      TextView usePhone = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (usePhone == null) {
        break missingId;
      }

      // The root is cast only after all twenty-one children are found. A root that is not a
      // LinearLayout therefore fails here even when every child is present.
      return new RegisterBinding((LinearLayout) rootView, account, actionCode, back, code,
          codeLayout, contentLayout, intlLayout, intlMessage, login, monkeyImageView,
          otherAuthLoginLayout, password, passwordShow, protocolCheckBox, protocolCheckBoxLayout,
          protocolLayout, protocolRegister, scrollView, submit, useEmail, usePhone);
    }
    // getResourceName returns the full package:type/entry form of the id, and concat appends it to
    // the fixed prefix to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
