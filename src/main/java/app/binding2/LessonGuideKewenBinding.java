/*
 * Binds the layout_lesson_guide_kewen layout, rooted in a RelativeLayout, to fields for a media3
 * PlayerView and an image over it, a seek bar, several text and image views, nested layouts, a
 * RecyclerFlowLayout and a BtnView. The two inflate overloads build the tree and delegate to bind.
 * bind checks fifteen children by id in the order the fields are declared and builds the instance
 * only when all of them are present. The first absent child ends the lookup and is reported by
 * resource name in a NullPointerException, so a returned binding has no null field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideKewenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final TextView mediaTimeLeftView;

  @NonNull
  public final ImageView play;

  /**
   * The binding only holds this reference; nothing here attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView playerViewImage;

  @NonNull
  public final RecyclerFlowLayout recyclerFlowLayout;

  @NonNull
  public final TextView skipGuideVideoView;

  @NonNull
  public final TextView tr;

  @NonNull
  public final LinearLayout videoBackground;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView volumeView;

  /**
   * Private; reached only from bind after all fifteen lookups succeed, so every argument is
   * non-null.
   */
  private LessonGuideKewenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull BtnView continueView,
      @NonNull TextView currentTime, @NonNull TextView durationTime,
      @NonNull LinearLayout mediaControllerLayout, @NonNull TextView mediaTimeLeftView,
      @NonNull ImageView play, @NonNull PlayerView playerView, @NonNull ImageView playerViewImage,
      @NonNull RecyclerFlowLayout recyclerFlowLayout, @NonNull TextView skipGuideVideoView,
      @NonNull TextView tr, @NonNull LinearLayout videoBackground,
      @NonNull FrameLayout videoLayout, @NonNull ImageView volumeView) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.continueView = continueView;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.mediaTimeLeftView = mediaTimeLeftView;
    this.play = play;
    this.playerView = playerView;
    this.playerViewImage = playerViewImage;
    this.recyclerFlowLayout = recyclerFlowLayout;
    this.skipGuideVideoView = skipGuideVideoView;
    this.tr = tr;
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
  public static LessonGuideKewenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideKewenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params. Attaching goes
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lesson_guide_kewen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideKewenBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on a break, it still names the view that failed;
    // for example, a missing playerView leaves id at R.id.playerView and skips the seven lookups
    // after it.
    int id;
    missingId: {
      id = R.id.appCompatSeekBar;
      // Each cast assumes the layout declares that id with this widget type; a different type
      // throws ClassCastException, not the missing-view error.
      AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(id, rootView);
      if (appCompatSeekBar == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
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

      id = R.id.mediaTimeLeftView;
      TextView mediaTimeLeftView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (mediaTimeLeftView == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The layout must declare this id with the media3 PlayerView class for this cast to succeed.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewImage;
      ImageView playerViewImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (playerViewImage == null) {
        break missingId;
      }

      id = R.id.recyclerFlowLayout;
      RecyclerFlowLayout recyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (recyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.skipGuideVideoView;
      TextView skipGuideVideoView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (skipGuideVideoView == null) {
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

      id = R.id.videoLayout;
      FrameLayout videoLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.volumeView;
      ImageView volumeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (volumeView == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new LessonGuideKewenBinding((RelativeLayout) rootView, appCompatSeekBar, continueView,
          currentTime, durationTime, mediaControllerLayout, mediaTimeLeftView, play, playerView,
          playerViewImage, recyclerFlowLayout, skipGuideVideoView, tr, videoBackground, videoLayout,
          volumeView);
    }
    // Reached only by a break; resolves the integer id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
