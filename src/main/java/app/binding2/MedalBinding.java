/*
 * Gives typed access to the activity_medal layout. inflate builds the tree and passes its root to
 * bind, which looks up six child views and the topBarLayout child by id. It wraps that child in
 * its own TopBarDarkBinding and only then calls the private constructor. The first absent id stops
 * bind with a NullPointerException naming it, so every instance holds all seven references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;

import app.util2.ViewBindings;

public final class MedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView medalAvatarView;

  @NonNull
  public final MedalView medalLayout;

  @NonNull
  public final TextView medalNameView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final SwipeRefreshLayout medalRefreshLayout;

  @NonNull
  public final ImageView medalTopBgView;

  /**
   * Holds a nested binding built from the view found under R.id.topBarLayout, not that View
   * itself.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private MedalBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView medalAvatarView,
      @NonNull MedalView medalLayout, @NonNull TextView medalNameView,
      @NonNull RecyclerView medalRecyclerView, @NonNull SwipeRefreshLayout medalRefreshLayout,
      @NonNull ImageView medalTopBgView, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.medalAvatarView = medalAvatarView;
    this.medalLayout = medalLayout;
    this.medalNameView = medalNameView;
    this.medalRecyclerView = medalRecyclerView;
    this.medalRefreshLayout = medalRefreshLayout;
    this.medalTopBgView = medalTopBgView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root. parent, if given, only
    // supplies layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.medalAvatarView;
      CircleImageView medalAvatarView = ViewBindings.findChildViewById(id, rootView);
      if (medalAvatarView == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      MedalView medalLayout = ViewBindings.findChildViewById(id, rootView);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalNameView;
      TextView medalNameView = ViewBindings.findChildViewById(id, rootView);
      if (medalNameView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(id, rootView);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.medalRefreshLayout;
      SwipeRefreshLayout medalRefreshLayout = ViewBindings.findChildViewById(id, rootView);
      if (medalRefreshLayout == null) {
        break missingId;
      }

      id = R.id.medalTopBgView;
      ImageView medalTopBgView = ViewBindings.findChildViewById(id, rootView);
      if (medalTopBgView == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed on to TopBarDarkBinding.bind; the null
      // check here catches a missing include before that call.
      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after all seven lookups pass. Anything TopBarDarkBinding.bind throws propagates
      // straight out and bypasses the missing-id message below.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Casting assumes the layout's root is a FrameLayout; another root class throws
      // ClassCastException here.
      return new MedalBinding((FrameLayout) rootView, medalAvatarView, medalLayout, medalNameView,
          medalRecyclerView, medalRefreshLayout, medalTopBgView, binding_topBarLayout);
    }
    // id still holds the failing lookup's id. For example, it is R.id.medalNameView if the avatar
    // and layout views were found but the name view was not. getResourceName turns it into
    // readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
