/*
 * Binds the word_record_detail_item layout, whose LinearLayout root doubles as itemLayout, to
 * typed fields for nine child views, six of them SCTextViews. inflate inflates without attaching
 * and hands the root to bind. bind casts the root, looks up the nine children by id in a fixed
 * order, and then either builds the instance or throws, naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import app.util2.ViewBindings;

public final class WordRecordDetailItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  public final LinearLayout itemLayout;

  /**
   * A plain View, not cast, so a view of any type under R.id.lineView is accepted.
   */
  public final View lineView;

  public final SCTextView pinyin1ScoreView;

  public final SCTextView pinyin1View;

  public final SCTextView pinyin2ScoreView;

  public final SCTextView pinyin2View;

  public final SCTextView textView;

  public final ImageView toneIconView;

  public final LinearLayout toneLayout;

  public final SCTextView toneScoreView;

  /**
   * Private and positional. Several arguments share the SCTextView type, so reordering them here
   * or in bind would compile but bind fields to the wrong views.
   */
  private WordRecordDetailItemBinding(LinearLayout rootView, LinearLayout itemLayout, View lineView,
      SCTextView pinyin1ScoreView, SCTextView pinyin1View, SCTextView pinyin2ScoreView,
      SCTextView pinyin2View, SCTextView textView, ImageView toneIconView, LinearLayout toneLayout,
      SCTextView toneScoreView) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.lineView = lineView;
    this.pinyin1ScoreView = pinyin1ScoreView;
    this.pinyin1View = pinyin1View;
    this.pinyin2ScoreView = pinyin2ScoreView;
    this.pinyin2View = pinyin2View;
    this.textView = textView;
    this.toneIconView = toneIconView;
    this.toneLayout = toneLayout;
    this.toneScoreView = toneScoreView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The explicit addView attaches when asked and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.word_record_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordRecordDetailItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root view itself is the item layout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
        break missingId;
      }

      // Lookups proceed in field order. For example, with pinyin2View absent, id is
      // R.id.pinyin2View at the break, and textView through toneScoreView are not searched.
      id = R.id.pinyin1ScoreView;
      SCTextView pinyin1ScoreView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin1ScoreView == null) {
        break missingId;
      }

      id = R.id.pinyin1View;
      SCTextView pinyin1View = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin1View == null) {
        break missingId;
      }

      id = R.id.pinyin2ScoreView;
      SCTextView pinyin2ScoreView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin2ScoreView == null) {
        break missingId;
      }

      id = R.id.pinyin2View;
      SCTextView pinyin2View = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin2View == null) {
        break missingId;
      }

      id = R.id.textView;
      SCTextView textView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toneIconView;
      ImageView toneIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (toneIconView == null) {
        break missingId;
      }

      id = R.id.toneLayout;
      LinearLayout toneLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (toneLayout == null) {
        break missingId;
      }

      id = R.id.toneScoreView;
      SCTextView toneScoreView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (toneScoreView == null) {
        break missingId;
      }

      // rootView and itemLayout receive the same object, and the second cast of rootView cannot
      // fail because the first one already succeeded.
      return new WordRecordDetailItemBinding((LinearLayout) rootView, itemLayout, lineView,
          pinyin1ScoreView, pinyin1View, pinyin2ScoreView, pinyin2View, textView, toneIconView,
          toneLayout, toneScoreView);
    }
    // Reached only via a break, with id holding the first missing view's id, which getResourceName
    // turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
