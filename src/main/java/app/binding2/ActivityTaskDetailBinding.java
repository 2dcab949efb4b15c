/*
 * Wraps the task detail screen layout, whose root is a RelativeLayout, in an object exposing
 * fourteen views. These include a blur view, a button view, a Lottie animation view, two custom
 * text views, a recycler list, and the included clear top bar held as its own binding. inflate
 * builds the tree and passes its root to bind. bind resolves the ids one by one in alphabetical
 * order and throws with the resource name of the first missing one. Only bind constructs the
 * class, and only after every lookup succeeds, so no public field is ever null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylazo.R;
import com.cylazo.view.BlurringView;
import com.cylazo.view.BtnView;
import com.cylazo.view.SCTextView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns the same type, so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final BtnView btnView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout must declare that class or
   * a subclass under medalIcon.
   */
  @NonNull
  public final LottieAnimationView medalIcon;

  @NonNull
  public final FrameLayout medalLayout;

  @NonNull
  public final TextView medalReceiveView;

  @NonNull
  public final TextView medalTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeLeftLayout;

  @NonNull
  public final SCTextView timeLeftView;

  @NonNull
  public final SCTextView titleView;

  /**
   * Binding of the included top bar layout, built by TopbarClearBinding.bind from the view found
   * under topBarLayout.
   */
  @NonNull
  public final TopbarClearBinding topBarLayout;

  private ActivityTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurringView blurringView, @NonNull LinearLayout boxLayout,
      @NonNull BtnView btnView, @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
      @NonNull LottieAnimationView medalIcon, @NonNull FrameLayout medalLayout,
      @NonNull TextView medalReceiveView, @NonNull TextView medalTitleView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout timeLeftLayout,
      @NonNull SCTextView timeLeftView, @NonNull SCTextView titleView,
      @NonNull TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.boxLayout = boxLayout;
    this.btnView = btnView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.medalIcon = medalIcon;
    this.medalLayout = medalLayout;
    this.medalReceiveView = medalReceiveView;
    this.medalTitleView = medalTitleView;
    this.recyclerView = recyclerView;
    this.timeLeftLayout = timeLeftLayout;
    this.timeLeftView = timeLeftView;
    this.titleView = titleView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params for the RelativeLayout
    // root, while attachToRoot false keeps the root as the return value. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blurringView;
      // Each cast assumes the layout declares that class under the id; a view of another class
      // throws ClassCastException instead of the missing-view error.
      BlurringView blurringView = (BlurringView) ViewBindings.findChildViewById(id, rootView);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.boxLayout;
      LinearLayout boxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.btnView;
      BtnView btnView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.medalIcon;
      // Lookup order matters only for reporting: when several views are absent, the earliest one
      // in this sequence is the one named.
      LottieAnimationView medalIcon = (LottieAnimationView) ViewBindings.findChildViewById(id, rootView);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medalLayout;
      FrameLayout medalLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (medalLayout == null) {
        break missingId;
      }

      id = R.id.medalReceiveView;
      TextView medalReceiveView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalReceiveView == null) {
        break missingId;
      }

      id = R.id.medalTitleView;
      TextView medalTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalTitleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeLeftLayout;
      LinearLayout timeLeftLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftLayout == null) {
        break missingId;
      }

      id = R.id.timeLeftView;
      // timeLeftView and titleView share the SCTextView type, so bind would still succeed if their
      // ids were swapped in the layout.
      SCTextView timeLeftView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (timeLeftView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SCTextView titleView = (SCTextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Binding the included layout may throw on its own missing views. As the last lookup, it
      // runs only once all thirteen views above were found.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      // The root cast to RelativeLayout is not checked beforehand; a layout with another root
      // class fails here with ClassCastException.
      return new ActivityTaskDetailBinding((RelativeLayout) rootView, blurringView, boxLayout,
          btnView, contentLayout, imageView, medalIcon, medalLayout, medalReceiveView,
          medalTitleView, recyclerView, timeLeftLayout, timeLeftView, titleView,
          binding_topBarLayout);
    }
    // Example: if every view through recyclerView resolves but timeLeftLayout does not, id stays
    // R.id.timeLeftLayout and the exception message ends in id/timeLeftLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
