/*
 * Maps the activity_qa_me layout onto typed fields: an image view, a sliding tab layout, a
 * ViewPager and an included top bar. The top bar is exposed as a nested TopBarDarkBinding rather
 * than a raw view. bind finds each child by id and fails on the first absent one, building the
 * nested binding only after its container view has been found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.util2.ViewBindings;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

public final class ActivityQaMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qaAddView;

  @NonNull
  public final MySlidingTabLayout qaMeSlidingTabLayout;

  @NonNull
  public final ViewPager qaMeViewPager;

  /**
   * A nested binding over the included top bar; its inner views are reached through this object,
   * not through fields here.
   */
  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private ActivityQaMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qaAddView,
      @NonNull MySlidingTabLayout qaMeSlidingTabLayout, @NonNull ViewPager qaMeViewPager,
      @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.qaAddView = qaAddView;
    this.qaMeSlidingTabLayout = qaMeSlidingTabLayout;
    this.qaMeViewPager = qaMeViewPager;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens through addView below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qa_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaMeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept for the error message.
    int id;
    // If qaAddView is found but qaMeSlidingTabLayout is not, id holds R.id.qaMeSlidingTabLayout at
    // the break, and the ViewPager and top bar are never searched.
    missingId: {
      id = R.id.qaAddView;
      ImageView qaAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (qaAddView == null) {
        break missingId;
      }

      id = R.id.qaMeSlidingTabLayout;
      MySlidingTabLayout qaMeSlidingTabLayout =
          (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (qaMeSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.qaMeViewPager;
      ViewPager qaMeViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (qaMeViewPager == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // Found as a plain View because it is handed to TopBarDarkBinding.bind, not stored directly.
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Runs only after the included view was found, so an absent include is reported under this
      // layout's topBarLayout id.
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      return new ActivityQaMeBinding((LinearLayout) rootView, qaAddView, qaMeSlidingTabLayout,
          qaMeViewPager, binding_topBarLayout);
    }
    // Turns the numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
