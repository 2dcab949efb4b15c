/*
 * Holds typed references to the twenty child views of the activity_ai_image_recognition layout,
 * whose root is a FrameLayout, so a screen can use them without doing its own lookups. Both
 * inflate overloads create the view tree and hand its root to bind. bind finds each required child
 * by ID in a fixed order, casts it to its declared type and passes them all to the private
 * constructor. If any lookup finds nothing, bind throws instead of returning a partial object, so
 * every field of a returned instance is set. The fields are final and assigned once, and the
 * binding keeps no other state.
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;

import app.util2.ViewBindings;

public final class ActivityAiImageRecognitionBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot. bind casts it to FrameLayout, so
   * a layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView aiImageLoadingView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout bottomAiLoadingLayout;

  @NonNull
  public final TextView bottomAiLoadingMsgView;

  @NonNull
  public final LinearLayout bottomDefaultLayout;

  @NonNull
  public final LinearLayout bottomSaveImageLayout;

  @NonNull
  public final TextView bottomTryView;

  @NonNull
  public final ImageView cameraBoxView;

  @NonNull
  public final ImageView cameraPhotoView;

  @NonNull
  public final ImageView delImageView;

  @NonNull
  public final LinearLayout freeNumLayout;

  @NonNull
  public final TextView freeNumView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout inputPhotoView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final ImageView rotationLoadingView;

  @NonNull
  public final ImageView rotationView;

  @NonNull
  public final ImageView saveImageView;

  /**
   * Typed as plain View, so bind takes it without a cast and accepts any widget type carrying this
   * ID.
   */
  @NonNull
  public final View topBgView;

  /**
   * This is the last lookup in bind, so it is reported as missing only after all nineteen earlier
   * views were found.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor itself does no checks.
   */
  private ActivityAiImageRecognitionBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView aiImageLoadingView, @NonNull ImageView backView,
      @NonNull LinearLayout bottomAiLoadingLayout, @NonNull TextView bottomAiLoadingMsgView,
      @NonNull LinearLayout bottomDefaultLayout, @NonNull LinearLayout bottomSaveImageLayout,
      @NonNull TextView bottomTryView, @NonNull ImageView cameraBoxView,
      @NonNull ImageView cameraPhotoView, @NonNull ImageView delImageView,
      @NonNull LinearLayout freeNumLayout, @NonNull TextView freeNumView,
      @NonNull LinearLayout historyView, @NonNull LinearLayout inputPhotoView,
      @NonNull ImageView photoView, @NonNull ImageView rotationLoadingView,
      @NonNull ImageView rotationView, @NonNull ImageView saveImageView, @NonNull View topBgView,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.aiImageLoadingView = aiImageLoadingView;
    this.backView = backView;
    this.bottomAiLoadingLayout = bottomAiLoadingLayout;
    this.bottomAiLoadingMsgView = bottomAiLoadingMsgView;
    this.bottomDefaultLayout = bottomDefaultLayout;
    this.bottomSaveImageLayout = bottomSaveImageLayout;
    this.bottomTryView = bottomTryView;
    this.cameraBoxView = cameraBoxView;
    this.cameraPhotoView = cameraPhotoView;
    this.delImageView = delImageView;
    this.freeNumLayout = freeNumLayout;
    this.freeNumView = freeNumView;
    this.historyView = historyView;
    this.inputPhotoView = inputPhotoView;
    this.photoView = photoView;
    this.rotationLoadingView = rotationLoadingView;
    this.rotationView = rotationView;
    this.saveImageView = saveImageView;
    this.topBgView = topBgView;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiImageRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent, and the
    // caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiImageRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attaching is
    // always false here and is done by hand below, so the root is added once at most.
    View root = inflater.inflate(R.layout.activity_ai_image_recognition, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup. When a lookup returns null and break leaves
   * the block, id therefore names exactly the view that was missing. Lookups follow the order of
   * the fields, and only the first gap is reported: a layout lacking both backView and viewFinder
   * reports backView.
   */
  @NonNull
  public static ActivityAiImageRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block with no loop. Every break jumps past the return to the error path below, and
    // the block itself always ends in that return, so the error path is reached only through a
    // break.
    missingId: {
      id = R.id.aiImageLoadingView;
      // The cast assumes the child with this ID has this type. A different widget type with the
      // same ID throws ClassCastException, not the missing-view error.
      LottieAnimationView aiImageLoadingView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (aiImageLoadingView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomAiLoadingLayout;
      LinearLayout bottomAiLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomAiLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bottomAiLoadingMsgView;
      TextView bottomAiLoadingMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomAiLoadingMsgView == null) {
        break missingId;
      }

      id = R.id.bottomDefaultLayout;
      LinearLayout bottomDefaultLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomDefaultLayout == null) {
        break missingId;
      }

      id = R.id.bottomSaveImageLayout;
      LinearLayout bottomSaveImageLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomSaveImageLayout == null) {
        break missingId;
      }

      id = R.id.bottomTryView;
      TextView bottomTryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (bottomTryView == null) {
        break missingId;
      }

      id = R.id.cameraBoxView;
      ImageView cameraBoxView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cameraBoxView == null) {
        break missingId;
      }

      id = R.id.cameraPhotoView;
      ImageView cameraPhotoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (cameraPhotoView == null) {
        break missingId;
      }

      id = R.id.delImageView;
      ImageView delImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (delImageView == null) {
        break missingId;
      }

      id = R.id.freeNumLayout;
      LinearLayout freeNumLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (freeNumLayout == null) {
        break missingId;
      }

      id = R.id.freeNumView;
      TextView freeNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (freeNumView == null) {
        break missingId;
      }

      id = R.id.historyView;
      LinearLayout historyView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.inputPhotoView;
      LinearLayout inputPhotoView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (inputPhotoView == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.rotationLoadingView;
      ImageView rotationLoadingView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rotationLoadingView == null) {
        break missingId;
      }

      id = R.id.rotationView;
      ImageView rotationView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (rotationView == null) {
        break missingId;
      }

      id = R.id.saveImageView;
      ImageView saveImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (saveImageView == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(id, rootView);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(id, rootView);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so no constructor argument is null.
      return new ActivityAiImageRecognitionBinding((FrameLayout) rootView, aiImageLoadingView,
          backView, bottomAiLoadingLayout, bottomAiLoadingMsgView, bottomDefaultLayout,
          bottomSaveImageLayout, bottomTryView, cameraBoxView, cameraPhotoView, delImageView,
          freeNumLayout, freeNumView, historyView, inputPhotoView, photoView, rotationLoadingView,
          rotationView, saveImageView, topBgView, viewFinder);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form. A
    // missing backView, for example, yields a message ending in id/backView instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
