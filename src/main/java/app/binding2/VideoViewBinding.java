/*
 * Binds the video view layout, a LinearLayout root holding a media3 PlayerView, images, a seek bar
 * with two time labels, a progress bar, a pinyin layout and several containers. inflate builds the
 * tree and delegates to bind, which constructs the binding only if every ID lookup succeeds. The
 * constructor's parameter order differs from the field declaration order: mediaControllerTextView
 * and progressBar come last. bind's lookup order and argument list must therefore stay aligned
 * with the constructor, not with the field list.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.PinyinLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>video_view.xml</code>
 */
public final class VideoViewBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout, which narrows the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final TextView mediaControllerTextView;

  @NonNull
  public final PinyinLayout pinyinLayout;

  @NonNull
  public final ImageView playMarkImage;

  @NonNull
  public final RoundedImageView playerBgView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds this player view; connecting a player to it is left to the code that
   * uses the binding.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tr;

  @NonNull
  public final LinearLayout videoBackground;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView volumeView;

  /**
   * Four parameters are TextViews, two are ImageViews and two are LinearLayouts, so a swapped
   * argument of the same type still compiles and binds the wrong view.
   */
  private VideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull LinearLayout mediaControllerLayout,
      @NonNull PinyinLayout pinyinLayout, @NonNull ImageView playMarkImage,
      @NonNull RoundedImageView playerBgView, @NonNull PlayerView playerView, @NonNull TextView tr,
      @NonNull LinearLayout videoBackground, @NonNull CardView videoCardView,
      @NonNull RelativeLayout videoLayout, @NonNull ImageView volumeView,
      @NonNull TextView mediaControllerTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.mediaControllerTextView = mediaControllerTextView;
    this.progressBar = progressBar;
    this.appCompatSeekBar = appCompatSeekBar;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.pinyinLayout = pinyinLayout;
    this.playMarkImage = playMarkImage;
    this.playerBgView = playerBgView;
    this.playerView = playerView;
    this.tr = tr;
    this.videoBackground = videoBackground;
    this.videoCardView = videoCardView;
    this.videoLayout = videoLayout;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching and added through addView only when requested; that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Fifteen children are required; lookups run in this order and the first miss names the
    // failure.
    missingId: {
      id = R.id.appCompatSeekBar;
      // If the view found under this ID is not an AppCompatSeekBar, the cast throws
      // ClassCastException before the null check runs.
      AppCompatSeekBar appCompatSeekBar =
          (AppCompatSeekBar) ViewBindings.findChildViewById(id, rootView);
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
      LinearLayout mediaControllerLayout =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (mediaControllerLayout == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.playMarkImage;
      ImageView playMarkImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (playMarkImage == null) {
        break missingId;
      }

      id = R.id.playerBgView;
      RoundedImageView playerBgView =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (playerBgView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      LinearLayout videoBackground = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.volumeView;
      ImageView volumeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (volumeView == null) {
        break missingId;
      }

      // These two IDs are checked last. If mediaControllerTextView is absent, every earlier child
      // was already found, and the message names mediaControllerTextView.
      id = R.id.mediaControllerTextView;
      TextView mediaControllerTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (mediaControllerTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root cast throws ClassCastException if
      // bind was handed a view that is not a LinearLayout.
      return new VideoViewBinding((LinearLayout) rootView, appCompatSeekBar, currentTime,
          durationTime, mediaControllerLayout, pinyinLayout, playMarkImage, playerBgView,
          playerView, tr, videoBackground, videoCardView, videoLayout, volumeView,
          mediaControllerTextView, progressBar);
    }
    // id still holds the ID of the lookup that returned null. For example, a missing tr leaves id
    // equal to R.id.tr, and getResourceName turns it into the package:type/entry string used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
