/*
 * Binds the adapter_vip_lesson layout: a LinearLayout root with two TextViews, an ImageView and a
 * nested LinearLayout. Both inflate overloads create the tree and call bind. bind finds each child
 * by ID in field order and returns a binding only when all four exist, otherwise it throws naming
 * the first missing one.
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

public final class AdapterVipLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  /**
   * Found by its own ID and stored apart from rootView, so getRoot and itemView are separate
   * references.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView titleView;

  private AdapterVipLessonBinding(@NonNull LinearLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView iconView, @NonNull LinearLayout itemView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.itemView = itemView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_vip_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can name whichever view was absent.
      // With contentView and titleView both missing, contentView is reported.
      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root cast throws ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new AdapterVipLessonBinding((LinearLayout) rootView, contentView, iconView, itemView,
          titleView);
    }
    // Resolves the numeric id to its full resource name so the exception shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
