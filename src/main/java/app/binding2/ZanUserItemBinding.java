package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ZanUserItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView zanItemAvatar;

  @NonNull
  public final CircleImageView zanItemNationality;

  /**
   * Both children are CircleImageView, so their order here must match the call in bind. Otherwise
   * the avatar and nationality views would be swapped without a compile error.
   */
  private ZanUserItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView zanItemAvatar, @NonNull CircleImageView zanItemNationality) {
    this.rootView = rootView;
    this.zanItemAvatar = zanItemAvatar;
    this.zanItemNationality = zanItemNationality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZanUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZanUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zan_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZanUserItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // If only zanItemNationality is missing, the avatar lookup succeeds and id becomes
    // R.id.zanItemNationality. That is the name shown in the message.
    missingId: {
      id = R.id.zanItemAvatar;
      CircleImageView zanItemAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (zanItemAvatar == null) {
        break missingId;
      }

      id = R.id.zanItemNationality;
      CircleImageView zanItemNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (zanItemNationality == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's top element is another
      // type.
      return new ZanUserItemBinding((FrameLayout) rootView, zanItemAvatar, zanItemNationality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
