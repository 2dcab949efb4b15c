/*
 * Builds a typed holder for the views of the activity_me_start layout: a RelativeLayout root with
 * seven required children. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated root to bind. Both paths end in bind, which looks up each child by
 * id and only then calls the private constructor. The public fields are final and set once, so a
 * binding keeps the exact views found at bind time. A layout lacking any of the seven ids makes
 * bind throw instead of returning a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class ActivityMeStartBinding implements ViewBinding {
  /**
   * Root view as passed to bind, kept private and exposed through getRoot with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView introView;

  @NonNull
  public final TextView lang;

  @NonNull
  public final LinearLayout langLayout;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final BtnView startStudyNow;

  /**
   * Typed as LottieAnimationView, so bind fails with a ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final LottieAnimationView svgaImageView;

  private ActivityMeStartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView introView, @NonNull TextView lang,
      @NonNull LinearLayout langLayout, @NonNull TextView registerView,
      @NonNull BtnView startStudyNow, @NonNull LottieAnimationView svgaImageView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.introView = introView;
    this.lang = lang;
    this.langLayout = langLayout;
    this.registerView = registerView;
    this.startStudyNow = startStudyNow;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes from the XML, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that parent only supplies layout parameters for the
    // root and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_me_start, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.introView;
      TextView introView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (introView == null) {
        break missingId;
      }

      id = R.id.lang;
      TextView lang = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lang == null) {
        break missingId;
      }

      id = R.id.langLayout;
      LinearLayout langLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.registerView;
      TextView registerView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.startStudyNow;
      BtnView startStudyNow = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (startStudyNow == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      LottieAnimationView svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails if the layout's root is not
      // a RelativeLayout.
      return new ActivityMeStartBinding((RelativeLayout) rootView, bottomLayout, introView, lang,
          langLayout, registerView, startStudyNow, svgaImageView);
    }
    // id still holds the id of the failed lookup. For example, if bottomLayout is found but
    // introView is not, the message ends with the resource name of introView and the later five
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
