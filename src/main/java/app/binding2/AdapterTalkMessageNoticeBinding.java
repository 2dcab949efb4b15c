/*
 * Wraps the adapter_talk_message_notice layout, a LinearLayout root with a single required
 * TextView, talkMessageNoticeView. bind finds it by ID after either inflate overload builds the
 * tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterTalkMessageNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView talkMessageNoticeView;

  private AdapterTalkMessageNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView talkMessageNoticeView) {
    this.rootView = rootView;
    this.talkMessageNoticeView = talkMessageNoticeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTalkMessageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no
    // container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTalkMessageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_talk_message_notice, parent, false);
    // Reached only when attaching; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTalkMessageNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.talkMessageNoticeView;
      TextView talkMessageNoticeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageNoticeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterTalkMessageNoticeBinding((LinearLayout) rootView, talkMessageNoticeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is looked up, so the message always names talkMessageNoticeView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
