/*
 * Wraps the adapter_image_recognition_history layout so callers reach its five child views through
 * typed final fields instead of repeated lookups. The root is a FrameLayout holding a
 * RoundedImageView, an item LinearLayout, time and title TextViews and a removeView LinearLayout.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up each child by ID
 * and calls the private constructor only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent ID, so every public field of a returned binding is
 * non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class AdapterImageRecognitionHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a root of another class
   * fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView aiImageRecognitionHistoryImageView;

  @NonNull
  public final LinearLayout aiImageRecognitionHistoryItemLayout;

  @NonNull
  public final TextView aiImageRecognitionHistoryItemTimeView;

  @NonNull
  public final TextView aiImageRecognitionHistoryItemTitleView;

  @NonNull
  public final LinearLayout removeView;

  private AdapterImageRecognitionHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView aiImageRecognitionHistoryImageView,
      @NonNull LinearLayout aiImageRecognitionHistoryItemLayout,
      @NonNull TextView aiImageRecognitionHistoryItemTimeView,
      @NonNull TextView aiImageRecognitionHistoryItemTitleView, @NonNull LinearLayout removeView) {
    this.rootView = rootView;
    this.aiImageRecognitionHistoryImageView = aiImageRecognitionHistoryImageView;
    this.aiImageRecognitionHistoryItemLayout = aiImageRecognitionHistoryItemLayout;
    this.aiImageRecognitionHistoryItemTimeView = aiImageRecognitionHistoryItemTimeView;
    this.aiImageRecognitionHistoryItemTitleView = aiImageRecognitionHistoryItemTitleView;
    this.removeView = removeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageRecognitionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterImageRecognitionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params and attaching
    // happens through addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_image_recognition_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageRecognitionHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.aiImageRecognitionHistoryImageView;
      RoundedImageView aiImageRecognitionHistoryImageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (aiImageRecognitionHistoryImageView == null) {
        break missingId;
      }

      id = R.id.aiImageRecognitionHistoryItemLayout;
      LinearLayout aiImageRecognitionHistoryItemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiImageRecognitionHistoryItemLayout == null) {
        break missingId;
      }

      id = R.id.aiImageRecognitionHistoryItemTimeView;
      TextView aiImageRecognitionHistoryItemTimeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiImageRecognitionHistoryItemTimeView == null) {
        break missingId;
      }

      id = R.id.aiImageRecognitionHistoryItemTitleView;
      TextView aiImageRecognitionHistoryItemTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (aiImageRecognitionHistoryItemTitleView == null) {
        break missingId;
      }

      id = R.id.removeView;
      LinearLayout removeView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (removeView == null) {
        break missingId;
      }

      return new AdapterImageRecognitionHistoryBinding((FrameLayout) rootView,
          aiImageRecognitionHistoryImageView, aiImageRecognitionHistoryItemLayout,
          aiImageRecognitionHistoryItemTimeView, aiImageRecognitionHistoryItemTitleView,
          removeView);
    }
    // Turns the numeric ID into its resource name for the message. For example, a layout lacking
    // only removeView passes the four earlier lookups, breaks with id equal to R.id.removeView,
    // and yields a message ending in id/removeView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
