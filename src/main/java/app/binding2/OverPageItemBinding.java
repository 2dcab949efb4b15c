/*
 * Binds the item layout whose RelativeLayout root holds a lesson icon, a nested RelativeLayout
 * box, a Lottie animation, a vertical progress view and a title, and exposes each as a final typed
 * field. The inflate overloads create the tree and pass it to bind. bind resolves the five
 * children by ID in declaration order and throws on the first one that is absent. A view inflated
 * by other means can be handed straight to bind, as long as its root is a RelativeLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.course.view.LessonIconView;
import com.cylazo.view.VerticalProgressView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>over_page_item.xml</code>
 */
public final class OverPageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LessonIconView iconView;

  /**
   * A separate RelativeLayout found by ID inside the root; it is distinct from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemBox;

  @NonNull
  public final LottieAnimationView itemIconSvga;

  @NonNull
  public final VerticalProgressView itemLine;

  @NonNull
  public final TextView itemTitle;

  private OverPageItemBinding(@NonNull RelativeLayout rootView, @NonNull LessonIconView iconView,
      @NonNull RelativeLayout itemBox, @NonNull LottieAnimationView itemIconSvga,
      @NonNull VerticalProgressView itemLine, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.itemBox = itemBox;
    this.itemIconSvga = itemIconSvga;
    this.itemLine = itemLine;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching; when attachToParent is true, addView attaches the
    // root, so a non-null parent is required in that case.
    View root = inflater.inflate(R.layout.over_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverPageItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iconView;
      // Lookup order decides which ID is reported. If both iconView and itemTitle are absent, only
      // iconView is named, because the first miss ends the labelled block.
      LessonIconView iconView = (LessonIconView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.itemBox;
      RelativeLayout itemBox = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.itemIconSvga;
      LottieAnimationView itemIconSvga =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (itemIconSvga == null) {
        break missingId;
      }

      id = R.id.itemLine;
      VerticalProgressView itemLine =
          (VerticalProgressView) ViewBindings.findChildViewById(id, rootView);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException when
      // the bound view is not a RelativeLayout.
      return new OverPageItemBinding((RelativeLayout) rootView, iconView, itemBox, itemIconSvga,
          itemLine, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
