/*
 * Wraps one inflated action_pannel layout and exposes its eleven required child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order and either builds the binding from all of them or
 * throws, naming the first id it could not find. The root must be a RelativeLayout, because bind
 * casts it to that type. Instances come only from bind, so the held views never change after
 * binding.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import com.cylazo.course.view.ScoreLayout;
import com.cylazo.view.RecordAnimationView;

import app.util2.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {
  /**
   * The layout's own root view, kept private and handed out only through getRoot; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionPanelLayout;

  @NonNull
  public final ImageView actionPanelLeft;

  @NonNull
  public final PlayView actionPanelListen;

  @NonNull
  public final PlayView actionPanelListenSpeed;

  @NonNull
  public final ImageView actionPanelRight;

  @NonNull
  public final ImageView actionPanelSpeak;

  @NonNull
  public final ImageView actionPanelWrite;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final RelativeLayout recordingPanel;

  @NonNull
  public final ScoreLayout scoreLayout;

  @NonNull
  public final RecordAnimationView waveLayoutSVGA;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has already
   * checked for null.
   */
  private ActionPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionPanelLayout,
      @NonNull ImageView actionPanelLeft, @NonNull PlayView actionPanelListen,
      @NonNull PlayView actionPanelListenSpeed, @NonNull ImageView actionPanelRight,
      @NonNull ImageView actionPanelSpeak, @NonNull ImageView actionPanelWrite,
      @NonNull TextView messageView, @NonNull RelativeLayout recordingPanel,
      @NonNull ScoreLayout scoreLayout, @NonNull RecordAnimationView waveLayoutSVGA) {
    this.rootView = rootView;
    this.actionPanelLayout = actionPanelLayout;
    this.actionPanelLeft = actionPanelLeft;
    this.actionPanelListen = actionPanelListen;
    this.actionPanelListenSpeed = actionPanelListenSpeed;
    this.actionPanelRight = actionPanelRight;
    this.actionPanelSpeak = actionPanelSpeak;
    this.actionPanelWrite = actionPanelWrite;
    this.messageView = messageView;
    this.recordingPanel = recordingPanel;
    this.scoreLayout = scoreLayout;
    this.waveLayoutSVGA = waveLayoutSVGA;
  }

  /**
   * Returns the root typed as RelativeLayout rather than plain View, so callers can use it as that
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false keeps the
    // returned view as the inflated root instead of parent, and attachment is then done by hand
    // below.
    View root = inflater.inflate(R.layout.action_pannel, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. For example, if actionPanelLayout and
    // actionPanelLeft are found but actionPanelListen is not, break leaves id at
    // R.id.actionPanelListen, and the remaining eight views are never searched.
    missingId: {
      id = R.id.actionPanelLayout;
      LinearLayout actionPanelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelLayout == null) {
        break missingId;
      }

      id = R.id.actionPanelLeft;
      ImageView actionPanelLeft = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelLeft == null) {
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

      id = R.id.actionPanelRight;
      ImageView actionPanelRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelRight == null) {
        break missingId;
      }

      id = R.id.actionPanelSpeak;
      ImageView actionPanelSpeak = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelSpeak == null) {
        break missingId;
      }

      id = R.id.actionPanelWrite;
      ImageView actionPanelWrite = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPanelWrite == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (messageView == null) {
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

      id = R.id.waveLayoutSVGA;
      RecordAnimationView waveLayoutSVGA = (RecordAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (waveLayoutSVGA == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast fails with ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ActionPanelBinding((RelativeLayout) rootView, actionPanelLayout, actionPanelLeft,
          actionPanelListen, actionPanelListenSpeed, actionPanelRight, actionPanelSpeak,
          actionPanelWrite, messageView, recordingPanel, scoreLayout, waveLayoutSVGA);
    }
    // Turns the id left by the failed lookup into its resource name, so the message names the
    // missing view (id/actionPanelListen in the example above) rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
