/*
 * Turns an inflated dialog_lesson_guide_sparring tree, rooted in a RelativeLayout, into a binding
 * whose five public fields point at required children. Both inflate overloads funnel into bind,
 * which checks each id in turn, casts the found view to its declared class, and throws a
 * NullPointerException naming the first id it cannot find. getRoot returns the RelativeLayout
 * given to the private constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LessonGuideSparringDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout lessonGuideSparringBoxView;

  public final ImageView lessonGuideSparringCloseView;

  public final RoundedImageView lessonGuideSparringIconView;

  public final LinearLayout lessonGuideSparringItemsView;

  public final TextView lessonGuideSparringTitleView;

  private LessonGuideSparringDialogBinding(RelativeLayout rootView,
      LinearLayout lessonGuideSparringBoxView, ImageView lessonGuideSparringCloseView,
      RoundedImageView lessonGuideSparringIconView, LinearLayout lessonGuideSparringItemsView,
      TextView lessonGuideSparringTitleView) {
    this.rootView = rootView;
    this.lessonGuideSparringBoxView = lessonGuideSparringBoxView;
    this.lessonGuideSparringCloseView = lessonGuideSparringCloseView;
    this.lessonGuideSparringIconView = lessonGuideSparringIconView;
    this.lessonGuideSparringItemsView = lessonGuideSparringItemsView;
    this.lessonGuideSparringTitleView = lessonGuideSparringTitleView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LessonGuideSparringDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LessonGuideSparringDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given for layout params only; when attachToParent is true, the add happens after
    // inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_lesson_guide_sparring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LessonGuideSparringDialogBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If lessonGuideSparringItemsView is absent, the box, close and icon lookups succeed first; id
    // then stays at R.id.lessonGuideSparringItemsView and the title lookup is skipped.
    missingId: {
      id = R.id.lessonGuideSparringBoxView;
      LinearLayout lessonGuideSparringBoxView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringBoxView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringCloseView;
      ImageView lessonGuideSparringCloseView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringCloseView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringIconView;
      // The icon must be a RoundedImageView from the com.jalvemex.library package; a plain ImageView
      // under that id fails the cast with ClassCastException.
      RoundedImageView lessonGuideSparringIconView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringIconView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringItemsView;
      LinearLayout lessonGuideSparringItemsView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringItemsView == null) {
        break missingId;
      }

      id = R.id.lessonGuideSparringTitleView;
      TextView lessonGuideSparringTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lessonGuideSparringTitleView == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout happens only after all five children are found, so a
      // wrong root type throws ClassCastException rather than the missing-id error.
      return new LessonGuideSparringDialogBinding((RelativeLayout) rootView,
          lessonGuideSparringBoxView, lessonGuideSparringCloseView, lessonGuideSparringIconView,
          lessonGuideSparringItemsView, lessonGuideSparringTitleView);
    }
    // getResourceName gives the full resource name of the id left by the break, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
