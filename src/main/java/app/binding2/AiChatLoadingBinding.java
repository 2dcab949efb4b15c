/*
 * Wraps the views of the ai_chat_loading_view2 layout in typed final fields so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID and builds the object, or throws if one is absent. getRoot returns the
 * top LinearLayout, which is also exposed as aiChatLoadingView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiChatLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final LinearLayout aiChatLoadingView;

  @NonNull
  public final TextView aiContentView;

  @NonNull
  public final LottieAnimationView aiLoadingView;

  @NonNull
  public final CircleImageView loadingAvatarView;

  @NonNull
  public final ImageView retryIcon;

  private AiChatLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aiChatLoadingView, @NonNull TextView aiContentView,
      @NonNull LottieAnimationView aiLoadingView, @NonNull CircleImageView loadingAvatarView,
      @NonNull ImageView retryIcon) {
    this.rootView = rootView;
    this.aiChatLoadingView = aiChatLoadingView;
    this.aiContentView = aiContentView;
    this.aiLoadingView = aiLoadingView;
    this.loadingAvatarView = loadingAvatarView;
    this.retryIcon = retryIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so the parent only supplies layout
    // parameters; attachToParent true with a null parent fails with a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.ai_chat_loading_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the first missing
    // view. Example: if aiLoadingView is found but loadingAvatarView is not, id is
    // R.id.loadingAvatarView and retryIcon is never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout aiChatLoadingView = (LinearLayout) rootView;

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

      return new AiChatLoadingBinding((LinearLayout) rootView, aiChatLoadingView, aiContentView,
          aiLoadingView, loadingAvatarView, retryIcon);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
