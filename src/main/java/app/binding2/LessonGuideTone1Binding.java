/*
 * Binds the layout_lesson_guide_tone1 layout: a RelativeLayout root and nine required children.
 * Among them are three RelativeLayout fields paired by prefix with text views: finalLayout and
 * finalView, initialLayout and initialView, toneLayout and toneView. The inflate overloads and
 * direct calls to bind all build the binding through bind. bind resolves every child before the
 * private constructor runs, so every child field refers to a view the lookup returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;
import app.util2.ViewBindings;

public final class LessonGuideTone1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final RelativeLayout finalLayout;

  @NonNull
  public final TextView finalView;

  @NonNull
  public final RelativeLayout initialLayout;

  @NonNull
  public final TextView initialView;

  @NonNull
  public final ImageView pinyinImageView;

  @NonNull
  public final RelativeLayout toneLayout;

  @NonNull
  public final TextView toneView;

  /**
   * Private: bind is the only caller, and it passes only views already checked against null.
   */
  private LessonGuideTone1Binding(@NonNull RelativeLayout rootView, @NonNull TextView contentView,
      @NonNull BtnView continueView, @NonNull RelativeLayout finalLayout,
      @NonNull TextView finalView, @NonNull RelativeLayout initialLayout,
      @NonNull TextView initialView, @NonNull ImageView pinyinImageView,
      @NonNull RelativeLayout toneLayout, @NonNull TextView toneView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.continueView = continueView;
    this.finalLayout = finalLayout;
    this.finalView = finalView;
    this.initialLayout = initialLayout;
    this.initialView = initialView;
    this.pinyinImageView = pinyinImageView;
    this.toneLayout = toneLayout;
    this.toneView = toneView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is left detached.
   */
  @NonNull
  public static LessonGuideTone1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideTone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off; the parent, if given, only shapes the root's layout params. The
    // addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_lesson_guide_tone1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideTone1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Children are looked up in the same order as the constructor's parameters, and the block
    // exits at the first null. With both finalView and toneView absent, the error names finalView.
    // A view found with an unexpected class throws ClassCastException at its cast rather than the
    // NullPointerException below.
    missingId: {
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.finalLayout;
      RelativeLayout finalLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (finalLayout == null) {
        break missingId;
      }

      id = R.id.finalView;
      TextView finalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (finalView == null) {
        break missingId;
      }

      id = R.id.initialLayout;
      RelativeLayout initialLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (initialLayout == null) {
        break missingId;
      }

      id = R.id.initialView;
      TextView initialView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (initialView == null) {
        break missingId;
      }

      id = R.id.pinyinImageView;
      ImageView pinyinImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinImageView == null) {
        break missingId;
      }

      id = R.id.toneLayout;
      RelativeLayout toneLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.toneView;
      TextView toneView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (toneView == null) {
        break missingId;
      }

      return new LessonGuideTone1Binding((RelativeLayout) rootView, contentView, continueView,
          finalLayout, finalView, initialLayout, initialView, pinyinImageView, toneLayout, toneView);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package-qualified name for the message, for example a name ending in id/toneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
