/*
 * Binds the fifteen child views of the activity_sparring_sentence_test layout to typed final
 * fields. These include the custom PlayView, ProgressLayout, ScoreLayout and RecyclerFlowLayout
 * types and a LottieAnimationView. Both inflate overloads end in bind, which resolves each id in
 * field order. It either builds the object or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the LinearLayout root for use as content or for adding to a
 * container.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import com.cylazo.course.view.ProgressLayout;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.course.view.ScoreLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringSentenceTestBinding implements ViewBinding {
  /**
   * Taken from the view given to bind and cast to LinearLayout rather than found by id, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionPanelLayout;

  /**
   * actionPanelListen and actionPanelListenSpeed share the PlayView type but come from separate
   * ids, so swapping the two ids in the layout would not be caught by the casts.
   */
  @NonNull
  public final PlayView actionPanelListen;

  @NonNull
  public final PlayView actionPanelListenSpeed;

  @NonNull
  public final ImageView actionPanelSpeak;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView pageCountView;

  @NonNull
  public final TextView pageCurrentView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RelativeLayout recordingPanel;

  @NonNull
  public final ScoreLayout scoreLayout;

  @NonNull
  public final RecyclerFlowLayout sentenceFlowLayout;

  @NonNull
  public final TextView sentenceTrView;

  @NonNull
  public final LottieAnimationView waveLayoutSVGA;

  /**
   * Only bind calls this, and it passes views that are already non-null and of the declared
   * classes.
   */
  private SparringSentenceTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionPanelLayout, @NonNull PlayView actionPanelListen,
      @NonNull PlayView actionPanelListenSpeed, @NonNull ImageView actionPanelSpeak,
      @NonNull ImageView back, @NonNull TextView continueBtn, @NonNull TextView messageView,
      @NonNull TextView pageCountView, @NonNull TextView pageCurrentView,
      @NonNull ProgressLayout progressLayout, @NonNull RelativeLayout recordingPanel,
      @NonNull ScoreLayout scoreLayout, @NonNull RecyclerFlowLayout sentenceFlowLayout,
      @NonNull TextView sentenceTrView, @NonNull LottieAnimationView waveLayoutSVGA) {
    this.rootView = rootView;
    this.actionPanelLayout = actionPanelLayout;
    this.actionPanelListen = actionPanelListen;
    this.actionPanelListenSpeed = actionPanelListenSpeed;
    this.actionPanelSpeak = actionPanelSpeak;
    this.back = back;
    this.continueBtn = continueBtn;
    this.messageView = messageView;
    this.pageCountView = pageCountView;
    this.pageCurrentView = pageCurrentView;
    this.progressLayout = progressLayout;
    this.recordingPanel = recordingPanel;
    this.scoreLayout = scoreLayout;
    this.sentenceFlowLayout = sentenceFlowLayout;
    this.sentenceTrView = sentenceTrView;
    this.waveLayoutSVGA = waveLayoutSVGA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringSentenceTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, so its layout_
    // attributes take effect only once it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringSentenceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attachment happens by addView below; parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_sparring_sentence_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringSentenceTestBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view id that was not found.
    int id;
    // A break out of this block skips the return and falls through to the throw, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.actionPanelLayout;
      LinearLayout actionPanelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelLayout == null) {
        break missingId;
      }

      id = R.id.actionPanelListen;
      PlayView actionPanelListen = (PlayView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelListen == null) {
        break missingId;
      }

      id = R.id.actionPanelListenSpeed;
      PlayView actionPanelListenSpeed = (PlayView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelListenSpeed == null) {
        break missingId;
      }

      id = R.id.actionPanelSpeak;
      ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelSpeak == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.pageCountView;
      TextView pageCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pageCountView == null) {
        break missingId;
      }

      id = R.id.pageCurrentView;
      TextView pageCurrentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pageCurrentView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      // For the custom types the cast needs the layout to declare this class or a subclass at the
      // id; a more general class such as plain View fails here.
      ProgressLayout progressLayout = (ProgressLayout) ViewBindings.findChildViewById(id, rootView);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recordingPanel;
      RelativeLayout recordingPanel = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (recordingPanel == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      ScoreLayout scoreLayout = (ScoreLayout) ViewBindings.findChildViewById(id, rootView);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.sentenceFlowLayout;
      RecyclerFlowLayout sentenceFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (sentenceFlowLayout == null) {
        break missingId;
      }

      id = R.id.sentenceTrView;
      TextView sentenceTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sentenceTrView == null) {
        break missingId;
      }

      id = R.id.waveLayoutSVGA;
      LottieAnimationView waveLayoutSVGA = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (waveLayoutSVGA == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many neighbours share a type, such as
      // the five TextViews, so a swapped pair would still compile and bind the wrong views.
      return new SparringSentenceTestBinding((LinearLayout) rootView, actionPanelLayout,
          actionPanelListen, actionPanelListenSpeed, actionPanelSpeak, back, continueBtn,
          messageView, pageCountView, pageCurrentView, progressLayout, recordingPanel, scoreLayout,
          sentenceFlowLayout, sentenceTrView, waveLayoutSVGA);
    }
    // Example: if recordingPanel is missing while the ten views before it were found, id holds
    // R.id.recordingPanel and the message ends in id/recordingPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
