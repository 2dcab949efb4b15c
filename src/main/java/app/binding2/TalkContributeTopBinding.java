/*
 * Binds the adapter_talk_contribute_top layout, a LinearLayout root with 24 child views in three
 * numbered slots, Top1 to Top3. Each slot has the same eight parts: a layout, an avatar, a name, a
 * number text, a medal view, a Lottie animation view, a nationality image and a VIP image. bind
 * looks up all 24 by id, grouped by kind and then by slot, and throws naming the first id missing;
 * the inflate overloads only create the tree and pass it to bind. No state exists beyond the final
 * fields, set once in the constructor.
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

public final class TalkContributeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in triples, one per slot; the digit in each name matches the digit in the id bind
   * looks up for it.
   */
  @NonNull
  public final TextView allNumberTop1View;

  @NonNull
  public final TextView allNumberTop2View;

  @NonNull
  public final TextView allNumberTop3View;

  /**
   * Avatar and nationality views share the CircleImageView type, so if the layout swapped their
   * ids the casts in bind would still pass and the wrong view would land in each field.
   */
  @NonNull
  public final CircleImageView avatarTop1;

  @NonNull
  public final CircleImageView avatarTop2;

  @NonNull
  public final CircleImageView avatarTop3;

  /**
   * bind only finds these Lottie views; it starts no animation and sets no composition on them.
   */
  @NonNull
  public final LottieAnimationView chao1View;

  @NonNull
  public final LottieAnimationView chao2View;

  @NonNull
  public final LottieAnimationView chao3View;

  @NonNull
  public final LinearLayout contributeTop1Layout;

  @NonNull
  public final LinearLayout contributeTop2Layout;

  @NonNull
  public final LinearLayout contributeTop3Layout;

  /**
   * MedalView is cast directly, so the layout must declare these ids with MedalView or a subclass.
   */
  @NonNull
  public final MedalView medalViewTop1;

  @NonNull
  public final MedalView medalViewTop2;

  @NonNull
  public final MedalView medalViewTop3;

  @NonNull
  public final TextView nameTop1;

  @NonNull
  public final TextView nameTop2;

  @NonNull
  public final TextView nameTop3;

  @NonNull
  public final CircleImageView nationalityTop1;

  @NonNull
  public final CircleImageView nationalityTop2;

  @NonNull
  public final CircleImageView nationalityTop3;

  /**
   * Plain ImageView is the widest type cast in bind, so any ImageView subclass in the layout
   * passes these casts.
   */
  @NonNull
  public final ImageView vipTop1;

  @NonNull
  public final ImageView vipTop2;

  @NonNull
  public final ImageView vipTop3;

  /**
   * Takes 25 positional arguments in field order, with runs of the same type side by side;
   * swapping, say, nameTop1 and nameTop2 at the call would compile and silently mislabel the
   * slots.
   */
  private TalkContributeTopBinding(@NonNull LinearLayout rootView, @NonNull TextView allNumberTop1View,
      @NonNull TextView allNumberTop2View, @NonNull TextView allNumberTop3View,
      @NonNull CircleImageView avatarTop1, @NonNull CircleImageView avatarTop2,
      @NonNull CircleImageView avatarTop3, @NonNull LottieAnimationView chao1View,
      @NonNull LottieAnimationView chao2View, @NonNull LottieAnimationView chao3View,
      @NonNull LinearLayout contributeTop1Layout, @NonNull LinearLayout contributeTop2Layout,
      @NonNull LinearLayout contributeTop3Layout, @NonNull MedalView medalViewTop1,
      @NonNull MedalView medalViewTop2, @NonNull MedalView medalViewTop3,
      @NonNull TextView nameTop1, @NonNull TextView nameTop2, @NonNull TextView nameTop3,
      @NonNull CircleImageView nationalityTop1, @NonNull CircleImageView nationalityTop2,
      @NonNull CircleImageView nationalityTop3, @NonNull ImageView vipTop1,
      @NonNull ImageView vipTop2, @NonNull ImageView vipTop3) {
    this.rootView = rootView;
    this.allNumberTop1View = allNumberTop1View;
    this.allNumberTop2View = allNumberTop2View;
    this.allNumberTop3View = allNumberTop3View;
    this.avatarTop1 = avatarTop1;
    this.avatarTop2 = avatarTop2;
    this.avatarTop3 = avatarTop3;
    this.chao1View = chao1View;
    this.chao2View = chao2View;
    this.chao3View = chao3View;
    this.contributeTop1Layout = contributeTop1Layout;
    this.contributeTop2Layout = contributeTop2Layout;
    this.contributeTop3Layout = contributeTop3Layout;
    this.medalViewTop1 = medalViewTop1;
    this.medalViewTop2 = medalViewTop2;
    this.medalViewTop3 = medalViewTop3;
    this.nameTop1 = nameTop1;
    this.nameTop2 = nameTop2;
    this.nameTop3 = nameTop3;
    this.nationalityTop1 = nationalityTop1;
    this.nationalityTop2 = nationalityTop2;
    this.nationalityTop3 = nationalityTop3;
    this.vipTop1 = vipTop1;
    this.vipTop2 = vipTop2;
    this.vipTop3 = vipTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkContributeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkContributeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent kept only for layout params; the manual addView below
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_talk_contribute_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkContributeTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups go kind by kind, each kind through slots 1 to 3: number texts, avatars, Lottie
      // views, slot layouts, medals, names, nationality images, VIP images.
      id = R.id.allNumberTop1View;
      TextView allNumberTop1View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (allNumberTop1View == null) {
        break missingId;
      }

      id = R.id.allNumberTop2View;
      TextView allNumberTop2View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (allNumberTop2View == null) {
        break missingId;
      }

      id = R.id.allNumberTop3View;
      TextView allNumberTop3View = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (allNumberTop3View == null) {
        break missingId;
      }

      id = R.id.avatarTop1;
      // Avatars come after all three number texts, so a missing avatarTop1 is reported only if
      // every allNumber view was found.
      CircleImageView avatarTop1 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarTop1 == null) {
        break missingId;
      }

      id = R.id.avatarTop2;
      CircleImageView avatarTop2 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarTop2 == null) {
        break missingId;
      }

      id = R.id.avatarTop3;
      CircleImageView avatarTop3 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarTop3 == null) {
        break missingId;
      }

      id = R.id.chao1View;
      // A view under this id that is not a LottieAnimationView throws ClassCastException before
      // the null check can report it.
      LottieAnimationView chao1View = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chao1View == null) {
        break missingId;
      }

      id = R.id.chao2View;
      LottieAnimationView chao2View = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chao2View == null) {
        break missingId;
      }

      id = R.id.chao3View;
      LottieAnimationView chao3View = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (chao3View == null) {
        break missingId;
      }

      id = R.id.contributeTop1Layout;
      // The slot layouts are searched for like other children; only the root is taken directly
      // from the argument.
      LinearLayout contributeTop1Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contributeTop1Layout == null) {
        break missingId;
      }

      id = R.id.contributeTop2Layout;
      LinearLayout contributeTop2Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contributeTop2Layout == null) {
        break missingId;
      }

      id = R.id.contributeTop3Layout;
      LinearLayout contributeTop3Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contributeTop3Layout == null) {
        break missingId;
      }

      id = R.id.medalViewTop1;
      MedalView medalViewTop1 = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalViewTop1 == null) {
        break missingId;
      }

      id = R.id.medalViewTop2;
      MedalView medalViewTop2 = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalViewTop2 == null) {
        break missingId;
      }

      id = R.id.medalViewTop3;
      MedalView medalViewTop3 = (MedalView) ViewBindings.findChildViewById(id, rootView);
      if (medalViewTop3 == null) {
        break missingId;
      }

      id = R.id.nameTop1;
      // Names come after the medals, so with nameTop1 and medalViewTop3 both missing, the error
      // names medalViewTop3.
      TextView nameTop1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameTop1 == null) {
        break missingId;
      }

      id = R.id.nameTop2;
      TextView nameTop2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameTop2 == null) {
        break missingId;
      }

      id = R.id.nameTop3;
      TextView nameTop3 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (nameTop3 == null) {
        break missingId;
      }

      id = R.id.nationalityTop1;
      // Same cast type as the avatars, so only the id, not the class, separates a nationality view
      // from an avatar here.
      CircleImageView nationalityTop1 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityTop1 == null) {
        break missingId;
      }

      id = R.id.nationalityTop2;
      CircleImageView nationalityTop2 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityTop2 == null) {
        break missingId;
      }

      id = R.id.nationalityTop3;
      CircleImageView nationalityTop3 = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (nationalityTop3 == null) {
        break missingId;
      }

      id = R.id.vipTop1;
      ImageView vipTop1 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTop1 == null) {
        break missingId;
      }

      id = R.id.vipTop2;
      ImageView vipTop2 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTop2 == null) {
        break missingId;
      }

      // The last of 24 lookups; passing this null check is the only route to the return below.
      id = R.id.vipTop3;
      ImageView vipTop3 = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTop3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type throws
      // ClassCastException rather than a missing-view error, and only when all 24 children exist.
      return new TalkContributeTopBinding((LinearLayout) rootView, allNumberTop1View,
          allNumberTop2View, allNumberTop3View, avatarTop1, avatarTop2, avatarTop3, chao1View,
          chao2View, chao3View, contributeTop1Layout, contributeTop2Layout, contributeTop3Layout,
          medalViewTop1, medalViewTop2, medalViewTop3, nameTop1, nameTop2, nameTop3, nationalityTop1,
          nationalityTop2, nationalityTop3, vipTop1, vipTop2, vipTop3);
    }
    // Example: with vipTop2 and nameTop3 both missing, nameTop3 is checked first and breaks out,
    // so id is R.id.nameTop3 and vipTop2 goes unreported until nameTop3 is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
