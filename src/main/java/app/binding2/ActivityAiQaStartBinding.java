/*
 * Connects the views of the activity_ai_qa_start layout to typed final fields, so callers can
 * reach them without repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind, and both paths end in bind. bind
 * looks up every required child id in a fixed order and builds the object only when all of them
 * are found. The included top bar gets its own nested binding, and a missing id ends in an
 * exception that names the id rather than in a half-filled object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class ActivityAiQaStartBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to FrameLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView aiQaBetaView;

  @NonNull
  public final View aiQaContentAlphaView;

  @NonNull
  public final BtnView aiQaContinueView;

  @NonNull
  public final SCTextView aiQaDescriptionView;

  @NonNull
  public final SCTextView aiQaNameView;

  @NonNull
  public final View aiQaPlayerAlphaView;

  @NonNull
  public final PlayerView aiQaPlayerView;

  @NonNull
  public final BtnView aiQaStartView;

  @NonNull
  public final SCTextView aiQaTitleView;

  @NonNull
  public final LinearLayout aiQaTopContent;

  @NonNull
  public final RecyclerFlowLayout aiQaTopFlowLayout;

  @NonNull
  public final SCTextView aiQaTopTrView;

  @NonNull
  public final SCTextView currentLevelView;

  @NonNull
  public final SCTextView freeNumView;

  @NonNull
  public final LinearLayout levelLayout;

  /**
   * A nested binding that TopBarDarkBinding.bind builds from the view found under topBarLayout, so
   * the top bar's children are reached through this field rather than as raw views here.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  @NonNull
  public final RelativeLayout updateChaoView;

  private ActivityAiQaStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView aiQaBetaView,
      @NonNull View aiQaContentAlphaView, @NonNull BtnView aiQaContinueView,
      @NonNull SCTextView aiQaDescriptionView, @NonNull SCTextView aiQaNameView,
      @NonNull View aiQaPlayerAlphaView, @NonNull PlayerView aiQaPlayerView,
      @NonNull BtnView aiQaStartView, @NonNull SCTextView aiQaTitleView,
      @NonNull LinearLayout aiQaTopContent, @NonNull RecyclerFlowLayout aiQaTopFlowLayout,
      @NonNull SCTextView aiQaTopTrView, @NonNull SCTextView currentLevelView,
      @NonNull SCTextView freeNumView, @NonNull LinearLayout levelLayout,
      @NonNull TopBarDarkBinding topBarLayout, @NonNull RelativeLayout updateChaoView) {
    this.rootView = rootView;
    this.aiQaBetaView = aiQaBetaView;
    this.aiQaContentAlphaView = aiQaContentAlphaView;
    this.aiQaContinueView = aiQaContinueView;
    this.aiQaDescriptionView = aiQaDescriptionView;
    this.aiQaNameView = aiQaNameView;
    this.aiQaPlayerAlphaView = aiQaPlayerAlphaView;
    this.aiQaPlayerView = aiQaPlayerView;
    this.aiQaStartView = aiQaStartView;
    this.aiQaTitleView = aiQaTitleView;
    this.aiQaTopContent = aiQaTopContent;
    this.aiQaTopFlowLayout = aiQaTopFlowLayout;
    this.aiQaTopTrView = aiQaTopTrView;
    this.currentLevelView = currentLevelView;
    this.freeNumView = freeNumView;
    this.levelLayout = levelLayout;
    this.topBarLayout = topBarLayout;
    this.updateChaoView = updateChaoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere, so the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityAiQaStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiQaStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, even when a parent is given: the parent only builds
    // the root's layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ai_qa_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiQaStartBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor call and falls
    // through to the throw; the first missing id in this order, starting with aiQaBetaView, is the
    // one reported.
    missingId: {
      // If a view of another class sits under this id, the cast throws ClassCastException before
      // the null check is reached.
      ImageView aiQaBetaView = (ImageView) ViewBindings.findChildViewById(id = R.id.aiQaBetaView, rootView);
      if (aiQaBetaView == null) {
        break missingId;
      }

      // This view and aiQaPlayerAlphaView are kept as plain View, so no cast can fail for them.
      View aiQaContentAlphaView = ViewBindings.findChildViewById(id = R.id.aiQaContentAlphaView, rootView);
      if (aiQaContentAlphaView == null) {
        break missingId;
      }

      BtnView aiQaContinueView = (BtnView) ViewBindings.findChildViewById(id = R.id.aiQaContinueView, rootView);
      if (aiQaContinueView == null) {
        break missingId;
      }

      SCTextView aiQaDescriptionView = (SCTextView) ViewBindings.findChildViewById(id = R.id.aiQaDescriptionView, rootView);
      if (aiQaDescriptionView == null) {
        break missingId;
      }

      SCTextView aiQaNameView = (SCTextView) ViewBindings.findChildViewById(id = R.id.aiQaNameView, rootView);
      if (aiQaNameView == null) {
        break missingId;
      }

      View aiQaPlayerAlphaView = ViewBindings.findChildViewById(id = R.id.aiQaPlayerAlphaView, rootView);
      if (aiQaPlayerAlphaView == null) {
        break missingId;
      }

      PlayerView aiQaPlayerView = (PlayerView) ViewBindings.findChildViewById(id = R.id.aiQaPlayerView, rootView);
      if (aiQaPlayerView == null) {
        break missingId;
      }

      BtnView aiQaStartView = (BtnView) ViewBindings.findChildViewById(id = R.id.aiQaStartView, rootView);
      if (aiQaStartView == null) {
        break missingId;
      }

      SCTextView aiQaTitleView = (SCTextView) ViewBindings.findChildViewById(id = R.id.aiQaTitleView, rootView);
      if (aiQaTitleView == null) {
        break missingId;
      }

      LinearLayout aiQaTopContent = (LinearLayout) ViewBindings.findChildViewById(id = R.id.aiQaTopContent, rootView);
      if (aiQaTopContent == null) {
        break missingId;
      }

      RecyclerFlowLayout aiQaTopFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id = R.id.aiQaTopFlowLayout, rootView);
      if (aiQaTopFlowLayout == null) {
        break missingId;
      }

      SCTextView aiQaTopTrView = (SCTextView) ViewBindings.findChildViewById(id = R.id.aiQaTopTrView, rootView);
      if (aiQaTopTrView == null) {
        break missingId;
      }

      SCTextView currentLevelView = (SCTextView) ViewBindings.findChildViewById(id = R.id.currentLevelView, rootView);
      if (currentLevelView == null) {
        break missingId;
      }

      SCTextView freeNumView = (SCTextView) ViewBindings.findChildViewById(id = R.id.freeNumView, rootView);
      if (freeNumView == null) {
        break missingId;
      }

      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id = R.id.levelLayout, rootView);
      if (levelLayout == null) {
        break missingId;
      }

      View topBarLayout = ViewBindings.findChildViewById(id = R.id.topBarLayout, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before the last lookup,
      // so any exception TopBarDarkBinding.bind throws surfaces before updateChaoView is checked.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      RelativeLayout updateChaoView = (RelativeLayout) ViewBindings.findChildViewById(id = R.id.updateChaoView, rootView);
      if (updateChaoView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the root cast here is the last step that
      // can still fail.
      return new ActivityAiQaStartBinding((FrameLayout) rootView, aiQaBetaView,
          aiQaContentAlphaView, aiQaContinueView, aiQaDescriptionView, aiQaNameView,
          aiQaPlayerAlphaView, aiQaPlayerView, aiQaStartView, aiQaTitleView, aiQaTopContent,
          aiQaTopFlowLayout, aiQaTopTrView, currentLevelView, freeNumView, levelLayout,
          binding_topBarLayout, updateChaoView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view entry; an id the resources do not know would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
