/*
 * Maps the layout_target_item layout onto six typed fields: two TextViews, an ImageView, a
 * LottieAnimationView, and two views kept only as plain View. inflate builds the tree and
 * delegates to bind. bind resolves each child beneath the root and throws a NullPointerException
 * naming the first absent id. The resulting holder is immutable, and getRoot returns the
 * LinearLayout at the top of the layout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GuideLevelBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetHSKLevel;

  @NonNull
  public final ImageView targetHSKTag;

  @NonNull
  public final View targetHSKUpdateCircleView;

  @NonNull
  public final View targetHSKUpdateLineView;

  @NonNull
  public final LottieAnimationView targetIcon;

  @NonNull
  public final TextView targetValue;

  private GuideLevelBinding2(@NonNull LinearLayout rootView, @NonNull TextView targetHSKLevel,
      @NonNull ImageView targetHSKTag, @NonNull View targetHSKUpdateCircleView,
      @NonNull View targetHSKUpdateLineView, @NonNull LottieAnimationView targetIcon,
      @NonNull TextView targetValue) {
    this.rootView = rootView;
    this.targetHSKLevel = targetHSKLevel;
    this.targetHSKTag = targetHSKTag;
    this.targetHSKUpdateCircleView = targetHSKUpdateCircleView;
    this.targetHSKUpdateLineView = targetHSKUpdateLineView;
    this.targetIcon = targetIcon;
    this.targetValue = targetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLevelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLevelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the inflated layout root, not parent, because attachToRoot is false; the root
    // is then bound whether or not it was added.
    View root = inflater.inflate(R.layout.layout_target_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLevelBinding2 bind(@NonNull View rootView) {
    // "id" holds the last looked-up id so the error can name the missing view.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw after it.
    missingId: {
      id = R.id.targetHSKLevel;
      TextView targetHSKLevel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (targetHSKLevel == null) {
        break missingId;
      }

      id = R.id.targetHSKTag;
      ImageView targetHSKTag = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (targetHSKTag == null) {
        break missingId;
      }

      id = R.id.targetHSKUpdateCircleView;
      // No cast is applied, so this view and the line view below may be any View subclass in the
      // layout.
      View targetHSKUpdateCircleView = ViewBindings.findChildViewById(id, rootView);
      if (targetHSKUpdateCircleView == null) {
        break missingId;
      }

      id = R.id.targetHSKUpdateLineView;
      View targetHSKUpdateLineView = ViewBindings.findChildViewById(id, rootView);
      if (targetHSKUpdateLineView == null) {
        break missingId;
      }

      id = R.id.targetIcon;
      // The cast assumes the element with this id is a LottieAnimationView; a view of another type
      // there fails with a ClassCastException rather than the missing-view error.
      LottieAnimationView targetIcon =
          (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (targetIcon == null) {
        break missingId;
      }

      id = R.id.targetValue;
      TextView targetValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (targetValue == null) {
        break missingId;
      }

      return new GuideLevelBinding2((LinearLayout) rootView, targetHSKLevel, targetHSKTag,
          targetHSKUpdateCircleView, targetHSKUpdateLineView, targetIcon, targetValue);
    }
    // Reached only from a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
