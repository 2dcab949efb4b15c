/*
 * Binds the layout_pop_word layout: a FrameLayout root, thirteen children that bind requires, and
 * dictEditView, which the constructor resolves itself and may leave null. Both inflate overloads
 * inflate the layout detached and hand the root to bind. bind resolves the required children in a
 * fixed order and only then calls the private constructor. A missing required child ends binding
 * with a NullPointerException naming that child's resource. A child whose type differs from its
 * field throws ClassCastException at the cast.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * Binding class for view layout_pop_word
 */
public final class PopWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dictCollectView;

  /** The note-edit button, shown when the learner may write notes. */
  public final ImageView dictEditView;

  @NonNull
  public final PlayViewItem dictPlayView;

  @NonNull
  public final LinearLayout dictWordAi;

  @NonNull
  public final FontTextView dictWordEmpty;

  @NonNull
  public final LinearLayout dictWordLayout;

  @NonNull
  public final LottieAnimationView dictWordLoadingView;

  @NonNull
  public final FontTextView dictWordPinyin;

  @NonNull
  public final ImageView dictWordTagDown;

  @NonNull
  public final ImageView dictWordTagTop;

  @NonNull
  public final FontTextView dictWordText;

  @NonNull
  public final FontTextView dictWordTr;

  @NonNull
  public final ImageView dictWriteView;

  @NonNull
  public final TextView updateTrView;

  /**
   * Private, so instances come only from bind. It receives the thirteen children bind has already
   * checked and looks up the fourteenth, dictEditView, on its own.
   */
  private PopWordBinding(@NonNull FrameLayout rootView, @NonNull ImageView dictCollectView,
      @NonNull PlayViewItem dictPlayView, @NonNull LinearLayout dictWordAi,
      @NonNull FontTextView dictWordEmpty, @NonNull LinearLayout dictWordLayout,
      @NonNull LottieAnimationView dictWordLoadingView, @NonNull FontTextView dictWordPinyin,
      @NonNull ImageView dictWordTagDown, @NonNull ImageView dictWordTagTop,
      @NonNull FontTextView dictWordText, @NonNull FontTextView dictWordTr,
      @NonNull ImageView dictWriteView, @NonNull TextView updateTrView) {
    this.rootView = rootView;
    this.dictCollectView = dictCollectView;
    // dictEditView is the one child bind never checks, and it carries no @NonNull. It is resolved
    // from the root here, so it is null when the layout has no view with that id, and callers must
    // test it before use.
    this.dictEditView = ViewBindings.findChildViewById(R.id.dictEditView, rootView);
    this.dictPlayView = dictPlayView;
    this.dictWordAi = dictWordAi;
    this.dictWordEmpty = dictWordEmpty;
    this.dictWordLayout = dictWordLayout;
    this.dictWordLoadingView = dictWordLoadingView;
    this.dictWordPinyin = dictWordPinyin;
    this.dictWordTagDown = dictWordTagDown;
    this.dictWordTagTop = dictWordTagTop;
    this.dictWordText = dictWordText;
    this.dictWordTr = dictWordTr;
    this.dictWriteView = dictWriteView;
    this.updateTrView = updateTrView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container-specific layout params are built for the root, so the code that
    // adds the view later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent while keeping it detached. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_pop_word, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order and stop at the first failure. If both
      // dictWordAi and dictWriteView are absent, only dictWordAi is reported.
      id = R.id.dictCollectView;
      ImageView dictCollectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictCollectView == null) {
        break missingId;
      }

      id = R.id.dictPlayView;
      PlayViewItem dictPlayView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (dictPlayView == null) {
        break missingId;
      }

      id = R.id.dictWordAi;
      LinearLayout dictWordAi = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dictWordAi == null) {
        break missingId;
      }

      id = R.id.dictWordEmpty;
      FontTextView dictWordEmpty = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordEmpty == null) {
        break missingId;
      }

      id = R.id.dictWordLayout;
      LinearLayout dictWordLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dictWordLayout == null) {
        break missingId;
      }

      id = R.id.dictWordLoadingView;
      LottieAnimationView dictWordLoadingView =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordLoadingView == null) {
        break missingId;
      }

      id = R.id.dictWordPinyin;
      FontTextView dictWordPinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordPinyin == null) {
        break missingId;
      }

      id = R.id.dictWordTagDown;
      ImageView dictWordTagDown = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTagDown == null) {
        break missingId;
      }

      id = R.id.dictWordTagTop;
      ImageView dictWordTagTop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTagTop == null) {
        break missingId;
      }

      id = R.id.dictWordText;
      FontTextView dictWordText = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordText == null) {
        break missingId;
      }

      id = R.id.dictWordTr;
      FontTextView dictWordTr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTr == null) {
        break missingId;
      }

      id = R.id.dictWriteView;
      ImageView dictWriteView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictWriteView == null) {
        break missingId;
      }

      id = R.id.updateTrView;
      TextView updateTrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (updateTrView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws. Argument order must match the
      // constructor exactly, because neighbouring parameters share types (several FontTextViews
      // and ImageViews). A swap would still compile but store the wrong view in a field.
      return new PopWordBinding((FrameLayout) rootView, dictCollectView, dictPlayView, dictWordAi,
          dictWordEmpty, dictWordLayout, dictWordLoadingView, dictWordPinyin, dictWordTagDown,
          dictWordTagTop, dictWordText, dictWordTr, dictWriteView, updateTrView);
    }
    // Only the break path reaches here, so id is the last id assigned before the failed lookup.
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
