/*
 * Binds the talk_radar_user layout, whose FrameLayout root holds two CircleImageView children
 * stored as final fields. Inflation goes through bind, which looks up the avatar first and the
 * nationality image second. bind throws with the resource name of the first child it does not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class TalkRadarUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView talkRadarUserAvatar;

  @NonNull
  public final CircleImageView talkRadarUserNationality;

  private TalkRadarUserBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView talkRadarUserAvatar,
      @NonNull CircleImageView talkRadarUserNationality) {
    this.rootView = rootView;
    this.talkRadarUserAvatar = talkRadarUserAvatar;
    this.talkRadarUserNationality = talkRadarUserNationality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkRadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkRadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the returned view stays this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.talk_radar_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkRadarUserBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.talkRadarUserAvatar;
      CircleImageView talkRadarUserAvatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkRadarUserAvatar == null) {
        break missingId;
      }

      id = R.id.talkRadarUserNationality;
      // Both children share the CircleImageView type, so the casts cannot tell them apart; only
      // the ids decide which field gets which view.
      CircleImageView talkRadarUserNationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (talkRadarUserNationality == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong class fails with a
      // ClassCastException only once both children exist.
      return new TalkRadarUserBinding((FrameLayout) rootView, talkRadarUserAvatar,
          talkRadarUserNationality);
    }
    // Reached only through a break. If the avatar is missing, id still holds
    // R.id.talkRadarUserAvatar and the nationality lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
