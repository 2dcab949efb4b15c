/*
 * Binds the layout_study_item layout: a FrameLayout root with fifteen required children, among
 * them two PlayViewItem players, a LottieAnimationView, a VideoView, image views and text views.
 * inflate inflates without attaching, optionally adds the root to the parent and passes it to
 * bind. bind looks up every child by id in the order the fields are declared and stops at the
 * first null, reporting that id in a NullPointerException. When all fifteen exist, it calls the
 * private constructor, and every field is final afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.view.VideoView;

import app.util2.ViewBindings;

public final class StudyItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  /**
   * audioPlayView and userPlayView share the PlayViewItem type but come from different ids.
   * Swapping them in a caller would still compile yet drive the wrong view.
   */
  public final PlayViewItem audioPlayView;

  public final CircleImageView avatar;

  public final RelativeLayout bottomLayout;

  /**
   * Typed only as View because bind does not cast it; callers needing a specific subtype must cast
   * it themselves.
   */
  public final View clickItemView;

  public final LinearLayout flowBlurryLayout;

  public final RecyclerFlowLayout flowLayout;

  public final RoundedImageView image;

  public final TextView nickNameView;

  public final LinearLayout roleLayout;

  public final TextView scoreHintView;

  public final TextView scoreView;

  public final FontTextView subContentView;

  public final PlayViewItem userPlayView;

  public final VideoView videoView;

  /**
   * Private and positional: the sixteen arguments must stay in the same order as in the bind call.
   * Otherwise same-typed views, such as the two PlayViewItems or the TextViews, could land in the
   * wrong fields without a compile error.
   */
  private StudyItemBinding(FrameLayout rootView, LottieAnimationView animationView,
      PlayViewItem audioPlayView, CircleImageView avatar, RelativeLayout bottomLayout,
      View clickItemView, LinearLayout flowBlurryLayout, RecyclerFlowLayout flowLayout,
      RoundedImageView image, TextView nickNameView, LinearLayout roleLayout,
      TextView scoreHintView, TextView scoreView, FontTextView subContentView,
      PlayViewItem userPlayView, VideoView videoView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.audioPlayView = audioPlayView;
    this.avatar = avatar;
    this.bottomLayout = bottomLayout;
    this.clickItemView = clickItemView;
    this.flowBlurryLayout = flowBlurryLayout;
    this.flowLayout = flowLayout;
    this.image = image;
    this.nickNameView = nickNameView;
    this.roleLayout = roleLayout;
    this.scoreHintView = scoreHintView;
    this.scoreView = scoreView;
    this.subContentView = subContentView;
    this.userPlayView = userPlayView;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // the root is added explicitly, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_study_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labeled block lets every failed lookup jump to one reporting path with id still set. For
    // example, if scoreHintView is missing, the first ten lookups succeed, id is
    // R.id.scoreHintView at the break, and the last four views are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.audioPlayView;
      PlayViewItem audioPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (audioPlayView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.clickItemView;
      // No cast here, so a view of any type under this id is accepted.
      View clickItemView = ViewBindings.findChildViewById(id, rootView);
      if (clickItemView == null) {
        break missingId;
      }

      id = R.id.flowBlurryLayout;
      LinearLayout flowBlurryLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (flowBlurryLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      RecyclerFlowLayout flowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.roleLayout;
      LinearLayout roleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.scoreHintView;
      TextView scoreHintView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreHintView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      TextView scoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.subContentView;
      FontTextView subContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (subContentView == null) {
        break missingId;
      }

      id = R.id.userPlayView;
      PlayViewItem userPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (userPlayView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new StudyItemBinding((FrameLayout) rootView, animationView, audioPlayView, avatar,
          bottomLayout, clickItemView, flowBlurryLayout, flowLayout, image, nickNameView,
          roleLayout, scoreHintView, scoreView, subContentView, userPlayView, videoView);
    }
    // Only reachable through a break; getResourceName converts the stored id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
