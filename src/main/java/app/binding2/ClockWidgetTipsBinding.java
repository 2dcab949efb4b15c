/*
 * Holds typed references to the views of R.layout.dialog_clock_widget_tips: a LinearLayout root
 * with two TextViews, an ImageView, a nested LinearLayout and a BtnView. The inflate overloads
 * build the tree and hand its root to bind. bind resolves the five children by id in field order
 * and builds the binding only when all are present. Otherwise it throws with the first missing id.
 * Every field is final and assigned once in the private constructor.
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

import com.cylazo.R;
import com.cylazo.view.BtnView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ClockWidgetTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clockWidgetTipsCancelView;

  @NonNull
  public final ImageView clockWidgetTipsCheckView;

  @NonNull
  public final LinearLayout clockWidgetTipsNoView;

  /**
   * Typed as the app's BtnView, so the view found under R.id.clockWidgetTipsOkView must be of that
   * class or the cast in bind fails.
   */
  @NonNull
  public final BtnView clockWidgetTipsOkView;

  @NonNull
  public final TextView widgetTitleView;

  private ClockWidgetTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clockWidgetTipsCancelView, @NonNull ImageView clockWidgetTipsCheckView,
      @NonNull LinearLayout clockWidgetTipsNoView, @NonNull BtnView clockWidgetTipsOkView,
      @NonNull TextView widgetTitleView) {
    this.rootView = rootView;
    this.clockWidgetTipsCancelView = clockWidgetTipsCancelView;
    this.clockWidgetTipsCheckView = clockWidgetTipsCheckView;
    this.clockWidgetTipsNoView = clockWidgetTipsNoView;
    this.clockWidgetTipsOkView = clockWidgetTipsOkView;
    this.widgetTitleView = widgetTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidgetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidgetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root rather than the parent; the parent is
    // passed only to build layout params.
    View root = inflater.inflate(R.layout.dialog_clock_widget_tips, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidgetTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clockWidgetTipsCancelView;
      TextView clockWidgetTipsCancelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (clockWidgetTipsCancelView == null) {
        break missingId;
      }

      id = R.id.clockWidgetTipsCheckView;
      ImageView clockWidgetTipsCheckView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (clockWidgetTipsCheckView == null) {
        break missingId;
      }

      id = R.id.clockWidgetTipsNoView;
      LinearLayout clockWidgetTipsNoView =
          (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (clockWidgetTipsNoView == null) {
        break missingId;
      }

      id = R.id.clockWidgetTipsOkView;
      BtnView clockWidgetTipsOkView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (clockWidgetTipsOkView == null) {
        break missingId;
      }

      id = R.id.widgetTitleView;
      TextView widgetTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (widgetTitleView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass, so a non-LinearLayout root gives a
      // ClassCastException rather than the missing-view message.
      return new ClockWidgetTipsBinding((LinearLayout) rootView, clockWidgetTipsCancelView,
          clockWidgetTipsCheckView, clockWidgetTipsNoView, clockWidgetTipsOkView, widgetTitleView);
    }
    // Example: if the cancel and check views resolve but clockWidgetTipsNoView does not, id holds
    // R.id.clockWidgetTipsNoView. The OK and title views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
