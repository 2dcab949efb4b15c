/*
 * Binds the adapter_sparring_chat_finished layout, whose root is itself the only exposed view, so
 * bind needs no id lookups and fails only on a null root or a non-LinearLayout root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class SparringChatFinishedBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments.
   */
  public final LinearLayout chatFinishedView;

  private SparringChatFinishedBinding(LinearLayout rootView,
      LinearLayout chatFinishedView) {
    this.rootView = rootView;
    this.chatFinishedView = chatFinishedView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SparringChatFinishedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SparringChatFinishedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sparring_chat_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SparringChatFinishedBinding bind(View rootView) {
    // An explicit null check is needed here because no lookup exists to report a missing view; a
    // root that is not a LinearLayout throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LinearLayout chatFinishedView = (LinearLayout) rootView;
    return new SparringChatFinishedBinding((LinearLayout) rootView, chatFinishedView);
  }
}
