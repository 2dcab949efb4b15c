/*
 * Gives typed access to the dialog_talk_y_n layout: a RelativeLayout root holding a background
 * image view and three text views. The inflate overloads produce the tree and call bind. bind
 * looks up the four children in a fixed order and builds the binding through the private
 * constructor once all are present; otherwise it throws, naming the first id that is not.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogTalkYnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ynMessageBgView;

  @NonNull
  public final TextView ynMessageCancelView;

  @NonNull
  public final TextView ynMessageOkView;

  @NonNull
  public final TextView ynMessageView;

  private DialogTalkYnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ynMessageBgView, @NonNull TextView ynMessageCancelView,
      @NonNull TextView ynMessageOkView, @NonNull TextView ynMessageView) {
    this.rootView = rootView;
    this.ynMessageBgView = ynMessageBgView;
    this.ynMessageCancelView = ynMessageCancelView;
    this.ynMessageOkView = ynMessageOkView;
    this.ynMessageView = ynMessageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkYnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller decides
    // where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkYnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false; bind needs that root.
    View root = inflater.inflate(R.layout.dialog_talk_y_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkYnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.ynMessageBgView;
      ImageView ynMessageBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (ynMessageBgView == null) {
        break missingId;
      }

      id = R.id.ynMessageCancelView;
      TextView ynMessageCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ynMessageCancelView == null) {
        break missingId;
      }

      id = R.id.ynMessageOkView;
      TextView ynMessageOkView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ynMessageOkView == null) {
        break missingId;
      }

      id = R.id.ynMessageView;
      TextView ynMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (ynMessageView == null) {
        break missingId;
      }

      // The root cast means bind accepts only a RelativeLayout root; any other root class raises
      // ClassCastException here, after all four lookups have succeeded.
      return new DialogTalkYnBinding((RelativeLayout) rootView, ynMessageBgView,
          ynMessageCancelView, ynMessageOkView, ynMessageView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
