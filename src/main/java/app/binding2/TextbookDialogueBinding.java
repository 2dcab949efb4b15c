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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TextbookDialogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AppCompatSeekBar is the exact type cast in bind, so the layout must use that class or a
   * subclass under this id.
   */
  @NonNull
  public final AppCompatSeekBar appCompatSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final LinearLayout mediaControllerLayout;

  @NonNull
  public final ImageView play;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout sentenceLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * The eight child parameters are passed positionally in field order. currentTime and
   * durationTime are both TextView, and sentenceLayout and mediaControllerLayout are both
   * LinearLayout, so swapped arguments would compile but bind the wrong views.
   */
  private TextbookDialogueBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull TextView currentTime,
      @NonNull TextView durationTime, @NonNull LinearLayout mediaControllerLayout,
      @NonNull ImageView play, @NonNull PlayerView playerView,
      @NonNull LinearLayout sentenceLayout, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.appCompatSeekBar = appCompatSeekBar;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.mediaControllerLayout = mediaControllerLayout;
    this.play = play;
    this.playerView = playerView;
    this.sentenceLayout = sentenceLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only when asked. bind therefore
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.f_textbook_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookDialogueBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Example: if playerView is missing, the five lookups before it succeed and id is set to
    // R.id.playerView. The break then skips sentenceLayout and videoLayout, and the exception
    // names playerView.
    missingId: {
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

      id = R.id.sentenceLayout;
      LinearLayout sentenceLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      // videoLayout has the same RelativeLayout type as the root, but it is a separate child found
      // by its own id.
      RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all children are confirmed present.
      return new TextbookDialogueBinding((RelativeLayout) rootView, appCompatSeekBar, currentTime,
          durationTime, mediaControllerLayout, play, playerView, sentenceLayout, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
