/*
 * Wraps the grammar layout so callers reach fourteen named children through final fields instead
 * of repeated lookups. Either inflate overload builds the view tree from R.layout.layout_grammar,
 * optionally attaches it to a parent, and hands the root to bind; bind alone can also wrap a tree
 * that was already inflated. bind resolves every child by id, and only when all of them are
 * present does it call the private constructor, so an instance never holds a partial set of views.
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
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.font.FontTextView;
import com.cylazo.main.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GrammarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView classifyLabel;

  @NonNull
  public final RelativeLayout exampleLayout;

  @NonNull
  public final FontTextView exampleValue;

  @NonNull
  public final FontTextView explain;

  @NonNull
  public final ItemProgressView grammarMasterProgress;

  @NonNull
  public final ImageView grammarMasteredIcon;

  @NonNull
  public final LinearLayout headContentLayout;

  @NonNull
  public final TextView hskLevelView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView lessonView;

  @NonNull
  public final PinyinLayout pinyinLayout;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final ContentViewPager sentenceViewPager;

  /**
   * Private, so bind is the single place an instance is created, and each argument has passed a
   * null check before it arrives here.
   */
  private GrammarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView classifyLabel, @NonNull RelativeLayout exampleLayout,
      @NonNull FontTextView exampleValue, @NonNull FontTextView explain,
      @NonNull ItemProgressView grammarMasterProgress, @NonNull ImageView grammarMasteredIcon,
      @NonNull LinearLayout headContentLayout, @NonNull TextView hskLevelView,
      @NonNull RoundedImageView imageView, @NonNull IndicatorView indicatorView,
      @NonNull TextView lessonView, @NonNull PinyinLayout pinyinLayout,
      @NonNull PlayView playView, @NonNull ContentViewPager sentenceViewPager) {
    this.rootView = rootView;
    this.classifyLabel = classifyLabel;
    this.exampleLayout = exampleLayout;
    this.exampleValue = exampleValue;
    this.explain = explain;
    this.grammarMasterProgress = grammarMasterProgress;
    this.grammarMasteredIcon = grammarMasteredIcon;
    this.headContentLayout = headContentLayout;
    this.hskLevelView = hskLevelView;
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.lessonView = lessonView;
    this.pinyinLayout = pinyinLayout;
    this.playView = playView;
    this.sentenceViewPager = sentenceViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static GrammarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrammarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build the root's layout
    // params and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.layout_grammar, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static GrammarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id.
    int id;
    // Each successful lookup falls through to the next; any null jumps past the return to the
    // error lines after the block, carrying the id that failed.
    missingId: {
      id = R.id.classifyLabel;
      // The cast assumes the layout declares this id as a FontTextView; a view of another type
      // fails here with ClassCastException rather than with the missing-view error.
      FontTextView classifyLabel = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.exampleLayout;
      RelativeLayout exampleLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.exampleValue;
      FontTextView exampleValue = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (exampleValue == null) {
        break missingId;
      }

      id = R.id.explain;
      FontTextView explain = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (explain == null) {
        break missingId;
      }

      id = R.id.grammarMasterProgress;
      ItemProgressView grammarMasterProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (grammarMasterProgress == null) {
        break missingId;
      }

      id = R.id.grammarMasteredIcon;
      ImageView grammarMasteredIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (grammarMasteredIcon == null) {
        break missingId;
      }

      id = R.id.headContentLayout;
      LinearLayout headContentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.hskLevelView;
      TextView hskLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (hskLevelView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.lessonView;
      TextView lessonView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonView == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayView playView = (PlayView) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.sentenceViewPager;
      ContentViewPager sentenceViewPager = (ContentViewPager) ViewBindings.findChildViewById(id, rootView);
      if (sentenceViewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root itself must be a RelativeLayout
      // or this cast throws.
      return new GrammarLayoutBinding((RelativeLayout) rootView, classifyLabel, exampleLayout,
          exampleValue, explain, grammarMasterProgress, grammarMasteredIcon, headContentLayout,
          hskLevelView, imageView, indicatorView, lessonView, pinyinLayout, playView,
          sentenceViewPager);
    }
    // Only reached via break, so id still holds the one lookup that failed; for example, if
    // classifyLabel resolves but exampleLayout does not, the message names exampleLayout's
    // resource and the later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time with NullPointerException,
    // not later when the field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
