/*
 * Binds layout layout_guide_item to an ImageView, a LinearLayout and a TextView under a
 * LinearLayout root. inflate creates the tree and defers to bind. bind resolves each child by ID,
 * casts it, and builds the immutable binding only when all three exist. Otherwise it throws naming
 * the first ID it could not find.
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

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LayoutGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideItemIconView;

  @NonNull
  public final LinearLayout guideItemLayout;

  @NonNull
  public final TextView guideItemTextView;

  /**
   * Every field is final and set only here, so a binding always refers to the same view instances
   * for its whole life.
   */
  private LayoutGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView guideItemIconView, @NonNull LinearLayout guideItemLayout,
      @NonNull TextView guideItemTextView) {
    this.rootView = rootView;
    this.guideItemIconView = guideItemIconView;
    this.guideItemLayout = guideItemLayout;
    this.guideItemTextView = guideItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, the parent only supplies layout parameters; inflate
    // returns the new root, not the parent.
    View root = inflater.inflate(R.layout.layout_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideItemIconView;
      ImageView guideItemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (guideItemIconView == null) {
        break missingId;
      }

      // A LinearLayout is bound here as well as the LinearLayout root; a cast failure on either
      // throws ClassCastException, not the named exception below.
      id = R.id.guideItemLayout;
      LinearLayout guideItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (guideItemLayout == null) {
        break missingId;
      }

      id = R.id.guideItemTextView;
      TextView guideItemTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideItemTextView == null) {
        break missingId;
      }

      return new LayoutGuideItemBinding((LinearLayout) rootView, guideItemIconView, guideItemLayout,
          guideItemTextView);
    }
    // id still holds the value set just before the failed lookup. For example, if guideItemLayout
    // is absent, the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
