/*
 * Binds the R.layout.layout_talk_message_gift layout, rooted at a RelativeLayout, to six views.
 * These are two CircleImageViews (talkMessageGiftAvatar, talkMessageGiftNationality), three
 * TextViews (talkMessageGiftContent, talkMessageGiftName, talkMessageGiftNumView) and the
 * LottieAnimationView talkMessageGiftIcon. inflate turns the layout into views and defers to bind.
 * bind finds each id in the order the fields are declared and builds the holder only when all six
 * are present. A missing view ends the search at once with a NullPointerException carrying the
 * resource name of its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class TalkMessageGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView talkMessageGiftAvatar;

  @NonNull
  public final TextView talkMessageGiftContent;

  @NonNull
  public final LottieAnimationView talkMessageGiftIcon;

  @NonNull
  public final TextView talkMessageGiftName;

  @NonNull
  public final CircleImageView talkMessageGiftNationality;

  @NonNull
  public final TextView talkMessageGiftNumView;

  /**
   * Callers cannot construct this directly; each instance comes from bind, so each of the six
   * fields holds a view found under the root.
   */
  private TalkMessageGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView talkMessageGiftAvatar, @NonNull TextView talkMessageGiftContent,
      @NonNull LottieAnimationView talkMessageGiftIcon, @NonNull TextView talkMessageGiftName,
      @NonNull CircleImageView talkMessageGiftNationality,
      @NonNull TextView talkMessageGiftNumView) {
    this.rootView = rootView;
    this.talkMessageGiftAvatar = talkMessageGiftAvatar;
    this.talkMessageGiftContent = talkMessageGiftContent;
    this.talkMessageGiftIcon = talkMessageGiftIcon;
    this.talkMessageGiftName = talkMessageGiftName;
    this.talkMessageGiftNationality = talkMessageGiftNationality;
    this.talkMessageGiftNumView = talkMessageGiftNumView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // which is the view bind has to search.
    View root = inflater.inflate(R.layout.layout_talk_message_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.talkMessageGiftAvatar;
      CircleImageView talkMessageGiftAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftAvatar == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftContent;
      TextView talkMessageGiftContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftContent == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftIcon;
      // The icon is cast to LottieAnimationView. A view of another class under this id throws
      // ClassCastException here, while an absent one leads to the missing-id message.
      LottieAnimationView talkMessageGiftIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftIcon == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftName;
      TextView talkMessageGiftName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftName == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftNationality;
      CircleImageView talkMessageGiftNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftNationality == null) {
        break missingId;
      }

      id = R.id.talkMessageGiftNumView;
      TextView talkMessageGiftNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageGiftNumView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the root cast needs the layout's top
      // element to be a RelativeLayout.
      return new TalkMessageGiftBinding((RelativeLayout) rootView, talkMessageGiftAvatar,
          talkMessageGiftContent, talkMessageGiftIcon, talkMessageGiftName,
          talkMessageGiftNationality, talkMessageGiftNumView);
    }
    // For example, if the avatar and content resolve but talkMessageGiftIcon does not, id still
    // holds R.id.talkMessageGiftIcon and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
