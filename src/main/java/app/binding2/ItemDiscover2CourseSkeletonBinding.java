/*
 * Binds the R.layout.item_discover2_course_skeleton tree, a LinearLayout root holding six child
 * views looked up by ID. inflate builds the tree and delegates to bind, which checks each child in
 * a fixed order and either returns an instance with every field set or throws, naming the first
 * missing ID. The root is stored twice, as the private rootView and the public skeletonRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ItemDiscover2CourseSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six child fields are typed as plain View, so bind applies no cast and any view class at
   * the matching ID satisfies them.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final View dateView;

  @NonNull
  public final View introView;

  /**
   * Same object as rootView: bind passes the one cast root for both constructor arguments, so
   * skeletonRoot == getRoot().
   */
  @NonNull
  public final LinearLayout skeletonRoot;

  @NonNull
  public final View tagOneView;

  @NonNull
  public final View tagTwoView;

  @NonNull
  public final View titleView;

  private ItemDiscover2CourseSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull View coverView, @NonNull View dateView, @NonNull View introView,
      @NonNull LinearLayout skeletonRoot, @NonNull View tagOneView, @NonNull View tagTwoView,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.dateView = dateView;
    this.introView = introView;
    this.skeletonRoot = skeletonRoot;
    this.tagOneView = tagOneView;
    this.tagTwoView = tagTwoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscover2CourseSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscover2CourseSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachment happens in the next step, and a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_discover2_course_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscover2CourseSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverView;
      View coverView = ViewBindings.findChildViewById(id, rootView);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.dateView;
      View dateView = ViewBindings.findChildViewById(id, rootView);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.introView;
      View introView = ViewBindings.findChildViewById(id, rootView);
      if (introView == null) {
        break missingId;
      }

      // The root layout itself is exposed as skeletonRoot
      LinearLayout skeletonRoot = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout at this point, so a root of another type
      // fails with ClassCastException after the first three lookups succeed and before the tag
      // lookups run.
      id = R.id.tagOneView;
      View tagOneView = ViewBindings.findChildViewById(id, rootView);
      if (tagOneView == null) {
        break missingId;
      }

      id = R.id.tagTwoView;
      View tagTwoView = ViewBindings.findChildViewById(id, rootView);
      if (tagTwoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new ItemDiscover2CourseSkeletonBinding(skeletonRoot, coverView, dateView,
          introView, skeletonRoot, tagOneView, tagTwoView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
