/*
 * Binds the adapter_vip_advantage layout, exposing content, image, number and title children as
 * typed fields under a FrameLayout root. inflate creates the tree and passes it to bind. bind
 * checks the four ids in field order and builds the binding only when all resolve. The first
 * missing one produces a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class VipAdvantageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCTextView contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SCTextView numberView;

  @NonNull
  public final SCTextView titleView;

  /**
   * Private, so instances exist only after bind has confirmed every child is non-null.
   */
  private VipAdvantageBinding(@NonNull FrameLayout rootView, @NonNull SCTextView contentView,
      @NonNull ImageView imageView, @NonNull SCTextView numberView,
      @NonNull SCTextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.numberView = numberView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_vip_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAdvantageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report its name.
    int id;
    // Any null lookup jumps past the return to the error path below; all four must resolve for an
    // instance to be built.
    missingId: {
      id = R.id.contentView;
      SCTextView contentView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.numberView;
      SCTextView numberView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Three fields share the same view type, so
      // the argument order must match the constructor's.
      return new VipAdvantageBinding((FrameLayout) rootView, contentView, imageView, numberView,
          titleView);
    }
    // If imageView is missing, contentView was found but is discarded, and id holds
    // R.id.imageView, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
