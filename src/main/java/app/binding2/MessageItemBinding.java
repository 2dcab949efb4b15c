/*
 * Binds the message row layout to typed fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds the avatar, subTitle, time and title children by ID and, once
 * all four are present, builds the binding around the root cast to RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView subTitle, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subTitle = subTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params come from it. Attaching happens
    // in the next step, where a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.adapter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves with the ID of the
    // missing view. For example, if time is absent, id is R.id.time at the break and title is
    // never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new MessageItemBinding((RelativeLayout) rootView, avatar, subTitle, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
