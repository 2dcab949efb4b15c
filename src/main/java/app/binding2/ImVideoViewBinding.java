/*
 * Binds the video view layout used for playback. inflate builds it and passes the root to bind,
 * which resolves eight child views by id: seek bar, current and duration times, controller layout,
 * play mark, player view, background and volume icon. It then stores them with the root, which is
 * a RelativeLayout. The root also fills the videoLayout field, so that field and getRoot() return
 * the same object. bind throws on the first missing id, so no field of an instance is null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class ImVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final ImageView playMarkImage;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout videoBackground;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView volumeView;

  private ImVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull LinearLayout mediaControllerLayout,
      @NonNull ImageView playMarkImage, @NonNull PlayerView playerView,
      @NonNull LinearLayout videoBackground, @NonNull RelativeLayout videoLayout,
      @NonNull ImageView volumeView) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.playMarkImage = playMarkImage;
    this.playerView = playerView;
    this.videoBackground = videoBackground;
    this.videoLayout = videoLayout;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done separately by addView when
    // attachToParent is true, and the new root is bound in both cases.
    View root = inflater.inflate(R.layout.im_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVideoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Eight lookups run in field order. If playerView is missing, the break leaves id at
    // R.id.playerView, so the message names it and the videoBackground and volumeView lookups are
    // skipped.
    missingId: {
      id = R.id.appCompatSeekBar;
      // The cast requires the view under this id to be an AppCompatSeekBar; any other type throws
      // ClassCastException instead of the missing-view error.
      AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(id, rootView);
      if (appCompatSeekBar == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.durationTime;
      TextView durationTime = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.mediaControllerLayout;
      LinearLayout mediaControllerLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mediaControllerLayout == null) {
        break missingId;
      }

      id = R.id.playMarkImage;
      ImageView playMarkImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (playMarkImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      LinearLayout videoBackground = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoBackground == null) {
        break missingId;
      }

      // videoLayout is not looked up: it is the root itself, so no id check guards it. id is not
      // changed here, so a volumeView miss below still reports R.id.volumeView.
      RelativeLayout videoLayout = (RelativeLayout) rootView;

      id = R.id.volumeView;
      ImageView volumeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (volumeView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as videoLayout.
      return new ImVideoViewBinding((RelativeLayout) rootView, appCompatSeekBar, currentTime,
          durationTime, mediaControllerLayout, playMarkImage, playerView, videoBackground,
          videoLayout, volumeView);
    }
    // id keeps the last value assigned before the break, so this names the first view in check
    // order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
