/*
 * Inflates or wraps the adapter_evaluation2 item layout and exposes nine child views as typed
 * fields: a rounded avatar image, a plain image, a level container, a scrolling text view and five
 * SCTextView labels. Both inflate overloads end in bind, which looks the ids up in alphabetical
 * order and builds the binding only when all nine exist. The root is returned through getRoot as a
 * LinearLayout, and the fields never change after construction.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.jalvemex.library.view.ScrollTextView;
import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.view.SCTextView;
import androidx.viewbinding.ViewBinding;

public final class Evaluation2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundedImageView rather than ImageView, so the layout must declare that class or a
   * subclass under avatarView.
   */
  @NonNull
  public final RoundedImageView avatarView;

  @NonNull
  public final SCTextView currentLevel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final SCTextView locationView;

  @NonNull
  public final SCTextView nameView;

  @NonNull
  public final SCTextView startLevel;

  @NonNull
  public final ScrollTextView summaryView;

  @NonNull
  public final SCTextView timeView;

  private Evaluation2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarView, @NonNull SCTextView currentLevel,
      @NonNull ImageView icon, @NonNull LinearLayout levelLayout,
      @NonNull SCTextView locationView, @NonNull SCTextView nameView,
      @NonNull SCTextView startLevel, @NonNull ScrollTextView summaryView,
      @NonNull SCTextView timeView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.currentLevel = currentLevel;
    this.icon = icon;
    this.levelLayout = levelLayout;
    this.locationView = locationView;
    this.nameView = nameView;
    this.startLevel = startLevel;
    this.summaryView = summaryView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Evaluation2Binding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form drops the root's layout_* attributes, so items inflated this way get
    // whatever parameters the container assigns when they are added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Evaluation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Item layouts for a RecyclerView are normally inflated this way with attachToParent false,
    // since the list attaches the view itself; the parent then serves only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.adapter_evaluation2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Evaluation2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.avatarView;
      RoundedImageView avatarView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.currentLevel;
      SCTextView currentLevel = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.locationView;
      SCTextView locationView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SCTextView nameView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.startLevel;
      SCTextView startLevel = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (startLevel == null) {
        break missingId;
      }

      id = R.id.summaryView;
      // A view of another class under summaryView fails this cast with ClassCastException, which
      // bypasses the missing-id message below.
      ScrollTextView summaryView = (ScrollTextView) ViewBindings.findChildViewById(id, rootView);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.timeView;
      SCTextView timeView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      // The order of constructor arguments must match the parameter list exactly; several
      // neighbours share the SCTextView type, so a swap would still compile and bind the wrong
      // label.
      return new Evaluation2Binding((LinearLayout) rootView, avatarView, currentLevel, icon,
          levelLayout, locationView, nameView, startLevel, summaryView, timeView);
    }
    // If timeView alone is missing, all eight earlier lookups have already run and the message
    // names timeView, the ninth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
