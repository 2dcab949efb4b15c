/*
 * Binds the dialog_privacy layout under a RelativeLayout root with four required children, a
 * ClickTextView and three TextViews. inflate builds the tree and passes it to bind. bind finds
 * each child by ID in field order and either returns the binding or throws naming the first
 * missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.ClickTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickTextView privacyContent;

  @NonNull
  public final TextView privacyNo;

  @NonNull
  public final TextView privacyNoMessage;

  @NonNull
  public final TextView privacyYes;

  private PrivacyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickTextView privacyContent, @NonNull TextView privacyNo,
      @NonNull TextView privacyNoMessage, @NonNull TextView privacyYes) {
    this.rootView = rootView;
    this.privacyContent = privacyContent;
    this.privacyNo = privacyNo;
    this.privacyNoMessage = privacyNoMessage;
    this.privacyYes = privacyYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: if privacyNoMessage is absent, privacyContent and privacyNo are found, id is set to
    // R.id.privacyNoMessage, the null check breaks out, and privacyYes is never looked up.
    missingId: {
      id = R.id.privacyContent;
      // The cast throws ClassCastException if the view under this ID is not a ClickTextView,
      // before the null check is reached.
      ClickTextView privacyContent = (ClickTextView) ViewBindings.findChildViewById(id, rootView);
      if (privacyContent == null) {
        break missingId;
      }

      id = R.id.privacyNo;
      TextView privacyNo = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (privacyNo == null) {
        break missingId;
      }

      id = R.id.privacyNoMessage;
      TextView privacyNoMessage = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (privacyNoMessage == null) {
        break missingId;
      }

      id = R.id.privacyYes;
      TextView privacyYes = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (privacyYes == null) {
        break missingId;
      }

      return new PrivacyDialogBinding((RelativeLayout) rootView, privacyContent, privacyNo,
          privacyNoMessage, privacyYes);
    }
    // Reached only by a break; the message carries the package:type/entry name of the ID held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
