/*
 * Binds the adapter_lesson_start_unit layout, rooted at a RelativeLayout, to eleven child views:
 * images, text views, a nested RelativeLayout and a LessonIconView. bind looks them up one by one
 * in field order, casting each to its field type, and builds the binding only when every one is
 * found. The first missing id aborts the lookups and is reported by resource name in a
 * NullPointerException. Both inflate overloads inflate the layout without attaching it during
 * inflation and then call bind on its root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import app.util2.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding made for one inflated
 * item always refers to that item's views. Binding a different root needs a new bind call.
 */
public final class AdapterLessonStartUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView finished;

  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView monkey;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView review;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final ImageView vipTag;

  private AdapterLessonStartUnitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView finished, @NonNull LessonIconView iconView,
      @NonNull RelativeLayout itemLayout, @NonNull ImageView lock, @NonNull ImageView monkey,
      @NonNull TextView percent, @NonNull ImageView review, @NonNull TextView time,
      @NonNull TextView title, @NonNull ImageView vip, @NonNull ImageView vipTag) {
    this.rootView = rootView;
    this.finished = finished;
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.lock = lock;
    this.monkey = monkey;
    this.percent = percent;
    this.review = review;
    this.time = time;
    this.title = title;
    this.vip = vip;
    this.vipTag = vipTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLessonStartUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLessonStartUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false lets parent supply layout params while inflate still returns the item
    // root that bind needs. Attaching, when asked for, happens next through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_lesson_start_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLessonStartUnitBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookup order follows the fields, so if both lock and vip are absent only lock's id is
    // reported, since the break skips every later lookup.
    missingId: {
      id = R.id.finished;
      ImageView finished = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (finished == null) {
        break missingId;
      }

      id = R.id.iconView;
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lock == null) {
        break missingId;
      }

      id = R.id.monkey;
      ImageView monkey = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (monkey == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (percent == null) {
        break missingId;
      }

      id = R.id.review;
      ImageView review = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (review == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip;
      ImageView vip = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vip == null) {
        break missingId;
      }

      id = R.id.vipTag;
      ImageView vipTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipTag == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root runs only after all eleven children are found.
      return new AdapterLessonStartUnitBinding((RelativeLayout) rootView, finished, iconView,
          itemLayout, lock, monkey, percent, review, time, title, vip, vipTag);
    }
    // id holds whichever id was set just before the failing lookup, and getResourceName gives its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
