/*
 * Wraps the views of the activity_account_check layout so callers reach each child through a typed
 * final field instead of repeated lookups. Callers either inflate the layout, which then calls
 * bind, or hand bind a root that was inflated elsewhere. bind looks up all thirteen children by id
 * in a fixed order and builds the instance through the private constructor only when every lookup
 * succeeds. A failed lookup ends in a NullPointerException naming the missing id, so a returned
 * binding never holds a null field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AccountCheckBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts it to LinearLayout only after
   * all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final EditText account;

  public final TextView actionCode;

  public final ImageView back;

  public final EditText code;

  public final LinearLayout codeLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout intlLayout;

  public final TextView intlMessage;

  public final LottieAnimationView monkeyImageView;

  public final ScrollView scrollView;

  public final TextView submit;

  public final TextView useEmail;

  public final TextView usePhone;

  private AccountCheckBinding(LinearLayout rootView, EditText account,
      TextView actionCode, ImageView back, EditText code,
      LinearLayout codeLayout, LinearLayout contentLayout,
      LinearLayout intlLayout, TextView intlMessage,
      LottieAnimationView monkeyImageView, ScrollView scrollView,
      TextView submit, TextView useEmail, TextView usePhone) {
    this.rootView = rootView;
    this.account = account;
    this.actionCode = actionCode;
    this.back = back;
    this.code = code;
    this.codeLayout = codeLayout;
    this.contentLayout = contentLayout;
    this.intlLayout = intlLayout;
    this.intlMessage = intlMessage;
    this.monkeyImageView = monkeyImageView;
    this.scrollView = scrollView;
    this.submit = submit;
    this.useEmail = useEmail;
    this.usePhone = usePhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccountCheckBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static AccountCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so the parent only supplies layout params and
    // inflate returns this layout's root, not the parent, for bind to search. Attaching is done
    // explicitly below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccountCheckBinding bind(View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with this still set, and
    // the exception message names it. Lookups run in field order, so only the first missing view
    // is reported: if both code and submit are absent, the message names code.
    int id;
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

      id = R.id.monkeyImageView;
      LottieAnimationView monkeyImageView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (monkeyImageView == null) {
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

      // Reached only when all thirteen lookups returned non-null views.
      return new AccountCheckBinding((LinearLayout) rootView, account, actionCode, back, code,
          codeLayout, contentLayout, intlLayout, intlMessage, monkeyImageView, scrollView, submit,
          useEmail, usePhone);
    }
    // Converts the numeric id back to its resource name for the message. The labeled block ends in
    // a return and is left only through a break, so this runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
