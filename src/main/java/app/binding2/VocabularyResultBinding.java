/*
 * Gives callers typed fields for the activity_vocabulary_result layout: two bottom buttons, a box
 * of two text values, three star images, a report title and list, a scroll view, a close button
 * and a word title. bgView is the root itself, and every other field comes from a lookup by id.
 * Both inflate overloads end in bind, which casts the root first, then checks seventeen children
 * in a fixed order. bind throws a NullPointerException naming the first missing id and otherwise
 * passes every view to the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class VocabularyResultBinding
    implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bgView is the same object as rootView rather than a separate child, so changes made through
   * either field apply to one view.
   */
  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final LinearLayout bottomBtnView;

  @NonNull
  public final TextView bottomNextView;

  @NonNull
  public final TextView bottomTryView;

  @NonNull
  public final TextView boxAccuracyView;

  @NonNull
  public final TextView boxExrView;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayoutView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final TextView reportClickContinueView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  /**
   * The three star images are separate required views. If any one of them is absent, bind fails,
   * even if the other two are present.
   */
  @NonNull
  public final ImageView reportStar1View;

  @NonNull
  public final ImageView reportStar2View;

  @NonNull
  public final ImageView reportStar3View;

  @NonNull
  public final TextView reportTitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView wordTitleView;

  /**
   * This constructor is private and reached only from bind; its parameter order must match the
   * argument list in bind's return statement.
   */
  private VocabularyResultBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgView,
      @NonNull LinearLayout bottomBtnView, @NonNull TextView bottomNextView,
      @NonNull TextView bottomTryView, @NonNull TextView boxAccuracyView,
      @NonNull TextView boxExrView, @NonNull LinearLayout boxLayout, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayoutView, @NonNull LinearLayout itemsLayout,
      @NonNull TextView reportClickContinueView, @NonNull RecyclerView reportRecyclerView,
      @NonNull ImageView reportStar1View, @NonNull ImageView reportStar2View,
      @NonNull ImageView reportStar3View, @NonNull TextView reportTitleView,
      @NonNull NestedScrollView scrollView, @NonNull TextView wordTitleView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bottomBtnView = bottomBtnView;
    this.bottomNextView = bottomNextView;
    this.bottomTryView = bottomTryView;
    this.boxAccuracyView = boxAccuracyView;
    this.boxExrView = boxExrView;
    this.boxLayout = boxLayout;
    this.closeView = closeView;
    this.contentLayoutView = contentLayoutView;
    this.itemsLayout = itemsLayout;
    this.reportClickContinueView = reportClickContinueView;
    this.reportRecyclerView = reportRecyclerView;
    this.reportStar1View = reportStar1View;
    this.reportStar2View = reportStar2View;
    this.reportStar3View = reportStar3View;
    this.reportTitleView = reportTitleView;
    this.scrollView = scrollView;
    this.wordTitleView = wordTitleView;
  }

  /**
   * The return type is FrameLayout because bind has already cast the root to that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root carries no parent layout params and is
   * attached nowhere.
   */
  @NonNull
  public static VocabularyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent is used only for layout params. The optional addView
    // attaches the view once, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_vocabulary_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break exits with id naming the view that failed; the return at the end of the block
    // runs only when no check broke out.
    missingId: {
      // The root is cast before any child lookup here, so a root that is not a FrameLayout throws
      // ClassCastException without any id being checked. id has not been assigned yet, but no
      // break can occur before the first lookup.
      FrameLayout bgView = (FrameLayout) rootView;

      id = R.id.bottomBtnView;
      LinearLayout bottomBtnView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomBtnView == null) {
        break missingId;
      }

      id = R.id.bottomNextView;
      TextView bottomNextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomNextView == null) {
        break missingId;
      }

      id = R.id.bottomTryView;
      TextView bottomTryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomTryView == null) {
        break missingId;
      }

      id = R.id.boxAccuracyView;
      TextView boxAccuracyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxAccuracyView == null) {
        break missingId;
      }

      id = R.id.boxExrView;
      TextView boxExrView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (boxExrView == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      LinearLayout boxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayoutView;
      LinearLayout contentLayoutView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.reportClickContinueView;
      TextView reportClickContinueView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportClickContinueView == null) {
        break missingId;
      }

      id = R.id.reportRecyclerView;
      // The cast expects a RecyclerView for this id; a different view type throws
      // ClassCastException here rather than taking the missing-id path.
      RecyclerView reportRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.reportStar1View;
      ImageView reportStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar1View == null) {
        break missingId;
      }

      id = R.id.reportStar2View;
      ImageView reportStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar2View == null) {
        break missingId;
      }

      id = R.id.reportStar3View;
      ImageView reportStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (reportStar3View == null) {
        break missingId;
      }

      id = R.id.reportTitleView;
      TextView reportTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (reportTitleView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This scrollView is a NestedScrollView from androidx.core, so the layout must declare that
      // class, or a subclass, for this id.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wordTitleView;
      TextView wordTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordTitleView == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field. It refers to the same view as bgView,
      // which already passed the cast at the start of the block.
      return new VocabularyResultBinding((FrameLayout) rootView, bgView, bottomBtnView,
          bottomNextView, bottomTryView, boxAccuracyView, boxExrView, boxLayout, closeView,
          contentLayoutView, itemsLayout, reportClickContinueView, reportRecyclerView, reportStar1View,
          reportStar2View, reportStar3View, reportTitleView, scrollView, wordTitleView);
    }
    // For example, if the first eleven lookups succeed and reportStar2View is missing, id equals
    // R.id.reportStar2View at the break. Its full resource name then goes into the message, and
    // the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
