/*
 * Binds the adapter_discover_lesson_category layout, which has a FrameLayout root and one required
 * text child. With a single lookup, bind checks it directly instead of using a labelled block. It
 * throws a NullPointerException with the id's resource name when the child is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.SCTextView;
import app.util2.ViewBindings;

public final class DiscoverLessonCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SCTextView textView;

  private DiscoverLessonCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull SCTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverLessonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverLessonCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params; the addView below runs only
    // when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_discover_lesson_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverLessonCategoryBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    SCTextView textView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child was found; the cast requires the root to be a FrameLayout.
    return new DiscoverLessonCategoryBinding((FrameLayout) rootView, textView);
  }
}
