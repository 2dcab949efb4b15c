/*
 * Binds the layout R.layout.ai_chat_left_view to typed references for its seventeen required
 * children, so callers reach them as fields instead of repeating id lookups. Callers either
 * inflate the layout through one of the two inflate overloads or pass an existing view tree to
 * bind. Both paths end in bind, which resolves every child and only then calls the private
 * constructor. If any child cannot be found, no binding is produced and bind throws, naming the
 * missing id. All references are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout this is.
 */
public final class AiChatLeftBinding implements ViewBinding {
  /**
   * The top-level view of the tree; kept private and exposed only through getRoot, which narrows
   * the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView aiContentView;

  @NonNull
  public final LottieAnimationView aiLoadingView;

  @NonNull
  public final ImageView feedbackView;

  @NonNull
  public final CircleImageView leftAvatarView;

  @NonNull
  public final LinearLayout leftBtnLayout;

  @NonNull
  public final LinearLayout leftContentLayout;

  @NonNull
  public final ImageView leftContentRetryIcon;

  @NonNull
  public final FontTextView leftContentTrView;

  @NonNull
  public final FontTextView leftContentView;

  @NonNull
  public final RecyclerFlowLayout leftFlowContentView;

  @NonNull
  public final PlayViewItem leftPlaySpeedView;

  @NonNull
  public final PlayViewItem leftPlayView;

  @NonNull
  public final LottieAnimationView leftTrLoadingView;

  @NonNull
  public final ImageView leftTrView;

  @NonNull
  public final ImageView zan1View;

  @NonNull
  public final ImageView zan2View;

  @NonNull
  public final LinearLayout zanLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument was found in the tree; the constructor itself checks nothing.
   */
  private AiChatLeftBinding(@NonNull LinearLayout rootView, @NonNull FontTextView aiContentView,
      @NonNull LottieAnimationView aiLoadingView, @NonNull ImageView feedbackView,
      @NonNull CircleImageView leftAvatarView, @NonNull LinearLayout leftBtnLayout,
      @NonNull LinearLayout leftContentLayout, @NonNull ImageView leftContentRetryIcon,
      @NonNull FontTextView leftContentTrView, @NonNull FontTextView leftContentView,
      @NonNull RecyclerFlowLayout leftFlowContentView, @NonNull PlayViewItem leftPlaySpeedView,
      @NonNull PlayViewItem leftPlayView, @NonNull LottieAnimationView leftTrLoadingView,
      @NonNull ImageView leftTrView, @NonNull ImageView zan1View, @NonNull ImageView zan2View,
      @NonNull LinearLayout zanLayout) {
    // Stores references only; nothing here guards against null, so the @NonNull contract on every
    // field rests on the checks in bind.
    this.rootView = rootView;
    this.aiContentView = aiContentView;
    this.aiLoadingView = aiLoadingView;
    this.feedbackView = feedbackView;
    this.leftAvatarView = leftAvatarView;
    this.leftBtnLayout = leftBtnLayout;
    this.leftContentLayout = leftContentLayout;
    this.leftContentRetryIcon = leftContentRetryIcon;
    this.leftContentTrView = leftContentTrView;
    this.leftContentView = leftContentView;
    this.leftFlowContentView = leftFlowContentView;
    this.leftPlaySpeedView = leftPlaySpeedView;
    this.leftPlayView = leftPlayView;
    this.leftTrLoadingView = leftTrLoadingView;
    this.leftTrView = leftTrView;
    this.zan1View = zan1View;
    this.zan2View = zan2View;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root's
   * layout_* attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static AiChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // non-null parent still lets the inflater create matching LayoutParams for it.
    View root = inflater.inflate(R.layout.ai_chat_left_view, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatLeftBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below, with id
    // still holding the id that failed.
    missingId: {
      // Lookups run in alphabetical order of id name, and that order decides which id is reported:
      // if both leftPlayView and zanLayout are absent, bind stops at leftPlayView and never
      // reaches zanLayout.
      id = R.id.aiContentView;
      // A null result counts as missing; a child that has this id but is of another class makes
      // the cast throw ClassCastException instead of the missing-view exception.
      FontTextView aiContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiLoadingView;
      LottieAnimationView aiLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingView == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      ImageView feedbackView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.leftAvatarView;
      CircleImageView leftAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftAvatarView == null) {
        break missingId;
      }

      id = R.id.leftBtnLayout;
      LinearLayout leftBtnLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftBtnLayout == null) {
        break missingId;
      }

      id = R.id.leftContentLayout;
      LinearLayout leftContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftContentLayout == null) {
        break missingId;
      }

      id = R.id.leftContentRetryIcon;
      ImageView leftContentRetryIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentRetryIcon == null) {
        break missingId;
      }

      id = R.id.leftContentTrView;
      FontTextView leftContentTrView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentTrView == null) {
        break missingId;
      }

      id = R.id.leftContentView;
      FontTextView leftContentView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (leftContentView == null) {
        break missingId;
      }

      id = R.id.leftFlowContentView;
      RecyclerFlowLayout leftFlowContentView = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (leftFlowContentView == null) {
        break missingId;
      }

      id = R.id.leftPlaySpeedView;
      PlayViewItem leftPlaySpeedView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlaySpeedView == null) {
        break missingId;
      }

      id = R.id.leftPlayView;
      PlayViewItem leftPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (leftPlayView == null) {
        break missingId;
      }

      id = R.id.leftTrLoadingView;
      LottieAnimationView leftTrLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (leftTrLoadingView == null) {
        break missingId;
      }

      id = R.id.leftTrView;
      ImageView leftTrView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (leftTrView == null) {
        break missingId;
      }

      id = R.id.zan1View;
      ImageView zan1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan1View == null) {
        break missingId;
      }

      id = R.id.zan2View;
      ImageView zan2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (zan2View == null) {
        break missingId;
      }

      id = R.id.zanLayout;
      LinearLayout zanLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (zanLayout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast requires the supplied view
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new AiChatLeftBinding((LinearLayout) rootView, aiContentView, aiLoadingView,
          feedbackView, leftAvatarView, leftBtnLayout, leftContentLayout, leftContentRetryIcon,
          leftContentTrView, leftContentView, leftFlowContentView, leftPlaySpeedView, leftPlayView,
          leftTrLoadingView, leftTrView, zan1View, zan2View, zanLayout);
    }
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // names the id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
