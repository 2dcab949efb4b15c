/*
 * Binds the activity_discover_lesson_unit layout, whose root is a FrameLayout, to eleven typed
 * view fields. inflate builds the tree and passes its root to bind, or bind is called on an
 * existing tree. bind looks up every child by id in a fixed order and builds the binding only when
 * none is missing; otherwise it throws with the resource name of the first missing id. The fields
 * are final and are set once by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityDiscoverLessonUnitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout aiLessonView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout contentParentLayout;

  /**
   * Typed as the library's RoundedImageView, so bind casts the lookup to that class.
   */
  @NonNull
  public final RoundedImageView imageView;

  /**
   * Plain View: bind stores the lookup with no cast.
   */
  @NonNull
  public final View imageViewAlphaBackground;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView unitUserCountView;

  @NonNull
  public final LinearLayout unitUserLayout;

  private ActivityDiscoverLessonUnitBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout aiLessonView, @NonNull ImageView backView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentParentLayout,
      @NonNull RoundedImageView imageView, @NonNull View imageViewAlphaBackground,
      @NonNull ImageView imageViewBackground, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView unitUserCountView,
      @NonNull LinearLayout unitUserLayout) {
    this.rootView = rootView;
    this.aiLessonView = aiLessonView;
    this.backView = backView;
    this.contentLayout = contentLayout;
    this.contentParentLayout = contentParentLayout;
    this.imageView = imageView;
    this.imageViewAlphaBackground = imageViewAlphaBackground;
    this.imageViewBackground = imageViewBackground;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.unitUserCountView = unitUserCountView;
    this.unitUserLayout = unitUserLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverLessonUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverLessonUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's FrameLayout root. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_discover_lesson_unit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverLessonUnitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child for the error message.
    int id;
    // A break exits with id set to the child just looked up. If contentLayout and scrollView are
    // both absent, the break after contentLayout fires first, and its name is the one reported.
    missingId: {
      id = R.id.aiLessonView;
      FrameLayout aiLessonView = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (aiLessonView == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentParentLayout;
      LinearLayout contentParentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentParentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A cast fails with ClassCastException, not the missing-view error, when a view with the id
      // exists but has another class.
      RoundedImageView imageView = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewAlphaBackground;
      View imageViewAlphaBackground = ViewBindings.findChildViewById(id, rootView);
      if (imageViewAlphaBackground == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.unitUserCountView;
      TextView unitUserCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unitUserCountView == null) {
        break missingId;
      }

      id = R.id.unitUserLayout;
      LinearLayout unitUserLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (unitUserLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups were non-null. The root must be a FrameLayout for the
      // cast.
      return new ActivityDiscoverLessonUnitBinding((FrameLayout) rootView, aiLessonView, backView,
          contentLayout, contentParentLayout, imageView, imageViewAlphaBackground,
          imageViewBackground, refreshLayout, scrollView, unitUserCountView, unitUserLayout);
    }
    // Resolves the numeric id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
