/*
 * Binds the adapter_talk_contribute_group layout, rooted in a LinearLayout, to nine required child
 * views, including a MedalView, a LottieAnimationView and two CircleImageViews. inflate creates
 * the tree without attaching, optionally adds it to parent, and passes the root to bind. bind
 * finds and casts each child by id in field order and builds the instance only when all are
 * present. The first missing id is named in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import com.cylazo.medal.view.MedalView;
import app.util2.ViewBindings;

/**
 * Created only through bind, since the constructor is private; the fields are final and never
 * reassigned.
 */
public final class TalkContributeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumberView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LottieAnimationView chaoView;

  @NonNull
  public final MedalView medalView;

  @NonNull
  public final TextView name;

  /**
   * Shares the CircleImageView type with avatar, so the two are told apart only by parameter
   * position in the constructor call.
   */
  @NonNull
  public final CircleImageView nationality;

  @NonNull
  public final ImageView numberIconView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final ImageView vip;

  private TalkContributeGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allNumberView, @NonNull CircleImageView avatar,
      @NonNull LottieAnimationView chaoView, @NonNull MedalView medalView, @NonNull TextView name,
      @NonNull CircleImageView nationality, @NonNull ImageView numberIconView,
      @NonNull TextView numberView, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.allNumberView = allNumberView;
    this.avatar = avatar;
    this.chaoView = chaoView;
    this.medalView = medalView;
    this.name = name;
    this.nationality = nationality;
    this.numberIconView = numberIconView;
    this.numberView = numberView;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkContributeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkContributeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, which bind relies on;
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.adapter_talk_contribute_group, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkContributeGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // For example, if medalView is missing, allNumberView, avatar and chaoView resolve, id is
    // R.id.medalView at the break, and the lookups for name through vip never run.
    missingId: {
      id = R.id.allNumberView;
      TextView allNumberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (allNumberView == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chaoView;
      LottieAnimationView chaoView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chaoView == null) {
        break missingId;
      }

      id = R.id.medalView;
      MedalView medalView = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.nationality;
      CircleImageView nationality = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.numberIconView;
      ImageView numberIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (numberIconView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // class throws ClassCastException here.
      return new TalkContributeGroupBinding((LinearLayout) rootView, allNumberView, avatar,
          chaoView, medalView, name, nationality, numberIconView, numberView, vip);
    }
    // Converts the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
