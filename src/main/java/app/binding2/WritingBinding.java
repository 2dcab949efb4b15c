/*
 * Binds the layout_writing layout: a LinearLayout root with thirteen required children. Among them
 * are a TouchWebView, a HanziWritingBridgeView, an ExerciseBtnLayout, a ProgressBar, a
 * LottieAnimationView, several TextViews and several image views. inflate inflates the layout
 * unattached, optionally adds the root to the parent, then calls bind. bind searches each id in
 * declaration order and builds the object through the private constructor only if all thirteen are
 * found; the first missing one is named in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;
import com.cylazo.course.view.ExerciseBtnLayout;
import com.cylazo.view.TouchWebView;

import app.util2.ViewBindings;

public final class WritingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView classifyLabel;

  public final ExerciseBtnLayout exerciseBtnLayout;

  public final TextView pinyin;

  public final ProgressBar progress;

  public final TextView title;

  public final TextView tr;

  public final TouchWebView webView;

  public final TextView word;

  /**
   * Typed as HanziWritingBridgeView, so bind's cast fails if the layout declares a different view
   * class under R.id.writeComposeView.
   */
  public final HanziWritingBridgeView writeComposeView;

  public final ImageView writeHintView;

  public final ImageView writePlayView;

  public final ImageView writeStartView;

  public final LottieAnimationView writingLatterSvg;

  /**
   * Private and positional. Five TextViews and four ImageViews are passed side by side, so the
   * argument order must match bind's call exactly, or fields end up pointing at the wrong views
   * without a compile error.
   */
  private WritingBinding(LinearLayout rootView, TextView classifyLabel,
      ExerciseBtnLayout exerciseBtnLayout, TextView pinyin, ProgressBar progress, TextView title,
      TextView tr, TouchWebView webView, TextView word, HanziWritingBridgeView writeComposeView,
      ImageView writeHintView, ImageView writePlayView, ImageView writeStartView,
      LottieAnimationView writingLatterSvg) {
    this.rootView = rootView;
    this.classifyLabel = classifyLabel;
    this.exerciseBtnLayout = exerciseBtnLayout;
    this.pinyin = pinyin;
    this.progress = progress;
    this.title = title;
    this.tr = tr;
    this.webView = webView;
    this.word = word;
    this.writeComposeView = writeComposeView;
    this.writeHintView = writeHintView;
    this.writePlayView = writePlayView;
    this.writeStartView = writeStartView;
    this.writingLatterSvg = writingLatterSvg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WritingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WritingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so one exit path can report it. For instance, if
    // webView is missing, the six lookups before it succeed, id becomes R.id.webView at the break,
    // and word through writingLatterSvg are skipped.
    missingId: {
      id = R.id.classifyLabel;
      // If the view under an id has another type, each cast like this one fails with
      // ClassCastException, not the missing-view message.
      TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.exerciseBtnLayout;
      ExerciseBtnLayout exerciseBtnLayout = (ExerciseBtnLayout) ViewBindings.findChildViewById(id, rootView);
      if (exerciseBtnLayout == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      id = R.id.webView;
      TouchWebView webView = (TouchWebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (word == null) {
        break missingId;
      }

      id = R.id.writeComposeView;
      HanziWritingBridgeView writeComposeView = (HanziWritingBridgeView) ViewBindings.findChildViewById(id, rootView);
      if (writeComposeView == null) {
        break missingId;
      }

      id = R.id.writeHintView;
      ImageView writeHintView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (writeHintView == null) {
        break missingId;
      }

      id = R.id.writePlayView;
      ImageView writePlayView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (writePlayView == null) {
        break missingId;
      }

      id = R.id.writeStartView;
      ImageView writeStartView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (writeStartView == null) {
        break missingId;
      }

      id = R.id.writingLatterSvg;
      LottieAnimationView writingLatterSvg = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (writingLatterSvg == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top view; any other type throws ClassCastException
      // after all thirteen lookups have passed.
      return new WritingBinding((LinearLayout) rootView, classifyLabel, exerciseBtnLayout, pinyin,
          progress, title, tr, webView, word, writeComposeView, writeHintView, writePlayView,
          writeStartView, writingLatterSvg);
    }
    // getResourceName converts the stored numeric id into its resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
