/*
 * Binds four child views of a LinearLayout-rooted layout, among them a NestedScrollView and a
 * Lottie animation view, into final fields. Either inflate overload ends in bind. bind looks up
 * each child in order and throws with the resource name of the first missing one, so it never
 * returns a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class LessonGuideResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BtnView continueView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed LottieAnimationView, and bind casts the view found under svgaImageView to that type. The
   * layout must declare a Lottie view there, or binding fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView svgaImageView;

  private LessonGuideResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull BtnView continueView,
      @NonNull NestedScrollView scrollView, @NonNull LottieAnimationView svgaImageView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.continueView = continueView;
    this.scrollView = scrollView;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonGuideResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonGuideResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. Attaching is done by hand on the next
    // lines, so the view bound is the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_lesson_guide_result, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonGuideResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id keeps the last id tried, so after a break it names exactly the child that was not found.
    // For instance, a missing continueView stops binding before scrollView is ever searched.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.continueView;
      BtnView continueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      LottieAnimationView svgaImageView = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (svgaImageView == null) {
        break missingId;
      }

      return new LessonGuideResultBinding((LinearLayout) rootView, contentLayout, continueView,
          scrollView, svgaImageView);
    }
    // The full resource name makes the NullPointerException message point at the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
