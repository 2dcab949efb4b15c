/*
 * Binds layout_word_review, a FrameLayout-rooted tree, to 44 typed public fields (layouts, text
 * views, images, a Space, a progress view and two play views) so callers reach them without their
 * own lookups. Both inflate overloads end in bind. bind searches the root for each required id in
 * alphabetical order of the field names and passes the results to the private constructor in that
 * same order. A single absent view aborts the whole binding: no partial object is returned, and
 * the message names the first id that failed. The fields are final, so a binding's references
 * never change after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewWordReview;
import com.cylazo.font.FontTextView;
import com.cylazo.main.view.ItemProgressView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Implementing ViewBinding exposes getRoot, so code written against the interface can attach or
 * inspect the root without knowing the field set; the narrower FrameLayout return type is allowed
 * because Java permits covariant overrides.
 */
public final class WordReviewBinding implements ViewBinding {
  /**
   * Only getRoot exposes this reference; it is the very View passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardBtnLayout;

  @NonNull
  public final LinearLayout cardDetailBottomView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final RelativeLayout leftRightLayout;

  @NonNull
  public final TextView lessonView;

  @NonNull
  public final ImageView masterIcon;

  @NonNull
  public final LinearLayout masterLayout;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space, so the lookup below needs the
   * view under this id to be of the androidx class or a subclass; the platform Space would fail
   * the implicit cast.
   */
  @NonNull
  public final Space qaBottomEmptyView;

  @NonNull
  public final ImageView qaIconView;

  @NonNull
  public final RelativeLayout qaLayout;

  @NonNull
  public final TextView qaNumView;

  /**
   * Each of the status1, status2, status3, Next and RememberWrongly groups has a LinearLayout
   * field ending in BtnView and a separate field ending in View; the latter are typed as plain
   * View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final LinearLayout status1BtnView;

  @NonNull
  public final View status1View;

  @NonNull
  public final LinearLayout status2BtnView;

  @NonNull
  public final View status2View;

  @NonNull
  public final LinearLayout status3BtnView;

  @NonNull
  public final View status3View;

  @NonNull
  public final LinearLayout statusNextBtnView;

  @NonNull
  public final View statusNextView;

  @NonNull
  public final LinearLayout statusRememberWronglyBtnView;

  @NonNull
  public final View statusRememberWronglyView;

  /**
   * PlayViewWordReview is bound twice, here and as wordCardPlay, each under its own id and found
   * by its own lookup.
   */
  @NonNull
  public final PlayViewWordReview textBookWordActionPanelListen;

  @NonNull
  public final ImageView textBookWordActionPanelWrite;

  @NonNull
  public final FontTextView textBookWordClassifyLabel;

  @NonNull
  public final FontTextView textBookWordExplain;

  /**
   * RoundedImageView comes from an external library package; the layout must use exactly that
   * class or a subclass under this id.
   */
  @NonNull
  public final RoundedImageView textBookWordImage;

  @NonNull
  public final ImageView textBookWordLeft;

  @NonNull
  public final ImageView textBookWordMasteredIcon;

  /**
   * Typed as ItemProgressView, so callers can use its own methods directly instead of casting from
   * View.
   */
  @NonNull
  public final ItemProgressView textBookWordPartProgress;

  @NonNull
  public final FontTextView textBookWordPinyin;

  @NonNull
  public final ImageView textBookWordRight;

  @NonNull
  public final LinearLayout textBookWordSentencesLayout;

  @NonNull
  public final LinearLayout textBookWordSentencesList;

  @NonNull
  public final FontTextView textBookWordText;

  @NonNull
  public final FontTextView textBookWordTr;

  @NonNull
  public final LinearLayout topTagLayout;

  @NonNull
  public final FontTextView wordCardClassifyLabel;

  @NonNull
  public final TextView wordCardMessageView;

  @NonNull
  public final FontTextView wordCardPinYinView;

  @NonNull
  public final PlayViewWordReview wordCardPlay;

  @NonNull
  public final FontTextView wordCardTextTrView;

  @NonNull
  public final FontTextView wordCardTextView;

  /**
   * Only bind calls this constructor. Many parameters share a type (LinearLayout, ImageView,
   * FontTextView, View), so swapping two same-typed arguments in the call at the end of bind would
   * still compile and silently bind a field to the wrong view; the order there must mirror this
   * list.
   */
  private WordReviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cardBtnLayout,
      @NonNull LinearLayout cardDetailBottomView, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout detailView, @NonNull TextView hskLevelView,
      @NonNull RelativeLayout leftRightLayout, @NonNull TextView lessonView,
      @NonNull ImageView masterIcon, @NonNull LinearLayout masterLayout,
      @NonNull Space qaBottomEmptyView, @NonNull ImageView qaIconView,
      @NonNull RelativeLayout qaLayout, @NonNull TextView qaNumView,
      @NonNull LinearLayout status1BtnView, @NonNull View status1View,
      @NonNull LinearLayout status2BtnView, @NonNull View status2View,
      @NonNull LinearLayout status3BtnView, @NonNull View status3View,
      @NonNull LinearLayout statusNextBtnView, @NonNull View statusNextView,
      @NonNull LinearLayout statusRememberWronglyBtnView,
      @NonNull View statusRememberWronglyView, @NonNull PlayViewWordReview textBookWordActionPanelListen,
      @NonNull ImageView textBookWordActionPanelWrite,
      @NonNull FontTextView textBookWordClassifyLabel, @NonNull FontTextView textBookWordExplain,
      @NonNull RoundedImageView textBookWordImage, @NonNull ImageView textBookWordLeft,
      @NonNull ImageView textBookWordMasteredIcon,
      @NonNull ItemProgressView textBookWordPartProgress, @NonNull FontTextView textBookWordPinyin,
      @NonNull ImageView textBookWordRight, @NonNull LinearLayout textBookWordSentencesLayout,
      @NonNull LinearLayout textBookWordSentencesList, @NonNull FontTextView textBookWordText,
      @NonNull FontTextView textBookWordTr, @NonNull LinearLayout topTagLayout,
      @NonNull FontTextView wordCardClassifyLabel, @NonNull TextView wordCardMessageView,
      @NonNull FontTextView wordCardPinYinView, @NonNull PlayViewWordReview wordCardPlay,
      @NonNull FontTextView wordCardTextTrView, @NonNull FontTextView wordCardTextView) {
    // Each assignment only stores a reference; nothing here inspects or changes the views.
    this.rootView = rootView;
    this.cardBtnLayout = cardBtnLayout;
    this.cardDetailBottomView = cardDetailBottomView;
    this.cardLayout = cardLayout;
    this.detailView = detailView;
    this.hskLevelView = hskLevelView;
    this.leftRightLayout = leftRightLayout;
    this.lessonView = lessonView;
    this.masterIcon = masterIcon;
    this.masterLayout = masterLayout;
    this.qaBottomEmptyView = qaBottomEmptyView;
    this.qaIconView = qaIconView;
    this.qaLayout = qaLayout;
    this.qaNumView = qaNumView;
    this.status1BtnView = status1BtnView;
    this.status1View = status1View;
    this.status2BtnView = status2BtnView;
    this.status2View = status2View;
    this.status3BtnView = status3BtnView;
    this.status3View = status3View;
    this.statusNextBtnView = statusNextBtnView;
    this.statusNextView = statusNextView;
    this.statusRememberWronglyBtnView = statusRememberWronglyBtnView;
    this.statusRememberWronglyView = statusRememberWronglyView;
    this.textBookWordActionPanelListen = textBookWordActionPanelListen;
    this.textBookWordActionPanelWrite = textBookWordActionPanelWrite;
    this.textBookWordClassifyLabel = textBookWordClassifyLabel;
    this.textBookWordExplain = textBookWordExplain;
    this.textBookWordImage = textBookWordImage;
    this.textBookWordLeft = textBookWordLeft;
    this.textBookWordMasteredIcon = textBookWordMasteredIcon;
    this.textBookWordPartProgress = textBookWordPartProgress;
    this.textBookWordPinyin = textBookWordPinyin;
    this.textBookWordRight = textBookWordRight;
    this.textBookWordSentencesLayout = textBookWordSentencesLayout;
    this.textBookWordSentencesList = textBookWordSentencesList;
    this.textBookWordText = textBookWordText;
    this.textBookWordTr = textBookWordTr;
    this.topTagLayout = topTagLayout;
    this.wordCardClassifyLabel = wordCardClassifyLabel;
    this.wordCardMessageView = wordCardMessageView;
    this.wordCardPinYinView = wordCardPinYinView;
    this.wordCardPlay = wordCardPlay;
    this.wordCardTextTrView = wordCardTextTrView;
    this.wordCardTextView = wordCardTextView;
  }

  /**
   * Returns the root as given to bind; it is never null once construction succeeded.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the tree is detached and its root carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for the root, but attachToRoot is
    // always false; adding is done by hand below.
    View root = inflater.inflate(R.layout.layout_word_review, parent, false);
    if (attachToParent) {
      // parent is @Nullable yet must be non-null when attachToParent is true, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding all 44 ids, whether or not inflate
   * produced it. The search is only as deep as findChildViewById reaches from rootView.
   */
  @NonNull
  public static WordReviewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search and read only after a break, so it always holds the id
    // of the lookup that failed; the String declared after the block may share the label's name
    // because labels live in their own namespace.
    missingId: {
      id = R.id.cardBtnLayout;
      // No cast is written, so findChildViewById must be generic with the target type inferred
      // from the assignment; a view of the wrong class under this id fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout cardBtnLayout = ViewBindings.findChildViewById(id, rootView);
      if (cardBtnLayout == null) {
        break missingId;
      }

      id = R.id.cardDetailBottomView;
      LinearLayout cardDetailBottomView = ViewBindings.findChildViewById(id, rootView);
      if (cardDetailBottomView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      LinearLayout cardLayout = ViewBindings.findChildViewById(id, rootView);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.detailView;
      LinearLayout detailView = ViewBindings.findChildViewById(id, rootView);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = ViewBindings.findChildViewById(id, rootView);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.leftRightLayout;
      RelativeLayout leftRightLayout = ViewBindings.findChildViewById(id, rootView);
      if (leftRightLayout == null) {
        break missingId;
      }

      id = R.id.lessonView;
      TextView lessonView = ViewBindings.findChildViewById(id, rootView);
      if (lessonView == null) {
        break missingId;
      }

      id = R.id.masterIcon;
      ImageView masterIcon = ViewBindings.findChildViewById(id, rootView);
      if (masterIcon == null) {
        break missingId;
      }

      id = R.id.masterLayout;
      LinearLayout masterLayout = ViewBindings.findChildViewById(id, rootView);
      if (masterLayout == null) {
        break missingId;
      }

      id = R.id.qaBottomEmptyView;
      // Type mismatch here is the Space case noted at the field: the implicit cast expects the
      // androidx.legacy class.
      Space qaBottomEmptyView = ViewBindings.findChildViewById(id, rootView);
      if (qaBottomEmptyView == null) {
        break missingId;
      }

      id = R.id.qaIconView;
      ImageView qaIconView = ViewBindings.findChildViewById(id, rootView);
      if (qaIconView == null) {
        break missingId;
      }

      id = R.id.qaLayout;
      RelativeLayout qaLayout = ViewBindings.findChildViewById(id, rootView);
      if (qaLayout == null) {
        break missingId;
      }

      id = R.id.qaNumView;
      TextView qaNumView = ViewBindings.findChildViewById(id, rootView);
      if (qaNumView == null) {
        break missingId;
      }

      // For each status group the button layout is searched before its paired View, so if both are
      // absent the message names the BtnView id.
      id = R.id.status1BtnView;
      LinearLayout status1BtnView = ViewBindings.findChildViewById(id, rootView);
      if (status1BtnView == null) {
        break missingId;
      }

      id = R.id.status1View;
      View status1View = ViewBindings.findChildViewById(id, rootView);
      if (status1View == null) {
        break missingId;
      }

      id = R.id.status2BtnView;
      LinearLayout status2BtnView = ViewBindings.findChildViewById(id, rootView);
      if (status2BtnView == null) {
        break missingId;
      }

      id = R.id.status2View;
      View status2View = ViewBindings.findChildViewById(id, rootView);
      if (status2View == null) {
        break missingId;
      }

      id = R.id.status3BtnView;
      LinearLayout status3BtnView = ViewBindings.findChildViewById(id, rootView);
      if (status3BtnView == null) {
        break missingId;
      }

      id = R.id.status3View;
      View status3View = ViewBindings.findChildViewById(id, rootView);
      if (status3View == null) {
        break missingId;
      }

      id = R.id.statusNextBtnView;
      LinearLayout statusNextBtnView = ViewBindings.findChildViewById(id, rootView);
      if (statusNextBtnView == null) {
        break missingId;
      }

      id = R.id.statusNextView;
      View statusNextView = ViewBindings.findChildViewById(id, rootView);
      if (statusNextView == null) {
        break missingId;
      }

      id = R.id.statusRememberWronglyBtnView;
      LinearLayout statusRememberWronglyBtnView = ViewBindings.findChildViewById(id, rootView);
      if (statusRememberWronglyBtnView == null) {
        break missingId;
      }

      id = R.id.statusRememberWronglyView;
      View statusRememberWronglyView = ViewBindings.findChildViewById(id, rootView);
      if (statusRememberWronglyView == null) {
        break missingId;
      }

      // The textBookWord lookups run in alphabetical order, not in layout order; if both
      // textBookWordLeft and textBookWordTr are missing, only textBookWordLeft is reported.
      id = R.id.textBookWordActionPanelListen;
      PlayViewWordReview textBookWordActionPanelListen = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordActionPanelListen == null) {
        break missingId;
      }

      id = R.id.textBookWordActionPanelWrite;
      ImageView textBookWordActionPanelWrite = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordActionPanelWrite == null) {
        break missingId;
      }

      id = R.id.textBookWordClassifyLabel;
      FontTextView textBookWordClassifyLabel = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordClassifyLabel == null) {
        break missingId;
      }

      id = R.id.textBookWordExplain;
      FontTextView textBookWordExplain = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordExplain == null) {
        break missingId;
      }

      id = R.id.textBookWordImage;
      // An image view of another class under this id would fail the implicit cast to
      // RoundedImageView here.
      RoundedImageView textBookWordImage = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordImage == null) {
        break missingId;
      }

      id = R.id.textBookWordLeft;
      ImageView textBookWordLeft = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordLeft == null) {
        break missingId;
      }

      id = R.id.textBookWordMasteredIcon;
      ImageView textBookWordMasteredIcon = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordMasteredIcon == null) {
        break missingId;
      }

      id = R.id.textBookWordPartProgress;
      ItemProgressView textBookWordPartProgress = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordPartProgress == null) {
        break missingId;
      }

      id = R.id.textBookWordPinyin;
      FontTextView textBookWordPinyin = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordPinyin == null) {
        break missingId;
      }

      id = R.id.textBookWordRight;
      ImageView textBookWordRight = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordRight == null) {
        break missingId;
      }

      id = R.id.textBookWordSentencesLayout;
      LinearLayout textBookWordSentencesLayout = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordSentencesLayout == null) {
        break missingId;
      }

      id = R.id.textBookWordSentencesList;
      LinearLayout textBookWordSentencesList = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordSentencesList == null) {
        break missingId;
      }

      id = R.id.textBookWordText;
      FontTextView textBookWordText = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordText == null) {
        break missingId;
      }

      id = R.id.textBookWordTr;
      FontTextView textBookWordTr = ViewBindings.findChildViewById(id, rootView);
      if (textBookWordTr == null) {
        break missingId;
      }

      id = R.id.topTagLayout;
      LinearLayout topTagLayout = ViewBindings.findChildViewById(id, rootView);
      if (topTagLayout == null) {
        break missingId;
      }

      // The wordCard group closes the alphabetical order, so a missing wordCard view is reported
      // only when every earlier lookup succeeded.
      id = R.id.wordCardClassifyLabel;
      FontTextView wordCardClassifyLabel = ViewBindings.findChildViewById(id, rootView);
      if (wordCardClassifyLabel == null) {
        break missingId;
      }

      id = R.id.wordCardMessageView;
      TextView wordCardMessageView = ViewBindings.findChildViewById(id, rootView);
      if (wordCardMessageView == null) {
        break missingId;
      }

      id = R.id.wordCardPinYinView;
      FontTextView wordCardPinYinView = ViewBindings.findChildViewById(id, rootView);
      if (wordCardPinYinView == null) {
        break missingId;
      }

      id = R.id.wordCardPlay;
      PlayViewWordReview wordCardPlay = ViewBindings.findChildViewById(id, rootView);
      if (wordCardPlay == null) {
        break missingId;
      }

      id = R.id.wordCardTextTrView;
      FontTextView wordCardTextTrView = ViewBindings.findChildViewById(id, rootView);
      if (wordCardTextTrView == null) {
        break missingId;
      }

      // This is the last of the 44 lookups; falling through this check means every required child
      // was found.
      id = R.id.wordCardTextView;
      FontTextView wordCardTextView = ViewBindings.findChildViewById(id, rootView);
      if (wordCardTextView == null) {
        break missingId;
      }

      // The FrameLayout cast is the final check, so a root of another type throws
      // ClassCastException only after all children were found; the argument order must match the
      // constructor's parameter order exactly.
      return new WordReviewBinding((FrameLayout) rootView, cardBtnLayout, cardDetailBottomView,
          cardLayout, detailView, hskLevelView, leftRightLayout, lessonView, masterIcon,
          masterLayout, qaBottomEmptyView, qaIconView, qaLayout, qaNumView, status1BtnView,
          status1View, status2BtnView, status2View, status3BtnView, status3View, statusNextBtnView,
          statusNextView, statusRememberWronglyBtnView, statusRememberWronglyView,
          textBookWordActionPanelListen, textBookWordActionPanelWrite, textBookWordClassifyLabel,
          textBookWordExplain, textBookWordImage, textBookWordLeft, textBookWordMasteredIcon,
          textBookWordPartProgress, textBookWordPinyin, textBookWordRight,
          textBookWordSentencesLayout, textBookWordSentencesList, textBookWordText, textBookWordTr,
          topTagLayout, wordCardClassifyLabel, wordCardMessageView, wordCardPinYinView,
          wordCardPlay, wordCardTextTrView, wordCardTextView);
    }
    // getResourceName turns the stored id into a package:type/entry name; for an id that is not a
    // known resource it throws Resources.NotFoundException instead of reaching the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully built binding or throws, so callers need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
