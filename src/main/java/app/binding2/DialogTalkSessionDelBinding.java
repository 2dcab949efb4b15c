/*
 * Binds the cancel, ok and title TextViews of the dialog_talk_session_del layout, which has a
 * LinearLayout root. The inflate overloads inflate that layout and give the root to bind. bind
 * resolves the three ids in order, and the first id with no view ends the search with a
 * NullPointerException that names it.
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

public final class DialogTalkSessionDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView talkSessionDelCancel;

  @NonNull
  public final TextView talkSessionDelOk;

  @NonNull
  public final TextView talkSessionDelTitle;

  private DialogTalkSessionDelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView talkSessionDelCancel, @NonNull TextView talkSessionDelOk,
      @NonNull TextView talkSessionDelTitle) {
    this.rootView = rootView;
    this.talkSessionDelCancel = talkSessionDelCancel;
    this.talkSessionDelOk = talkSessionDelOk;
    this.talkSessionDelTitle = talkSessionDelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTalkSessionDelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTalkSessionDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root depends on attachToRoot being false here; addView below then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_talk_session_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTalkSessionDelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break reports the exact view that was absent; a
    // missing talkSessionDelTitle is named even though cancel and ok were found.
    missingId: {
      id = R.id.talkSessionDelCancel;
      TextView talkSessionDelCancel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionDelCancel == null) {
        break missingId;
      }

      id = R.id.talkSessionDelOk;
      TextView talkSessionDelOk = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionDelOk == null) {
        break missingId;
      }

      id = R.id.talkSessionDelTitle;
      TextView talkSessionDelTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkSessionDelTitle == null) {
        break missingId;
      }

      // Built only after all three lookups returned a view, so none of the public fields is null;
      // the root cast needs a LinearLayout top element.
      return new DialogTalkSessionDelBinding((LinearLayout) rootView, talkSessionDelCancel,
          talkSessionDelOk, talkSessionDelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
