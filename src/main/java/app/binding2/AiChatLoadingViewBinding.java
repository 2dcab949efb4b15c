package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AiChatLoadingViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, because bind passes the root for both
   * constructor arguments.
   */
  public final LinearLayout aiChatLoadingView;

  public final TextView aiContentView;

  public final LottieAnimationView aiLoadingView;

  public final CircleImageView loadingAvatarView;

  public final ImageView retryIcon;

  private AiChatLoadingViewBinding(LinearLayout rootView,
      LinearLayout aiChatLoadingView, TextView aiContentView,
      LottieAnimationView aiLoadingView, CircleImageView loadingAvatarView,
      ImageView retryIcon) {
    this.rootView = rootView;
    this.aiChatLoadingView = aiChatLoadingView;
    this.aiContentView = aiContentView;
    this.aiLoadingView = aiLoadingView;
    this.loadingAvatarView = loadingAvatarView;
    this.retryIcon = retryIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AiChatLoadingViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AiChatLoadingViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without attaching
    // the view. Attachment happens below, and only when requested.
    View root = inflater.inflate(R.layout.ai_chat_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AiChatLoadingViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The root layout itself is the loading view
      LinearLayout aiChatLoadingView = (LinearLayout) rootView;

      // This is the first assignment of id. If aiContentView is absent, the break leaves id equal
      // to R.id.aiContentView.
      id = R.id.aiContentView;
      TextView aiContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiContentView == null) {
        break missingId;
      }

      id = R.id.aiLoadingView;
      LottieAnimationView aiLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiLoadingView == null) {
        break missingId;
      }

      id = R.id.loadingAvatarView;
      CircleImageView loadingAvatarView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (loadingAvatarView == null) {
        break missingId;
      }

      id = R.id.retryIcon;
      ImageView retryIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (retryIcon == null) {
        break missingId;
      }

      return new AiChatLoadingViewBinding((LinearLayout) rootView, aiChatLoadingView, aiContentView,
          aiLoadingView, loadingAvatarView, retryIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
