/*
 * Typed holder for the adapter_sparring_list layout, whose LinearLayout root holds thirteen
 * required children: six text views, five image views, a RoundedImageView and a LinearLayout. bind
 * looks them up one after another in the order the fields are declared and stops at the first
 * absent one. It then hands all thirteen to the private constructor in that same order. Every
 * field is final and set only there, so a binding either has all thirteen views or is never
 * created.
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

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class SparringListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields it has no sparringItem prefix, but it is still required; bind checks
   * it first.
   */
  @NonNull
  public final TextView aiTutorView;

  @NonNull
  public final ImageView sparringItemAiView;

  @NonNull
  public final ImageView sparringItemCoinView;

  @NonNull
  public final TextView sparringItemContentView;

  /**
   * Declared as RoundedImageView, so bind casts to that subclass; a plain ImageView under this ID
   * would throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView sparringItemImageView;

  @NonNull
  public final TextView sparringItemLevelView;

  /**
   * The three star views are separate fields rather than an array; bind checks each one on its
   * own, so each must exist under its own ID.
   */
  @NonNull
  public final ImageView sparringItemStar1View;

  @NonNull
  public final ImageView sparringItemStar2View;

  @NonNull
  public final ImageView sparringItemStar3View;

  @NonNull
  public final LinearLayout sparringItemStarLayout;

  @NonNull
  public final TextView sparringItemTestView;

  @NonNull
  public final TextView sparringItemTitleView;

  @NonNull
  public final TextView sparringItemUserNumView;

  /**
   * Parameter order must match the argument order in bind's return statement; many parameters
   * share a type, so swapping two TextViews or ImageViews would still compile but assign the wrong
   * views.
   */
  private SparringListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView aiTutorView,
      @NonNull ImageView sparringItemAiView, @NonNull ImageView sparringItemCoinView,
      @NonNull TextView sparringItemContentView, @NonNull RoundedImageView sparringItemImageView,
      @NonNull TextView sparringItemLevelView, @NonNull ImageView sparringItemStar1View,
      @NonNull ImageView sparringItemStar2View, @NonNull ImageView sparringItemStar3View,
      @NonNull LinearLayout sparringItemStarLayout, @NonNull TextView sparringItemTestView,
      @NonNull TextView sparringItemTitleView, @NonNull TextView sparringItemUserNumView) {
    this.rootView = rootView;
    this.aiTutorView = aiTutorView;
    this.sparringItemAiView = sparringItemAiView;
    this.sparringItemCoinView = sparringItemCoinView;
    this.sparringItemContentView = sparringItemContentView;
    this.sparringItemImageView = sparringItemImageView;
    this.sparringItemLevelView = sparringItemLevelView;
    this.sparringItemStar1View = sparringItemStar1View;
    this.sparringItemStar2View = sparringItemStar2View;
    this.sparringItemStar3View = sparringItemStar3View;
    this.sparringItemStarLayout = sparringItemStarLayout;
    this.sparringItemTestView = sparringItemTestView;
    this.sparringItemTitleView = sparringItemTitleView;
    this.sparringItemUserNumView = sparringItemUserNumView;
  }

  /**
   * Returns the LinearLayout captured in bind, the same object that was passed in as rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, which bind
    // needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.adapter_sparring_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With thirteen lookups the reported ID depends on order: if sparringItemCoinView and
    // sparringItemTitleView are both missing, the break at the third lookup reports
    // sparringItemCoinView, and the remaining ten are never searched.
    missingId: {
      id = R.id.aiTutorView;
      TextView aiTutorView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiTutorView == null) {
        break missingId;
      }

      id = R.id.sparringItemAiView;
      ImageView sparringItemAiView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemAiView == null) {
        break missingId;
      }

      id = R.id.sparringItemCoinView;
      ImageView sparringItemCoinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemCoinView == null) {
        break missingId;
      }

      id = R.id.sparringItemContentView;
      TextView sparringItemContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemContentView == null) {
        break missingId;
      }

      id = R.id.sparringItemImageView;
      RoundedImageView sparringItemImageView =
          (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemImageView == null) {
        break missingId;
      }

      id = R.id.sparringItemLevelView;
      TextView sparringItemLevelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemLevelView == null) {
        break missingId;
      }

      id = R.id.sparringItemStar1View;
      ImageView sparringItemStar1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemStar1View == null) {
        break missingId;
      }

      id = R.id.sparringItemStar2View;
      ImageView sparringItemStar2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemStar2View == null) {
        break missingId;
      }

      // Each star lookup breaks on its own, so a layout with the first two stars but no third
      // fails here after eight successful lookups.
      id = R.id.sparringItemStar3View;
      ImageView sparringItemStar3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemStar3View == null) {
        break missingId;
      }

      id = R.id.sparringItemStarLayout;
      LinearLayout sparringItemStarLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemStarLayout == null) {
        break missingId;
      }

      id = R.id.sparringItemTestView;
      TextView sparringItemTestView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemTestView == null) {
        break missingId;
      }

      id = R.id.sparringItemTitleView;
      TextView sparringItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemTitleView == null) {
        break missingId;
      }

      id = R.id.sparringItemUserNumView;
      TextView sparringItemUserNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (sparringItemUserNumView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the cast assumes the root
      // is a LinearLayout.
      return new SparringListItemBinding((LinearLayout) rootView, aiTutorView, sparringItemAiView,
          sparringItemCoinView, sparringItemContentView, sparringItemImageView,
          sparringItemLevelView, sparringItemStar1View, sparringItemStar2View, sparringItemStar3View,
          sparringItemStarLayout, sparringItemTestView, sparringItemTitleView,
          sparringItemUserNumView);
    }
    // Only the first missing ID appears in the message; once that view is added, binding again may
    // reveal another absent one further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
