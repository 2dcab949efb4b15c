/*
 * Wraps the reset-password layout so an activity can reach its ten child views through typed final
 * fields instead of repeated lookups. An instance can only be obtained through inflate or bind.
 * inflate builds the view tree from R.layout.activity_reset_password and hands its root to bind.
 * bind finds each child by id, casts it to its field type and passes them all to the private
 * constructor. A missing id ends in a NullPointerException naming it, so a returned object never
 * has a null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout; bind casts the given root to this type, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child that bind found under the id of the same name; being final
   * and checked against null before construction, none of them changes or is null afterwards.
   */
  @NonNull
  public final EditText account;

  @NonNull
  public final TextView actionCode;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordShow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView submit;

  /**
   * Private so every instance comes from bind, which has already checked all ten views.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText account,
      @NonNull TextView actionCode, @NonNull ImageView back, @NonNull EditText code,
      @NonNull LinearLayout contentLayout, @NonNull TextView message, @NonNull EditText password,
      @NonNull ImageView passwordShow, @NonNull ScrollView scrollView, @NonNull TextView submit) {
    this.rootView = rootView;
    this.account = account;
    this.actionCode = actionCode;
    this.back = back;
    this.code = code;
    this.contentLayout = contentLayout;
    this.message = message;
    this.password = password;
    this.passwordShow = passwordShow;
    this.scrollView = scrollView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent instead of the
    // layout's root, which bind needs; the parent still supplies layout params, and attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id whose view came
    // back null; lookups run in field order and the first failure skips the rest.
    missingId: {
      id = R.id.account;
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

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (message == null) {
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

      // Reached only when all ten lookups succeeded; the root cast here is the last step that can
      // fail.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, account, actionCode, back,
          code, contentLayout, message, password, passwordShow, scrollView, submit);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
