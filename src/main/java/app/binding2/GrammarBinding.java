/*
 * Binds the layout inflated from activity_grammar, rooted in a LinearLayout, to 24 typed child
 * view fields plus one nested TopBarDarkBinding. inflate creates the view tree and passes it to
 * bind. bind, which can also be called on its own with an existing root, resolves each child id in
 * alphabetical field order and casts each result to the field's type. The private constructor runs
 * only when all lookups succeed, so every public field of a returned instance is non-null. A
 * single missing id stops the search and surfaces as a NullPointerException carrying that id's
 * resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.ContentViewPager;
import com.jalvemex.library.view.IndicatorView;
import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.view.PlayView;
import com.cylazo.course.view.GrammarExplainView;
import com.cylazo.course.view.GrammarView;
import com.cylazo.course.view.PinyinLayout;
import app.util2.ViewBindings;

public final class GrammarBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout; bind's cast to LinearLayout is what
   * guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView actionMoreView;

  @NonNull
  public final ImageView actionPinyin;

  @NonNull
  public final GrammarExplainView grammarExplainView;

  @NonNull
  public final GrammarView grammarView;

  /**
   * One of two separate ScrollView fields; it and textBookGrammarScrollView come from different
   * ids, so each must exist in the layout independently.
   */
  @NonNull
  public final ScrollView grammarViewScrollView;

  @NonNull
  public final TextView hskLevelNewView;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final TextView lessonNewView;

  @NonNull
  public final TextView lessonView;

  @NonNull
  public final RelativeLayout qaLayout;

  @NonNull
  public final TextView qaNumView;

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
  public final ScrollView textBookGrammarScrollView;

  @NonNull
  public final IndicatorView textBookGrammarSentenceIndicatorView;

  @NonNull
  public final RelativeLayout textBookGrammarSentenceLine;

  @NonNull
  public final ContentViewPager textBookGrammarSentenceViewPager;

  /**
   * Holds a nested binding, not a View, built by TopBarDarkBinding.bind from the child with id
   * topBarLayout.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  /**
   * Parameters follow the same alphabetical order as the fields and as bind's lookups. Many
   * neighbours share a type, such as the TextViews hskLevelNewView and hskLevelView, so swapping
   * two in a call would still compile and silently wire the wrong view.
   */
  private GrammarBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionImage,
      @NonNull ImageView actionMoreView, @NonNull ImageView actionPinyin,
      @NonNull GrammarExplainView grammarExplainView, @NonNull GrammarView grammarView,
      @NonNull ScrollView grammarViewScrollView, @NonNull TextView hskLevelNewView,
      @NonNull TextView hskLevelView, @NonNull TextView lessonNewView, @NonNull TextView lessonView,
      @NonNull RelativeLayout qaLayout, @NonNull TextView qaNumView,
      @NonNull RelativeLayout textBookGrammarChangeLayout,
      @NonNull TextView textBookGrammarClassifyLabel, @NonNull TextView textBookGrammarExplain,
      @NonNull RoundedImageView textBookGrammarImageView, @NonNull ImageView textBookGrammarLeft,
      @NonNull PinyinLayout textBookGrammarPinyinLayout, @NonNull PlayView textBookGrammarPlayView,
      @NonNull ImageView textBookGrammarRight, @NonNull ScrollView textBookGrammarScrollView,
      @NonNull IndicatorView textBookGrammarSentenceIndicatorView,
      @NonNull RelativeLayout textBookGrammarSentenceLine,
      @NonNull ContentViewPager textBookGrammarSentenceViewPager,
      @NonNull TopBarDarkBinding topBarLayout) {
    // Each field is assigned exactly once here and is final, so a binding always refers to the
    // same view objects it was built with.
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.actionMoreView = actionMoreView;
    this.actionPinyin = actionPinyin;
    this.grammarExplainView = grammarExplainView;
    this.grammarView = grammarView;
    this.grammarViewScrollView = grammarViewScrollView;
    this.hskLevelNewView = hskLevelNewView;
    this.hskLevelView = hskLevelView;
    this.lessonNewView = lessonNewView;
    this.lessonView = lessonView;
    this.qaLayout = qaLayout;
    this.qaNumView = qaNumView;
    this.textBookGrammarChangeLayout = textBookGrammarChangeLayout;
    this.textBookGrammarClassifyLabel = textBookGrammarClassifyLabel;
    this.textBookGrammarExplain = textBookGrammarExplain;
    this.textBookGrammarImageView = textBookGrammarImageView;
    this.textBookGrammarLeft = textBookGrammarLeft;
    this.textBookGrammarPinyinLayout = textBookGrammarPinyinLayout;
    this.textBookGrammarPlayView = textBookGrammarPlayView;
    this.textBookGrammarRight = textBookGrammarRight;
    this.textBookGrammarScrollView = textBookGrammarScrollView;
    this.textBookGrammarSentenceIndicatorView = textBookGrammarSentenceIndicatorView;
    this.textBookGrammarSentenceLine = textBookGrammarSentenceLine;
    this.textBookGrammarSentenceViewPager = textBookGrammarSentenceViewPager;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent: the root gets no layout params from
    // a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; attaching, when asked, happens by hand next. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrammarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id always names the most recent lookup; every break leaves this block into the throw, while
    // success returns from inside it, so the throw is reached only on failure.
    missingId: {
      id = R.id.actionImage;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.actionMoreView;
      ImageView actionMoreView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.actionPinyin;
      ImageView actionPinyin = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionPinyin == null) {
        break missingId;
      }

      id = R.id.grammarExplainView;
      // Custom view types are cast like platform ones; a view with this id of another class makes
      // the cast throw ClassCastException, not the missing-id error.
      GrammarExplainView grammarExplainView = (GrammarExplainView) ViewBindings.findChildViewById(id, rootView);
      if (grammarExplainView == null) {
        break missingId;
      }

      id = R.id.grammarView;
      GrammarView grammarView = (GrammarView) ViewBindings.findChildViewById(id, rootView);
      if (grammarView == null) {
        break missingId;
      }

      id = R.id.grammarViewScrollView;
      ScrollView grammarViewScrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (grammarViewScrollView == null) {
        break missingId;
      }

      id = R.id.hskLevelNewView;
      // Same-typed neighbours are told apart only by id: hskLevelNewView and hskLevelView are both
      // TextViews, and a layout carrying just one of them fails at whichever id is absent.
      TextView hskLevelNewView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (hskLevelNewView == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.lessonNewView;
      TextView lessonNewView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonNewView == null) {
        break missingId;
      }

      id = R.id.lessonView;
      TextView lessonView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonView == null) {
        break missingId;
      }

      id = R.id.qaLayout;
      RelativeLayout qaLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.qaNumView;
      TextView qaNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (qaNumView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarChangeLayout;
      RelativeLayout textBookGrammarChangeLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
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
      // Cast to RoundedImageView specifically, so a view under this id that is not an instance of
      // that class fails the cast even though it is found.
      RoundedImageView textBookGrammarImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarImageView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarLeft;
      ImageView textBookGrammarLeft = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarLeft == null) {
        break missingId;
      }

      id = R.id.textBookGrammarPinyinLayout;
      PinyinLayout textBookGrammarPinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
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

      id = R.id.textBookGrammarScrollView;
      ScrollView textBookGrammarScrollView = (ScrollView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarScrollView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarSentenceIndicatorView;
      IndicatorView textBookGrammarSentenceIndicatorView = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceIndicatorView == null) {
        break missingId;
      }

      id = R.id.textBookGrammarSentenceLine;
      RelativeLayout textBookGrammarSentenceLine = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceLine == null) {
        break missingId;
      }

      id = R.id.textBookGrammarSentenceViewPager;
      // Worked case: if the 23 lookups above succeed and this one returns null, id is
      // R.id.textBookGrammarSentenceViewPager, the top-bar lookup is skipped and the message names
      // this entry.
      ContentViewPager textBookGrammarSentenceViewPager = (ContentViewPager) ViewBindings.findChildViewById(id, rootView);
      if (textBookGrammarSentenceViewPager == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Fetched untyped because only its existence is checked here; the type-specific work is left
      // to the nested bind.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Called only once every direct child exists; an exception from it is not caught and escapes
      // bind as is, without the missing-id message.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // Arguments must line up with the constructor's parameter order; the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new GrammarBinding((LinearLayout) rootView, actionImage, actionMoreView, actionPinyin,
          grammarExplainView, grammarView, grammarViewScrollView, hskLevelNewView, hskLevelView,
          lessonNewView, lessonView, qaLayout, qaNumView, textBookGrammarChangeLayout,
          textBookGrammarClassifyLabel, textBookGrammarExplain, textBookGrammarImageView,
          textBookGrammarLeft, textBookGrammarPinyinLayout, textBookGrammarPlayView,
          textBookGrammarRight, textBookGrammarScrollView, textBookGrammarSentenceIndicatorView,
          textBookGrammarSentenceLine, textBookGrammarSentenceViewPager, binding_topBarLayout);
    }
    // getResources and getResourceName give the full package:type/entry name; in the case above
    // the entry part would read textBookGrammarSentenceViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
