/*
 * Binds the R.layout.layout_answer layout, rooted at a RelativeLayout, to eight typed fields: the
 * aiQaGuide views, bgView, the contentLayout FrameLayout, the drag views and a NestedScrollView.
 * inflate creates the tree from the layout resource and always delegates to bind, so both paths
 * share one set of checks. bind looks up the ids one by one, in the order the fields are declared,
 * and constructs the holder only after all eight are present. The first absent view ends the
 * search with a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class LayoutAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aiQaGuideContentView;

  @NonNull
  public final ImageView aiQaGuideTagView;

  @NonNull
  public final LinearLayout aiQaGuideView;

  @NonNull
  public final View bgView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this constructor, and it passes views it has already checked, so each field
   * stays non-null for the holder's lifetime.
   */
  private LayoutAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aiQaGuideContentView, @NonNull ImageView aiQaGuideTagView,
      @NonNull LinearLayout aiQaGuideView, @NonNull View bgView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView dragIcon, @NonNull LinearLayout dragLayout,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.aiQaGuideContentView = aiQaGuideContentView;
    this.aiQaGuideTagView = aiQaGuideTagView;
    this.aiQaGuideView = aiQaGuideView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.dragIcon = dragIcon;
    this.dragLayout = dragLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which is
    // the view bind has to search.
    View root = inflater.inflate(R.layout.layout_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aiQaGuideContentView;
      // A found view of another class fails this cast with ClassCastException before the null
      // check runs.
      LinearLayout aiQaGuideContentView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiQaGuideContentView == null) {
        break missingId;
      }

      id = R.id.aiQaGuideTagView;
      ImageView aiQaGuideTagView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiQaGuideTagView == null) {
        break missingId;
      }

      id = R.id.aiQaGuideView;
      LinearLayout aiQaGuideView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiQaGuideView == null) {
        break missingId;
      }

      id = R.id.bgView;
      // bgView is kept as a plain View, so any view class under this id is accepted.
      View bgView = ViewBindings.findChildViewById(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      LinearLayout dragLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, matching the type
      // getRoot returns.
      return new LayoutAnswerBinding((RelativeLayout) rootView, aiQaGuideContentView,
          aiQaGuideTagView, aiQaGuideView, bgView, contentLayout, dragIcon, dragLayout, scrollView);
    }
    // getResourceName gives the full package:type/entry name of the recorded id. For example, if
    // the first five lookups succeed and dragIcon's fails, the message names the dragIcon entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
