/*
 * Binds the dialog_simple_message layout: a LinearLayout root with four required TextView
 * children. Creation always runs through bind, called directly on an existing view or from inflate
 * after the tree is built. It fetches each child by id and either returns a binding holding all
 * four or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSimpleBtn;

  @NonNull
  public final TextView dialogSimpleCancelBtn;

  @NonNull
  public final TextView dialogSimpleContentView;

  @NonNull
  public final TextView dialogSimpleTitleView;

  private DialogSimpleBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSimpleBtn,
      @NonNull TextView dialogSimpleCancelBtn, @NonNull TextView dialogSimpleContentView,
      @NonNull TextView dialogSimpleTitleView) {
    this.rootView = rootView;
    this.dialogSimpleBtn = dialogSimpleBtn;
    this.dialogSimpleCancelBtn = dialogSimpleCancelBtn;
    this.dialogSimpleContentView = dialogSimpleContentView;
    this.dialogSimpleTitleView = dialogSimpleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached, and its layout_ attributes take no
    // effect until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_simple_message, parent, false);
    // Adding after inflation rather than through the inflater's attachToRoot keeps the return
    // value as the layout root; this branch needs parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.dialogSimpleBtn;
      TextView dialogSimpleBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogSimpleBtn == null) {
        break missingId;
      }

      id = R.id.dialogSimpleCancelBtn;
      TextView dialogSimpleCancelBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogSimpleCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogSimpleContentView;
      TextView dialogSimpleContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogSimpleContentView == null) {
        break missingId;
      }

      id = R.id.dialogSimpleTitleView;
      TextView dialogSimpleTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogSimpleTitleView == null) {
        break missingId;
      }

      // Constructed only here, after the four null checks, so no field of a DialogSimpleBinding
      // can be null.
      return new DialogSimpleBinding((LinearLayout) rootView, dialogSimpleBtn, dialogSimpleCancelBtn,
          dialogSimpleContentView, dialogSimpleTitleView);
    }
    // Only the first missing id is reported even if later ones are also absent, because each check
    // breaks out before the rest run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
