/*
 * Wraps the R.layout.guide_item_qa layout, whose root is a LinearLayout holding one required
 * TextView, guideItemQaTextView. inflate creates the views and passes the root to bind. bind finds
 * the text view by id, or throws a NullPointerException naming the id when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class GuideItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideItemQaTextView;

  private GuideItemQaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideItemQaTextView) {
    this.rootView = rootView;
    this.guideItemQaTextView = guideItemQaTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.guideItemQaTextView;
      // The cast throws ClassCastException if the view under this id is not a TextView; only a
      // null lookup leads to the missing-view message.
      TextView guideItemQaTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideItemQaTextView == null) {
        break missingId;
      }

      return new GuideItemQaBinding((LinearLayout) rootView, guideItemQaTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
