/*
 * Binds R.layout.adapter_vocabulary_book, a FrameLayout root with an ImageView and an SCTextView,
 * through the usual inflate-then-bind path. bind returns a binding only if both children are
 * found; otherwise it throws and names the absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class VocabularyBookBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * bind casts the view with id titleView to SCTextView, so the layout must declare that class or
   * a subclass.
   */
  @NonNull
  public final SCTextView titleView;

  private VocabularyBookBinding2(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull SCTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyBookBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyBookBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.adapter_vocabulary_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyBookBinding2 bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      // Here the root cast is to FrameLayout rather than LinearLayout, matching getRoot's return
      // type.
      return new VocabularyBookBinding2((FrameLayout) rootView, imageView, titleView);
    }
    // If imageView is absent, titleView is never checked and the message names imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
