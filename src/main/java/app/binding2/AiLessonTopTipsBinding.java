/*
 * Wraps the layout_ai_lesson_top_tips view tree in an object with typed, final references to its
 * root LinearLayout and five child views. Both inflate overloads build the tree and hand it to
 * bind, which looks each child up by id and constructs the holder only when all five are present,
 * otherwise throwing with the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.MaxHeightRecyclerView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AiLessonTopTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipsContentView;

  @NonNull
  public final ImageView tipsHintView;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final MaxHeightRecyclerView tipsRecyclerView;

  @NonNull
  public final TextView tipsTitleView;

  private AiLessonTopTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipsContentView, @NonNull ImageView tipsHintView,
      @NonNull LinearLayout tipsLayout, @NonNull MaxHeightRecyclerView tipsRecyclerView,
      @NonNull TextView tipsTitleView) {
    this.rootView = rootView;
    this.tipsContentView = tipsContentView;
    this.tipsHintView = tipsHintView;
    this.tipsLayout = tipsLayout;
    this.tipsRecyclerView = tipsRecyclerView;
    this.tipsTitleView = tipsTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonTopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so the root gets layout params from it
   * while the call still returns the root, not the parent; attaching is then done by hand, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AiLessonTopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_lesson_top_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonTopTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this labelled block with id still
    // holding that lookup's id, skipping the return below.
    missingId: {
      id = R.id.tipsContentView;
      TextView tipsContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsContentView == null) {
        break missingId;
      }

      id = R.id.tipsHintView;
      ImageView tipsHintView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (tipsHintView == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      LinearLayout tipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tipsRecyclerView;
      MaxHeightRecyclerView tipsRecyclerView =
          (MaxHeightRecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (tipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipsTitleView;
      TextView tipsTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tipsTitleView == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new AiLessonTopTipsBinding((LinearLayout) rootView, tipsContentView, tipsHintView,
          tipsLayout, tipsRecyclerView, tipsTitleView);
    }
    // Example: if only tipsHintView is absent, id is R.id.tipsHintView and the message ends with
    // its resource name in package:id/tipsHintView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
