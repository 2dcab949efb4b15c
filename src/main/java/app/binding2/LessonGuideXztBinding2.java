/*
 * Binds the layout_lesson_guide_xzt_new layout, whose root is a FrameLayout rather than a
 * LinearLayout, so getRoot() returns FrameLayout. inflate builds the tree and passes it to bind.
 * bind resolves eleven children by id in a fixed order and throws on the first one that is absent.
 * The fields mix platform widgets with library and app view classes, such as LottieAnimationView
 * and PlayViewPDT. Each cast in bind must match the class the XML puts under that id, or it throws
 * ClassCastException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewPDT;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideXztBinding2 implements ViewBinding {
  /**
   * Unlike the bindings whose root doubles as a public field, this root is not stored in any
   * public field; only getRoot() exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final ImageView guideXZTAvatarView;

  @NonNull
  public final TextView guideXZTMessageView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout itemBottomLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final PlayViewPDT play;

  /**
   * Kept as a plain View, so bind applies no cast, and any view class under this id is accepted.
   */
  @NonNull
  public final View submitNewHeightView;

  /**
   * Held as a LottieAnimationView, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView successSvgaImageView;

  @NonNull
  public final TextView textView;

  /**
   * Arguments follow the order in which bind resolves them. guideXZTMessageView, pinyinView and
   * textView are all TextView, so a swapped argument would compile and put views into the wrong
   * fields.
   */
  private LessonGuideXztBinding2(@NonNull FrameLayout rootView, @NonNull BtnView continueView,
      @NonNull ImageView guideXZTAvatarView, @NonNull TextView guideXZTMessageView,
      @NonNull RoundedImageView image, @NonNull LinearLayout itemBottomLayout,
      @NonNull LinearLayout itemLayout, @NonNull TextView pinyinView, @NonNull PlayViewPDT play,
      @NonNull View submitNewHeightView, @NonNull LottieAnimationView successSvgaImageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.guideXZTAvatarView = guideXZTAvatarView;
    this.guideXZTMessageView = guideXZTMessageView;
    this.image = image;
    this.itemBottomLayout = itemBottomLayout;
    this.itemLayout = itemLayout;
    this.pinyinView = pinyinView;
    this.play = play;
    this.submitNewHeightView = submitNewHeightView;
    this.successSvgaImageView = successSvgaImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideXztBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideXztBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself, which is what bind expects. parent is
    // still passed so layout params are generated for the root.
    View root = inflater.inflate(R.layout.layout_lesson_guide_xzt_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, and this is checked only by the cast in the return, after all
   * eleven children are found.
   */
  @NonNull
  public static LessonGuideXztBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.guideXZTAvatarView;
      ImageView guideXZTAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (guideXZTAvatarView == null) {
        break missingId;
      }

      id = R.id.guideXZTMessageView;
      TextView guideXZTMessageView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideXZTMessageView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemBottomLayout;
      LinearLayout itemBottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemBottomLayout == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      // The lookup uses R.id.play, and the field takes the same name as the id.
      id = R.id.play;
      PlayViewPDT play = (PlayViewPDT) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.submitNewHeightView;
      View submitNewHeightView = ViewBindings.findChildViewById(id, rootView);
      if (submitNewHeightView == null) {
        break missingId;
      }

      id = R.id.successSvgaImageView;
      LottieAnimationView successSvgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (successSvgaImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      return new LessonGuideXztBinding2((FrameLayout) rootView, continueView, guideXZTAvatarView,
          guideXZTMessageView, image, itemBottomLayout, itemLayout, pinyinView, play,
          submitNewHeightView, successSvgaImageView, textView);
    }
    // Example: if both image and play are missing, image is checked first, so only R.id.image is
    // named and play is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
