/*
 * Binds the adapter_scene_history layout, a FrameLayout root with nine required children, among
 * them a row of three star images. Both inflate overloads end in bind. bind looks up each child in
 * a fixed order and throws for the first id that is not found, so any binding it returns holds
 * every view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class AdapterSceneHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it gets to FrameLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout aiSceneHistoryItemLayout;

  @NonNull
  public final LinearLayout removeView;

  @NonNull
  public final SCTextView sparringHistoryItemContinueView;

  /**
   * The three star images are separate fields rather than a collection, so code that shows a star
   * count must address each of them by name.
   */
  @NonNull
  public final ImageView sparringHistoryItemStar1View;

  @NonNull
  public final ImageView sparringHistoryItemStar2View;

  @NonNull
  public final ImageView sparringHistoryItemStar3View;

  /**
   * Looked up on its own rather than derived from the star images, so it must carry its own id in
   * the layout.
   */
  @NonNull
  public final LinearLayout sparringHistoryItemStarLayout;

  @NonNull
  public final TextView sparringHistoryItemTimeView;

  @NonNull
  public final TextView sparringHistoryItemTitleView;

  private AdapterSceneHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiSceneHistoryItemLayout, @NonNull LinearLayout removeView,
      @NonNull SCTextView sparringHistoryItemContinueView,
      @NonNull ImageView sparringHistoryItemStar1View,
      @NonNull ImageView sparringHistoryItemStar2View,
      @NonNull ImageView sparringHistoryItemStar3View,
      @NonNull LinearLayout sparringHistoryItemStarLayout,
      @NonNull TextView sparringHistoryItemTimeView,
      @NonNull TextView sparringHistoryItemTitleView) {
    this.rootView = rootView;
    this.aiSceneHistoryItemLayout = aiSceneHistoryItemLayout;
    this.removeView = removeView;
    this.sparringHistoryItemContinueView = sparringHistoryItemContinueView;
    this.sparringHistoryItemStar1View = sparringHistoryItemStar1View;
    this.sparringHistoryItemStar2View = sparringHistoryItemStar2View;
    this.sparringHistoryItemStar3View = sparringHistoryItemStar3View;
    this.sparringHistoryItemStarLayout = sparringHistoryItemStarLayout;
    this.sparringHistoryItemTimeView = sparringHistoryItemTimeView;
    this.sparringHistoryItemTitleView = sparringHistoryItemTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSceneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSceneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true, addView adds the root
    // after inflation, and a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.adapter_scene_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSceneHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in field order; if, say, both removeView and sparringHistoryItemTimeView are
      // missing, only removeView is reported, because the first break ends the search.
      LinearLayout aiSceneHistoryItemLayout = (LinearLayout) ViewBindings.findChildViewById(id = R.id.aiSceneHistoryItemLayout, rootView);
      if (aiSceneHistoryItemLayout == null) {
        break missingId;
      }

      LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id = R.id.removeView, rootView);
      if (removeView == null) {
        break missingId;
      }

      SCTextView sparringHistoryItemContinueView = (SCTextView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemContinueView, rootView);
      if (sparringHistoryItemContinueView == null) {
        break missingId;
      }

      ImageView sparringHistoryItemStar1View = (ImageView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemStar1View, rootView);
      if (sparringHistoryItemStar1View == null) {
        break missingId;
      }

      ImageView sparringHistoryItemStar2View = (ImageView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemStar2View, rootView);
      if (sparringHistoryItemStar2View == null) {
        break missingId;
      }

      ImageView sparringHistoryItemStar3View = (ImageView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemStar3View, rootView);
      if (sparringHistoryItemStar3View == null) {
        break missingId;
      }

      LinearLayout sparringHistoryItemStarLayout = (LinearLayout) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemStarLayout, rootView);
      if (sparringHistoryItemStarLayout == null) {
        break missingId;
      }

      TextView sparringHistoryItemTimeView = (TextView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemTimeView, rootView);
      if (sparringHistoryItemTimeView == null) {
        break missingId;
      }

      TextView sparringHistoryItemTitleView = (TextView) ViewBindings.findChildViewById(id = R.id.sparringHistoryItemTitleView, rootView);
      if (sparringHistoryItemTitleView == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id message.
      return new AdapterSceneHistoryBinding((FrameLayout) rootView, aiSceneHistoryItemLayout,
          removeView, sparringHistoryItemContinueView, sparringHistoryItemStar1View,
          sparringHistoryItemStar2View, sparringHistoryItemStar3View, sparringHistoryItemStarLayout,
          sparringHistoryItemTimeView, sparringHistoryItemTitleView);
    }
    // getResourceName gives the id's package:type/entry form for the message and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
