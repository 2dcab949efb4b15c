/*
 * Holds typed references to the views of the activity_edu_apply layout: six EditText inputs, two
 * TextViews including the submit view, and an embedded top bar that gets its own
 * TopBarDarkBinding. inflate creates the tree and hands it to bind. bind resolves the children in
 * a fixed order and throws on the first missing id, so a returned instance has every field set.
 * getRoot exposes the LinearLayout at the top of the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ActivityEduApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText countryView;

  @NonNull
  public final TextView eduMessageView;

  @NonNull
  public final EditText eduView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final EditText wxView;

  private ActivityEduApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText contentView,
      @NonNull EditText countryView, @NonNull TextView eduMessageView, @NonNull EditText eduView,
      @NonNull EditText emailView, @NonNull EditText nameView, @NonNull TextView submitView,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull EditText wxView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.countryView = countryView;
    this.eduMessageView = eduMessageView;
    this.eduView = eduView;
    this.emailView = emailView;
    this.nameView = nameView;
    this.submitView = submitView;
    this.topBarLayout = topBarLayout;
    this.wxView = wxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the addView below is the only attach, and
    // bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_edu_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduApplyBinding bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // A break from any check skips the return and lands on the throw, with id still holding the id
    // that came back null.
    missingId: {
      id = R.id.contentView;
      EditText contentView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.countryView;
      EditText countryView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.eduMessageView;
      TextView eduMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (eduMessageView == null) {
        break missingId;
      }

      id = R.id.eduView;
      EditText eduView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (eduView == null) {
        break missingId;
      }

      id = R.id.emailView;
      EditText emailView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EditText nameView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.submitView;
      TextView submitView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (submitView == null) {
        break missingId;
      }

      // topBarLayout is found as a plain View and then handed to TopBarDarkBinding.bind, so the
      // included bar's own children are resolved by that class. This happens before wxView is
      // checked.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      id = R.id.wxView;
      EditText wxView = (EditText) ViewBindings.findChildViewById(id, rootView);
      if (wxView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's root element is one; otherwise this
      // throws a ClassCastException.
      return new ActivityEduApplyBinding((LinearLayout) rootView, contentView, countryView,
          eduMessageView, eduView, emailView, nameView, submitView, binding_topBarLayout, wxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the view by its resource name, for example package:id/wxView when only
    // the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
