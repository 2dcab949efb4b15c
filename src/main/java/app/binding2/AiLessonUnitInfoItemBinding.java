/*
 * Holds typed references to the root LinearLayout of discover_ai_lesson_unit_info_item and its
 * three child views, filled by bind after inflate builds the tree; construction succeeds only when
 * all three children are found.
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

public final class AiLessonUnitInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  private AiLessonUnitInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull ImageView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiLessonUnitInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiLessonUnitInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it
    // while the returned view stays the item root itself.
    View root = inflater.inflate(R.layout.discover_ai_lesson_unit_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiLessonUnitInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order contentView, iconView, titleView; the first null jumps
    // past the return with id naming that view, so a layout lacking both iconView and titleView
    // reports only iconView.
    missingId: {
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

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new AiLessonUnitInfoItemBinding((LinearLayout) rootView, contentView, iconView,
          titleView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text; callers get a NullPointerException instead of a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
