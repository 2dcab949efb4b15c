/*
 * Binds the four child views of R.layout.debug_stt_item, whose root must be a LinearLayout, into
 * typed fields; both inflate overloads end in bind, which checks each view in turn and either
 * builds the binding or throws naming the first one absent.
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
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class DebugSttItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SCTextView newTextView;

  @NonNull
  public final SCTextView oldTextView;

  @NonNull
  public final PlayViewItem playItemView;

  @NonNull
  public final ImageView recreateView;

  /**
   * Called only from bind, after all four views have been found non-null.
   */
  private DebugSttItemBinding(@NonNull LinearLayout rootView, @NonNull SCTextView newTextView,
      @NonNull SCTextView oldTextView, @NonNull PlayViewItem playItemView,
      @NonNull ImageView recreateView) {
    this.rootView = rootView;
    this.newTextView = newTextView;
    this.oldTextView = oldTextView;
    this.playItemView = playItemView;
    this.recreateView = recreateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugSttItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugSttItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back and is handed to bind;
    // the optional addView below attaches it, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.debug_stt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugSttItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Leaving by break skips the return, so the code after the block runs only for a missing view;
    // e.g. if newTextView and oldTextView are found but playItemView is not, id holds
    // R.id.playItemView and recreateView is never looked up.
    missingId: {
      id = R.id.newTextView;
      SCTextView newTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (newTextView == null) {
        break missingId;
      }

      id = R.id.oldTextView;
      SCTextView oldTextView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (oldTextView == null) {
        break missingId;
      }

      id = R.id.playItemView;
      PlayViewItem playItemView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playItemView == null) {
        break missingId;
      }

      id = R.id.recreateView;
      ImageView recreateView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (recreateView == null) {
        break missingId;
      }

      return new DebugSttItemBinding((LinearLayout) rootView, newTextView, oldTextView,
          playItemView, recreateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
