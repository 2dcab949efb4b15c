/*
 * Ties the four views of the layout_talk_message_tips layout, two CircleImageViews and two
 * TextViews under a LinearLayout root, to final fields. inflate builds the tree without attaching,
 * adds it to the parent only when asked, and passes it to bind. bind looks the ids up in field
 * order and throws naming the first absent one; otherwise it returns a binding in which every
 * field is set.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Built only by bind through the private constructor; field values never change afterwards.
 */
public final class TalkMessageTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView talkMessageTipsAvatar;

  @NonNull
  public final TextView talkMessageTipsContent;

  @NonNull
  public final TextView talkMessageTipsName;

  @NonNull
  public final CircleImageView talkMessageTipsNationality;

  private TalkMessageTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView talkMessageTipsAvatar, @NonNull TextView talkMessageTipsContent,
      @NonNull TextView talkMessageTipsName, @NonNull CircleImageView talkMessageTipsNationality) {
    this.rootView = rootView;
    this.talkMessageTipsAvatar = talkMessageTipsAvatar;
    this.talkMessageTipsContent = talkMessageTipsContent;
    this.talkMessageTipsName = talkMessageTipsName;
    this.talkMessageTipsNationality = talkMessageTipsNationality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkMessageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkMessageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; attaching is done by addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_talk_message_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkMessageTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.talkMessageTipsAvatar;
      CircleImageView talkMessageTipsAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTipsAvatar == null) {
        break missingId;
      }

      id = R.id.talkMessageTipsContent;
      TextView talkMessageTipsContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTipsContent == null) {
        break missingId;
      }

      id = R.id.talkMessageTipsName;
      TextView talkMessageTipsName = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTipsName == null) {
        break missingId;
      }

      id = R.id.talkMessageTipsNationality;
      // Both image fields use the CircleImageView cast, so a different view class under either id
      // throws ClassCastException.
      CircleImageView talkMessageTipsNationality =
          (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkMessageTipsNationality == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, or it throws
      // ClassCastException.
      return new TalkMessageTipsBinding((LinearLayout) rootView, talkMessageTipsAvatar,
          talkMessageTipsContent, talkMessageTipsName, talkMessageTipsNationality);
    }
    // For example, with avatar and content found but talkMessageTipsName missing, id holds
    // R.id.talkMessageTipsName and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
