/*
 * Binds the adapter_talk_contribute layout: a LinearLayout root with eight required children,
 * including two CircleImageViews, a LottieAnimationView, a MedalView, three TextViews and an
 * ImageView. inflate creates the tree and passes it to bind. bind looks up the IDs one by one,
 * stops at the first that is missing, and otherwise builds the holder. After construction the
 * object does nothing but expose the references.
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
import com.cylazo.medal.view.MedalView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The private constructor means every instance comes out of bind with all eight views present.
 */
public final class TalkContributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allNumberView;

  /**
   * avatar and nationality share the type CircleImageView but are bound from different IDs, so
   * swapping their IDs in the layout would not be caught.
   */
  @NonNull
  public final CircleImageView avatar;

  /**
   * A Lottie animation view. bind only locates it and does not start or configure it.
   */
  @NonNull
  public final LottieAnimationView chaoView;

  @NonNull
  public final MedalView medalView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView nationality;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final ImageView vip;

  private TalkContributeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allNumberView, @NonNull CircleImageView avatar,
      @NonNull LottieAnimationView chaoView, @NonNull MedalView medalView, @NonNull TextView name,
      @NonNull CircleImageView nationality, @NonNull TextView numberView, @NonNull ImageView vip) {
    this.rootView = rootView;
    this.allNumberView = allNumberView;
    this.avatar = avatar;
    this.chaoView = chaoView;
    this.medalView = medalView;
    this.name = name;
    this.nationality = nationality;
    this.numberView = numberView;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkContributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkContributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_talk_contribute, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkContributeItemBinding bind(@NonNull View rootView) {
    // id is updated before each of the eight lookups, so after a break it names exactly the view
    // that was absent.
    int id;
    // Breaks out with id set to the first required view that is missing.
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
      // A view of another class under this ID makes the cast throw ClassCastException.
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

      id = R.id.numberView;
      TextView numberView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      // Example: if the first seven views are found and only vip is missing, seven lookups
      // succeed, id equals R.id.vip here, and the exception names that resource.
      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vip == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null.
      return new TalkContributeItemBinding((LinearLayout) rootView, allNumberView, avatar,
          chaoView, medalView, name, nationality, numberView, vip);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
