/*
 * Binds the unit item layout. inflate inflates it and passes the root to bind, which finds eleven
 * child views by resource ID and casts each to its field's class. Once all are found, bind builds
 * the binding with the root cast to LinearLayout. Lookups run in alphabetical field order, so that
 * order decides which view a failure names.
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
import com.cylazo.course.view.LessonIconView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class UnitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is bound to the R.id of the same name. Removing an ID from the resources breaks
   * compilation of bind; keeping the ID but dropping the view from this layout makes bind throw at
   * run time.
   */
  @NonNull
  public final ImageView chao;

  @NonNull
  public final TextView content;

  /**
   * Cast to LessonIconView in bind, the one child class here outside the Android framework, so the
   * layout must declare that class or a subclass for this ID.
   */
  @NonNull
  public final LessonIconView iconView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView newView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ImageView review;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView vipLimit;

  /**
   * The argument order follows bind's lookup order. The five ImageView and four TextView
   * parameters can be swapped among themselves without a compile error, so this list and the call
   * in bind must stay aligned.
   */
  private UnitItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chao,
      @NonNull TextView content, @NonNull LessonIconView iconView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView newView, @NonNull TextView percent,
      @NonNull ImageView review, @NonNull ImageView statusView, @NonNull TextView title,
      @NonNull ImageView vip, @NonNull TextView vipLimit) {
    this.rootView = rootView;
    this.chao = chao;
    this.content = content;
    this.iconView = iconView;
    this.itemLayout = itemLayout;
    this.newView = newView;
    this.percent = percent;
    this.review = review;
    this.statusView = statusView;
    this.title = title;
    this.vip = vip;
    this.vipLimit = vipLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; addView does the attaching, so attachToParent
    // true needs a non-null parent. bind runs afterwards, so a failure comes after the root was
    // added.
    View root = inflater.inflate(R.layout.adapter_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup and read only after a break. For example, if vip is absent, id
    // is R.id.vip at the break and vipLimit is never searched, so the message names vip even when
    // vipLimit is missing too.
    missingId: {
      id = R.id.chao;
      ImageView chao = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (chao == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.iconView;
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.newView;
      ImageView newView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (newView == null) {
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

      id = R.id.statusView;
      ImageView statusView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (statusView == null) {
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

      id = R.id.vipLimit;
      TextView vipLimit = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipLimit == null) {
        break missingId;
      }

      // Reached only when all eleven children are found; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new UnitItemBinding((LinearLayout) rootView, chao, content, iconView, itemLayout,
          newView, percent, review, statusView, title, vip, vipLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
