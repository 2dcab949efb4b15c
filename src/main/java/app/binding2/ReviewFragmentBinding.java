/*
 * Binds sixteen children of the f_review layout, whose root is a FrameLayout, to typed fields.
 * Among them are a SmartRefreshLayout, a NestedScrollView, the contentLayout and emptyLayout
 * containers, and matching layout, image and title views for Grammar, Sentence and Word. Either
 * inflate method builds the tree and passes its root to bind. bind looks up every child by id, in
 * alphabetical order of the id names, and only then calls the private constructor. If any lookup
 * yields null, bind throws a NullPointerException naming that id, so a returned binding never
 * holds a null field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ReviewFragmentBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionMoreView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A FrameLayout kept separate from contentLayout. Like every field here, it is non-null once
   * bind returns.
   */
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView imageGrammar;

  @NonNull
  public final ImageView imageSentence;

  @NonNull
  public final ImageView imageWord;

  @NonNull
  public final LinearLayout layoutGrammar;

  @NonNull
  public final LinearLayout layoutSentence;

  @NonNull
  public final LinearLayout layoutWord;

  /**
   * Typed as SmartRefreshLayout so callers can use that class's own methods without casting.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollViewContent;

  @NonNull
  public final TextView titleGrammar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleSentence;

  @NonNull
  public final TextView titleWord;

  @NonNull
  public final ImageView topImageView;

  /**
   * Seventeen parameters, many of the same type. Exchanging, say, imageGrammar and imageWord would
   * compile yet wire each field to the other's view, so the argument order here must match the
   * call in bind exactly.
   */
  private ReviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionMoreView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout emptyLayout, @NonNull ImageView imageGrammar,
      @NonNull ImageView imageSentence, @NonNull ImageView imageWord,
      @NonNull LinearLayout layoutGrammar, @NonNull LinearLayout layoutSentence,
      @NonNull LinearLayout layoutWord, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollViewContent, @NonNull TextView titleGrammar,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleSentence,
      @NonNull TextView titleWord, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.actionMoreView = actionMoreView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.imageGrammar = imageGrammar;
    this.imageSentence = imageSentence;
    this.imageWord = imageWord;
    this.layoutGrammar = layoutGrammar;
    this.layoutSentence = layoutSentence;
    this.layoutWord = layoutWord;
    this.refreshLayout = refreshLayout;
    this.scrollViewContent = scrollViewContent;
    this.titleGrammar = titleGrammar;
    this.titleLayout = titleLayout;
    this.titleSentence = titleSentence;
    this.titleWord = titleWord;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root for bind. The parent, if any, is
    // used only to create the root's layout params.
    View root = inflater.inflate(R.layout.f_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFragmentBinding bind(@NonNull View rootView) {
    // Updated before each of the sixteen lookups, so on a break it holds the id of the first child
    // that came back null.
    int id;
    // Lookups stop at the first failure. If only topImageView is absent, all fifteen earlier
    // children are found, then the last check breaks out and the message names topImageView.
    missingId: {
      id = R.id.actionMoreView;
      TextView actionMoreView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (actionMoreView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageGrammar;
      ImageView imageGrammar = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageGrammar == null) {
        break missingId;
      }

      id = R.id.imageSentence;
      ImageView imageSentence = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageSentence == null) {
        break missingId;
      }

      id = R.id.imageWord;
      ImageView imageWord = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageWord == null) {
        break missingId;
      }

      id = R.id.layoutGrammar;
      LinearLayout layoutGrammar = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (layoutGrammar == null) {
        break missingId;
      }

      id = R.id.layoutSentence;
      LinearLayout layoutSentence = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (layoutSentence == null) {
        break missingId;
      }

      id = R.id.layoutWord;
      LinearLayout layoutWord = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.titleGrammar;
      TextView titleGrammar = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleGrammar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleSentence;
      TextView titleSentence = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleSentence == null) {
        break missingId;
      }

      id = R.id.titleWord;
      TextView titleWord = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleWord == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (topImageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. Binding a view of another type throws a
      // ClassCastException before any field is set.
      return new ReviewFragmentBinding((FrameLayout) rootView, actionMoreView, contentLayout,
          emptyLayout, imageGrammar, imageSentence, imageWord, layoutGrammar, layoutSentence,
          layoutWord, refreshLayout, scrollViewContent, titleGrammar, titleLayout, titleSentence,
          titleWord, topImageView);
    }
    // getResourceName returns the package:type/entry form, so the message ends with an entry such
    // as id/refreshLayout for the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
