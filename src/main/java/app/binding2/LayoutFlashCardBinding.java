/*
 * Inflates the layout_flash_card layout, or wraps an existing view, and binds its FrameLayout root
 * to eight required children of several types, including a RelativeLayout, a LinearLayout and a
 * PlayViewItem. inflate builds the tree and hands the root to bind, which looks up each id in a
 * fixed order and aborts at the first miss. The private constructor stores the found views in
 * final fields, so a returned binding reflects one complete view tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

import app.util2.ViewBindings;

/**
 * View binding for layout 'layout_flash_card'.
 */
public final class LayoutFlashCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardDetailView;

  @NonNull
  public final TextView classifyLabel;

  @NonNull
  public final RelativeLayout mContentRl;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final LinearLayout v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final TextView word;

  /**
   * Only bind calls this, after checking every child argument for null.
   */
  private LayoutFlashCardBinding(@NonNull FrameLayout rootView, @NonNull TextView cardDetailView, @NonNull TextView classifyLabel, @NonNull RelativeLayout mContentRl, @NonNull TextView pinyin, @NonNull PlayViewItem playView, @NonNull LinearLayout v1, @NonNull TextView v2, @NonNull TextView word) {
    this.rootView = rootView;
    this.cardDetailView = cardDetailView;
    this.classifyLabel = classifyLabel;
    this.mContentRl = mContentRl;
    this.pinyin = pinyin;
    this.playView = playView;
    this.v1 = v1;
    this.v2 = v2;
    this.word = word;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlashCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root rather than parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_flash_card, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlashCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    // Any null lookup below breaks out of this block, skipping the rest of the lookups.
    missingId: {
      id = R.id.cardDetailView;
      // Lookups run in field order, so if both cardDetailView and word are missing, the message
      // names cardDetailView.
      TextView cardDetailView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (cardDetailView == null) {
        break missingId;
      }

      id = R.id.classifyLabel;
      TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.mContentRl;
      RelativeLayout mContentRl = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (mContentRl == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.playView;
      // The cast throws ClassCastException if the view with this id is not a PlayViewItem.
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout v1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (word == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a FrameLayout or the cast
      // fails.
      return new LayoutFlashCardBinding((FrameLayout) rootView, cardDetailView, classifyLabel, mContentRl, pinyin, playView, v1, v2, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
