/*
 * Wraps a layout with a LinearLayout root and fourteen child views: text views, images, a pinyin
 * layout, a play view, a sentence pager with its indicator and three custom grammar views. The two
 * inflate overloads build the hierarchy from one layout resource and pass its root to bind, the
 * single place where the private constructor is called. bind searches for each child by ID in a
 * fixed order and hands all fourteen to the constructor only once every lookup has returned
 * non-null. Otherwise it throws, naming the first absent ID. Instances carry no state other than
 * these view references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.ContentViewPager;
import com.jalvemex.library.view.IndicatorView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import com.cylazo.course.view.GrammarExplainView;
import com.cylazo.course.view.GrammarView;
import com.cylazo.course.view.PinyinLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class TextbookGrammarDialogBinding implements ViewBinding {
  /**
   * The root is kept private; getRoot returns it typed as LinearLayout, which matches the cast
   * done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout textBookGrammarChangeLayout;

  @NonNull
  public final TextView textBookGrammarClassifyLabel;

  @NonNull
  public final TextView textBookGrammarExplain;

  @NonNull
  public final RoundedImageView textBookGrammarImageView;

  @NonNull
  public final ImageView textBookGrammarLeft;

  @NonNull
  public final PinyinLayout textBookGrammarPinyinLayout;

  @NonNull
  public final PlayView textBookGrammarPlayView;

  @NonNull
  public final ImageView textBookGrammarRight;

  @NonNull
  public final IndicatorView textBookGrammarSentenceIndicatorView;

  @NonNull
  public final RelativeLayout textBookGrammarSentenceLine;

  @NonNull
  public final ContentViewPager textBookGrammarSentenceViewPager;

  @NonNull
  public final LinearLayout textBookGrammarV1;

  @NonNull
  public final GrammarView textBookGrammarV2;

  @NonNull
  public final GrammarExplainView textBookGrammarV3;

  /**
   * Parameter order must match the argument order of the call in bind. Several neighbouring
   * parameters share a type, such as the two RelativeLayouts and the two ImageViews, so a swap
   * would still compile but wire the wrong views.
   */
  private TextbookGrammarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout textBookGrammarChangeLayout,
      @NonNull TextView textBookGrammarClassifyLabel, @NonNull TextView textBookGrammarExplain,
      @NonNull RoundedImageView textBookGrammarImageView, @NonNull ImageView textBookGrammarLeft,
      @NonNull PinyinLayout textBookGrammarPinyinLayout,
      @NonNull PlayView textBookGrammarPlayView, @NonNull ImageView textBookGrammarRight,
      @NonNull IndicatorView textBookGrammarSentenceIndicatorView,
      @NonNull RelativeLayout textBookGrammarSentenceLine,
      @NonNull ContentViewPager textBookGrammarSentenceViewPager,
      @NonNull LinearLayout textBookGrammarV1, @NonNull GrammarView textBookGrammarV2,
      @NonNull GrammarExplainView textBookGrammarV3) {
    // Each field is assigned once here and never changed, since all are final.
    this.rootView = rootView;
    this.textBookGrammarChangeLayout = textBookGrammarChangeLayout;
    this.textBookGrammarClassifyLabel = textBookGrammarClassifyLabel;
    this.textBookGrammarExplain = textBookGrammarExplain;
    this.textBookGrammarImageView = textBookGrammarImageView;
    this.textBookGrammarLeft = textBookGrammarLeft;
    this.textBookGrammarPinyinLayout = textBookGrammarPinyinLayout;
    this.textBookGrammarPlayView = textBookGrammarPlayView;
    this.textBookGrammarRight = textBookGrammarRight;
    this.textBookGrammarSentenceIndicatorView = textBookGrammarSentenceIndicatorView;
    this.textBookGrammarSentenceLine = textBookGrammarSentenceLine;
    this.textBookGrammarSentenceViewPager = textBookGrammarSentenceViewPager;
    this.textBookGrammarV1 = textBookGrammarV1;
    this.textBookGrammarV2 = textBookGrammarV2;
    this.textBookGrammarV3 = textBookGrammarV3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookGrammarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent: no layout params from a container and nothing to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookGrammarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the parent, when given, only
    // lends its layout params during inflation.
    View root = inflater.inflate(R.layout.dialog_textbook_grammar, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookGrammarDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing ends the lookup with an exception.
    int id;
    // id is reassigned before every lookup; when a lookup breaks out of this block, id still holds
    // that child's ID for the message below.
    missingId: {
      id = R.id.textBookGrammarChangeLayout;
      // Each result is cast to the field type without a check, so a view found under this ID but
      // of another type throws ClassCastException instead of the missing-view exception.
      RelativeLayout textBookGrammarChangeLayout =
          (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarChangeLayout == null) {
        break missingId;
      }

      id = R.id.textBookGrammarClassifyLabel;
      TextView textBookGrammarClassifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarClassifyLabel == null) {
        break missingId;
      }

      id = R.id.textBookGrammarExplain;
      TextView textBookGrammarExplain = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarExplain == null) {
        break missingId;
      }

      id = R.id.textBookGrammarImageView;
      RoundedImageView textBookGrammarImageView =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarImageView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarLeft;
      ImageView textBookGrammarLeft = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarLeft == null) {
        break missingId;
      }

      id = R.id.textBookGrammarPinyinLayout;
      PinyinLayout textBookGrammarPinyinLayout =
          (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarPinyinLayout == null) {
        break missingId;
      }

      id = R.id.textBookGrammarPlayView;
      PlayView textBookGrammarPlayView = (PlayView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarPlayView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarRight;
      ImageView textBookGrammarRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarRight == null) {
        break missingId;
      }

      // Lookups go in field declaration order, so if both the indicator and the pager were absent,
      // the indicator is the one reported.
      id = R.id.textBookGrammarSentenceIndicatorView;
      IndicatorView textBookGrammarSentenceIndicatorView =
          (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceIndicatorView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarSentenceLine;
      RelativeLayout textBookGrammarSentenceLine =
          (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceLine == null) {
        break missingId;
      }

      id = R.id.textBookGrammarSentenceViewPager;
      ContentViewPager textBookGrammarSentenceViewPager =
          (ContentViewPager) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceViewPager == null) {
        break missingId;
      }

      id = R.id.textBookGrammarV1;
      LinearLayout textBookGrammarV1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarV1 == null) {
        break missingId;
      }

      id = R.id.textBookGrammarV2;
      GrammarView textBookGrammarV2 = (GrammarView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarV2 == null) {
        break missingId;
      }

      id = R.id.textBookGrammarV3;
      GrammarExplainView textBookGrammarV3 =
          (GrammarExplainView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarV3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new TextbookGrammarDialogBinding((LinearLayout) rootView,
          textBookGrammarChangeLayout, textBookGrammarClassifyLabel, textBookGrammarExplain,
          textBookGrammarImageView, textBookGrammarLeft, textBookGrammarPinyinLayout,
          textBookGrammarPlayView, textBookGrammarRight, textBookGrammarSentenceIndicatorView,
          textBookGrammarSentenceLine, textBookGrammarSentenceViewPager, textBookGrammarV1,
          textBookGrammarV2, textBookGrammarV3);
    }
    // Converts the int ID to its resource name; a missing textBookGrammarV3, for example, is
    // reported by its package-qualified name ending in id/textBookGrammarV3.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for a missing view, so code catching binding
    // failures has to catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
