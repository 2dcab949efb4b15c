/*
 * Inflates a guide result layout and binds its root LinearLayout to an avatar ImageView and a
 * content TextView. Both inflate overloads end in bind, which finds the two children by id in that
 * order. It builds the binding only if both are present and otherwise throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class GuideResultTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView guideResultAvatarView;

  @NonNull
  public final TextView guideResultContentView;

  private GuideResultTextBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView guideResultAvatarView, @NonNull TextView guideResultContentView) {
    this.rootView = rootView;
    this.guideResultAvatarView = guideResultAvatarView;
    this.guideResultContentView = guideResultContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideResultTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideResultTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; with attachToRoot
    // false it returns the inflated root that bind needs. Attaching happens below when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.guide_result_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideResultTextBinding2 bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, leaving id on the view that was not
    // found for the error below.
    missingId: {
      id = R.id.guideResultAvatarView;
      ImageView guideResultAvatarView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (guideResultAvatarView == null) {
        break missingId;
      }

      id = R.id.guideResultContentView;
      TextView guideResultContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (guideResultContentView == null) {
        break missingId;
      }

      // The LinearLayout cast needs the layout's top element to be a LinearLayout or a subclass of
      // it.
      return new GuideResultTextBinding2((LinearLayout) rootView, guideResultAvatarView,
          guideResultContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
