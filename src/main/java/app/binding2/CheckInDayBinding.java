/*
 * Binds the four required views of the adapter_check_in_day layout, whose root must be a
 * RelativeLayout. inflate inflates the layout and passes its root to bind. bind looks up each id
 * in name order and throws with the first one it cannot find. Only a full set reaches the private
 * constructor, so no field is ever null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cylazo.R;
import com.cylazo.main.view.CheckProgressView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CheckInDayBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView bgImageView;

  /**
   * Typed as the app's SCTextView, so bind throws ClassCastException if the layout holds another
   * view class under the id day.
   */
  public final SCTextView day;

  public final CheckProgressView progressView;

  /**
   * Plain View, stored without a cast and checked only for presence.
   */
  public final View selectView;

  private CheckInDayBinding(RelativeLayout rootView, ImageView bgImageView,
      SCTextView day, CheckProgressView progressView,
      View selectView) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.day = day;
    this.progressView = progressView;
    this.selectView = selectView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CheckInDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckInDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout's own root.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_check_in_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckInDayBinding bind(View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.bgImageView;
      ImageView bgImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.day;
      SCTextView day = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (day == null) {
        break missingId;
      }

      id = R.id.progressView;
      CheckProgressView progressView = (CheckProgressView) ViewBindings.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(id, rootView);
      if (selectView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all four lookups, so a root of another class fails
      // only once every id has been found.
      return new CheckInDayBinding((RelativeLayout) rootView, bgImageView, day, progressView,
          selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
