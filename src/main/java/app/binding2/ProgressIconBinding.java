/*
 * Binds four children of a FrameLayout-rooted layout: an image, a plain view, a PAG animation view
 * and a SeekBar. bind looks them up by id in declared order and calls the private constructor only
 * when all four were found. Otherwise it throws with the missing id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;

import org.libpag.PAGView;

import app.util2.ViewBindings;

public final class ProgressIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView barIcon;

  /**
   * Declared as plain View, so any view type under boxView is accepted; callers needing a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View boxView;

  @NonNull
  public final PAGView progressPAGView;

  @NonNull
  public final SeekBar seekBar;

  private ProgressIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView barIcon,
      @NonNull View boxView, @NonNull PAGView progressPAGView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.barIcon = barIcon;
    this.boxView = boxView;
    this.progressPAGView = progressPAGView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches directly, so the root is what gets bound. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.progress_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.barIcon;
      ImageView barIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (barIcon == null) {
        break missingId;
      }

      id = R.id.boxView;
      // There is no cast here, so unlike the other lookups this one can never fail with
      // ClassCastException.
      View boxView = ViewBindings.findChildViewById(id, rootView);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.progressPAGView;
      PAGView progressPAGView = (PAGView) ViewBindings.findChildViewById(id, rootView);
      if (progressPAGView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      return new ProgressIconBinding((FrameLayout) rootView, barIcon, boxView, progressPAGView,
          seekBar);
    }
    // id holds whichever of the four lookups failed. For example, a missing seekBar is reported
    // only after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
