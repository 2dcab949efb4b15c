/*
 * Binds the layout_word_ecnu layout: a ScrollView root holding word, pinyin, classification and
 * translation texts, a progress bar, a web view, a handwriting view, and several image controls.
 * The inflate overloads inflate the layout and pass the root to bind. bind verifies all twelve
 * children, passes ten of them to the private constructor, and builds the binding. The constructor
 * looks up judgeImage and retryImage again itself. Any missing child makes bind throw with the
 * resource name of the first id that failed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.hanzi.HanziWritingBridgeView;
import com.cylazo.font.FontTextView;
import com.cylazo.view.TouchWebView;
import app.util2.ViewBindings;

public final class WordEcnuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FontTextView classifyLabel;

  /**
   * Not passed into the constructor; it is filled by a lookup inside the constructor, which relies
   * on bind having already confirmed this id exists.
   */
  @NonNull
  public final ImageView judgeImage;

  @NonNull
  public final FontTextView pinyin;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView retryImage;

  @NonNull
  public final FontTextView tr;

  /**
   * A TouchWebView from the app's view package; the cast in bind requires this id to use that
   * class.
   */
  @NonNull
  public final TouchWebView webView;

  @NonNull
  public final FontTextView word;

  /**
   * The handwriting view is also cast to its own class, HanziWritingBridgeView, so the layout must
   * declare it for this id.
   */
  @NonNull
  public final HanziWritingBridgeView writeComposeView;

  @NonNull
  public final ImageView writeHintView;

  @NonNull
  public final ImageView writePlayView;

  @NonNull
  public final ImageView writeStartView;

  /**
   * The ten parameters match the ten typed lookups in bind; judgeImage and retryImage are not
   * among them.
   */
  private WordEcnuBinding(@NonNull ScrollView rootView, @NonNull FontTextView classifyLabel,
      @NonNull FontTextView pinyin, @NonNull ProgressBar progress, @NonNull FontTextView tr,
      @NonNull TouchWebView webView, @NonNull FontTextView word,
      @NonNull HanziWritingBridgeView writeComposeView, @NonNull ImageView writeHintView,
      @NonNull ImageView writePlayView, @NonNull ImageView writeStartView) {
    this.rootView = rootView;
    this.classifyLabel = classifyLabel;
    this.pinyin = pinyin;
    this.progress = progress;
    this.tr = tr;
    this.webView = webView;
    this.word = word;
    this.writeComposeView = writeComposeView;
    this.writeHintView = writeHintView;
    this.writePlayView = writePlayView;
    this.writeStartView = writeStartView;
    // These two lookups run against the root again instead of receiving values from bind. They are
    // non-null only because bind checked both ids before calling this constructor. A call to this
    // constructor from anywhere else would get no such guarantee.
    this.judgeImage = (ImageView) ViewBindings.findChildViewById(R.id.judgeImage, rootView);
    this.retryImage = (ImageView) ViewBindings.findChildViewById(R.id.retryImage, rootView);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WordEcnuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordEcnuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent without being attached. When attachToParent is
    // true the parent is used directly and must be non-null.
    View root = inflater.inflate(R.layout.layout_word_ecnu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordEcnuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Twelve children are looked up in field order; the first one absent stops the lookups and is the
    // one reported.
    missingId: {
      id = R.id.classifyLabel;
      FontTextView classifyLabel = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.pinyin;
      FontTextView pinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(id, rootView);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tr;
      FontTextView tr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      id = R.id.webView;
      TouchWebView webView = (TouchWebView) ViewBindings.findChildViewById(id, rootView);
      if (webView == null) {
        break missingId;
      }

      id = R.id.word;
      FontTextView word = (FontTextView) ViewBindings.findChildViewById(id, rootView);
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

      // The result is checked but not kept; the constructor repeats this lookup to fill the
      // judgeImage field.
      id = R.id.judgeImage;
      if (ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // If every typed child is found but this one is absent, id is R.id.retryImage at the break,
      // and the message reports that name.
      id = R.id.retryImage;
      if (ViewBindings.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // All twelve children were found and non-null; the root cast requires the layout root to be a
      // ScrollView.
      return new WordEcnuBinding((ScrollView) rootView, classifyLabel, pinyin, progress, tr, webView,
          word, writeComposeView, writeHintView, writePlayView, writeStartView);
    }
    // id keeps the value set just before the failed check. For example, a missing webView after
    // classifyLabel, pinyin, progress and tr succeed reports R.id.webView's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
