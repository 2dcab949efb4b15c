/*
 * Maps the activity_guide_remind layout onto typed fields: two WheelViews named hour and minute,
 * three TextViews and a RelativeLayout. inflate builds the tree and calls bind. bind finds every
 * child by id in a fixed order and throws on the first one that is absent, so an instance always
 * holds all six children. The id R.id.backView also appears in other layouts. Here it is cast to
 * TextView, so this layout must supply a TextView under that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;

import com.jalvemex.library.view.wheelview.widget.WheelView;
import com.cylazo.R;

public final class GuideRemindBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final TextView save;

  /**
   * Private so that instances are built only by bind, after each of the six children has passed
   * its null check.
   */
  private GuideRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView backView,
      @NonNull WheelView hour, @NonNull WheelView minute, @NonNull TextView repeat,
      @NonNull RelativeLayout repeatLayout, @NonNull TextView save) {
    this.rootView = rootView;
    this.backView = backView;
    this.hour = hour;
    this.minute = minute;
    this.repeat = repeat;
    this.repeatLayout = repeatLayout;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root. A true attachToParent adds the root with
    // addView and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRemindBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // If hour is found but minute is not, the break leaves id equal to R.id.minute, and repeat,
    // repeatLayout and save are never looked up.
    missingId: {
      id = R.id.backView;
      TextView backView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = (WheelView) ViewBindings.findChildViewById(id, rootView);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = (WheelView) ViewBindings.findChildViewById(id, rootView);
      if (minute == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatLayout;
      RelativeLayout repeatLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (save == null) {
        break missingId;
      }

      // Reached only with all six children found; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new GuideRemindBinding((LinearLayout) rootView, backView, hour, minute, repeat,
          repeatLayout, save);
    }
    // Converts the stored id to its package:id/name form so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
