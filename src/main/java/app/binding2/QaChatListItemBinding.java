/*
 * Binds the adapter_qa_chat_list layout: a LinearLayout root holding content, sub-content and time
 * text views. Both inflate overloads create the tree and pass it to bind. bind finds the three
 * children in that order and constructs the holder only when all are present, so every public
 * field is non-null.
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

public final class QaChatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaChatListContentView;

  @NonNull
  public final TextView qaChatListSubContentView;

  @NonNull
  public final TextView qaChatListTimeView;

  private QaChatListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qaChatListContentView, @NonNull TextView qaChatListSubContentView,
      @NonNull TextView qaChatListTimeView) {
    this.rootView = rootView;
    this.qaChatListContentView = qaChatListContentView;
    this.qaChatListSubContentView = qaChatListSubContentView;
    this.qaChatListTimeView = qaChatListTimeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_qa_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaChatListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if only qaChatListTimeView is absent, the first two lookups succeed, the third
    // breaks out, and the message names qaChatListTimeView.
    missingId: {
      id = R.id.qaChatListContentView;
      TextView qaChatListContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatListContentView == null) {
        break missingId;
      }

      id = R.id.qaChatListSubContentView;
      TextView qaChatListSubContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatListSubContentView == null) {
        break missingId;
      }

      id = R.id.qaChatListTimeView;
      TextView qaChatListTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaChatListTimeView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; calling bind on a view of another type fails here
      // even when all children were found.
      return new QaChatListItemBinding((LinearLayout) rootView, qaChatListContentView,
          qaChatListSubContentView, qaChatListTimeView);
    }
    // getResourceName resolves id through the root's Resources, giving the ID in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
