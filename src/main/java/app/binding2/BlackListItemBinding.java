/*
 * Binds the views of the R.layout.adapter_black_list layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up the avatar, button and nickname children
 * and fails with the missing id if any one is absent. The constructor is private, so every
 * instance comes from bind and none of its fields is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class BlackListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView talkBlackAvatar;

  public final TextView talkBlackBtn;

  public final TextView talkBlackNickName;

  /**
   * Private, so bind is the only caller, and it passes only views that have already passed their
   * null checks.
   */
  private BlackListItemBinding(LinearLayout rootView, CircleImageView talkBlackAvatar,
      TextView talkBlackBtn, TextView talkBlackNickName) {
    this.rootView = rootView;
    this.talkBlackAvatar = talkBlackAvatar;
    this.talkBlackBtn = talkBlackBtn;
    this.talkBlackNickName = talkBlackNickName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BlackListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BlackListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params. The addView
    // below does the attaching, and it fails if the flag is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BlackListItemBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.talkBlackAvatar;
      CircleImageView talkBlackAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkBlackAvatar == null) {
        break missingId;
      }

      id = R.id.talkBlackBtn;
      TextView talkBlackBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkBlackBtn == null) {
        break missingId;
      }

      id = R.id.talkBlackNickName;
      TextView talkBlackNickName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkBlackNickName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BlackListItemBinding((LinearLayout) rootView, talkBlackAvatar, talkBlackBtn,
          talkBlackNickName);
    }
    // This line is reached only through a break, so id holds the lookup that failed; for example,
    // a missing button gives a message ending in id/talkBlackBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
