/*
 * Gathers the eleven views of the layout_kewen layout, under a ScrollView root, into one object of
 * final fields. Among them are a media3 PlayerView, a seek bar, time labels, icons and a
 * RecyclerFlowLayout. inflate creates the tree and passes it to bind. bind looks up each id in a
 * fixed order and stops at the first one not found, throwing with that id's resource name;
 * otherwise it casts every view to its declared type and returns the binding. Callers therefore
 * either get every field non-null or no binding at all.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.media3.ui.PlayerView;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * Each field is final and set once in the private constructor, which only bind calls.
 */
public final class KewenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final RecyclerFlowLayout pinyinLayout;

  @NonNull
  public final ImageView play;

  /**
   * The cast in bind throws ClassCastException if the view under this id is not a PlayerView.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FontTextView tr;

  @NonNull
  public final LinearLayout videoBackground;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView volumeView;

  private KewenBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull LinearLayout mediaControllerLayout,
      @NonNull RecyclerFlowLayout pinyinLayout, @NonNull ImageView play,
      @NonNull PlayerView playerView, @NonNull FontTextView tr,
      @NonNull LinearLayout videoBackground, @NonNull RelativeLayout videoLayout,
      @NonNull ImageView volumeView) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.pinyinLayout = pinyinLayout;
    this.play = play;
    this.playerView = playerView;
    this.tr = tr;
    this.videoBackground = videoBackground;
    this.videoLayout = videoLayout;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KewenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root has no parent-derived layout parameters and must
    // be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KewenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; attachToParent is handled by addView below, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_kewen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KewenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent, the first in this order is the
      // one reported; for example, appCompatSeekBar is reported before currentTime.
      id = R.id.appCompatSeekBar;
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

      id = R.id.pinyinLayout;
      RecyclerFlowLayout pinyinLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tr;
      FontTextView tr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      id = R.id.videoBackground;
      LinearLayout videoBackground = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoBackground == null) {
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

      // The ScrollView cast on the root happens only after all eleven views were found, and throws
      // ClassCastException if the layout's root is of another type.
      return new KewenBinding((ScrollView) rootView, appCompatSeekBar, currentTime, durationTime,
          mediaControllerLayout, pinyinLayout, play, playerView, tr, videoBackground, videoLayout,
          volumeView);
    }
    // getResourceName turns the int id left at the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
