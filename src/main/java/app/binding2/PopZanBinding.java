/*
 * Binds the R.layout.layout_pop_zan layout, rooted at a LinearLayout, to six views: four
 * LinearLayouts (popCopy, popFeedback, popZan1, popZan2) and two ImageViews (popZanTagBottom,
 * popZanTagTop). inflate turns the layout resource into views and hands the root to bind. Only
 * bind does the lookups, in declaration order, and it creates the holder once all six exist. A
 * missing view raises a NullPointerException whose message carries the resource name of its id.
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

import app.util2.ViewBindings;

public final class PopZanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popCopy;

  @NonNull
  public final LinearLayout popFeedback;

  @NonNull
  public final LinearLayout popZan1;

  @NonNull
  public final LinearLayout popZan2;

  @NonNull
  public final ImageView popZanTagBottom;

  @NonNull
  public final ImageView popZanTagTop;

  /**
   * The constructor does no checks of its own and is private, so the non-null fields depend on
   * bind.
   */
  private PopZanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popCopy,
      @NonNull LinearLayout popFeedback, @NonNull LinearLayout popZan1,
      @NonNull LinearLayout popZan2, @NonNull ImageView popZanTagBottom,
      @NonNull ImageView popZanTagTop) {
    this.rootView = rootView;
    this.popCopy = popCopy;
    this.popFeedback = popFeedback;
    this.popZan1 = popZan1;
    this.popZan2 = popZan2;
    this.popZanTagBottom = popZanTagBottom;
    this.popZanTagTop = popZanTagTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopZanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopZanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_zan, parent, false);
    if (attachToParent) {
      // Runs only after inflating detached; parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopZanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.popCopy;
      LinearLayout popCopy = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (popCopy == null) {
        break missingId;
      }

      id = R.id.popFeedback;
      LinearLayout popFeedback = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (popFeedback == null) {
        break missingId;
      }

      id = R.id.popZan1;
      LinearLayout popZan1 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (popZan1 == null) {
        break missingId;
      }

      id = R.id.popZan2;
      LinearLayout popZan2 = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (popZan2 == null) {
        break missingId;
      }

      id = R.id.popZanTagBottom;
      // popZanTagBottom is looked up before popZanTagTop, so if both are missing the message names
      // popZanTagBottom.
      ImageView popZanTagBottom = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (popZanTagBottom == null) {
        break missingId;
      }

      id = R.id.popZanTagTop;
      ImageView popZanTagTop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (popZanTagTop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new PopZanBinding((LinearLayout) rootView, popCopy, popFeedback, popZan1, popZan2,
          popZanTagBottom, popZanTagTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
