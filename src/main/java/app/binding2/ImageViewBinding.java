/*
 * Gives callers typed fields for the children of the activity_imageview layout, so no further id
 * lookups are needed. Both inflate overloads hand the inflated root to bind. bind resolves each
 * child by id and passes the results to the private constructor, and a missing child ends in an
 * exception naming its id. The top bar is wrapped in its own TopbarClearBinding, and mainContent
 * is the root view itself rather than a separate child.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cylazo.R;

import app.util2.ViewBindings;

public final class ImageViewBinding
    implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mCountTitleView;

  @NonNull
  public final ViewPager mPager;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TopbarClearBinding topBarLayout;

  /**
   * Only bind calls this constructor, so each field is set once from a view that has already
   * passed its null check.
   */
  private ImageViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView mCountTitleView,
      @NonNull ViewPager mPager, @NonNull RelativeLayout mainContent,
      @NonNull TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.mCountTitleView = mCountTitleView;
    this.mPager = mPager;
    this.mainContent = mainContent;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params; the
   * addView below attaches it when asked. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.mCountTitleView;
      TextView mCountTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (mCountTitleView == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager mPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (mPager == null) {
        break missingId;
      }

      // No lookup is needed here because mainContent is the same object as rootView. A root that
      // is not a RelativeLayout fails this cast with a ClassCastException, not with the missing-id
      // error.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      return new ImageViewBinding((RelativeLayout) rootView, mCountTitleView, mPager, mainContent,
          binding_topBarLayout);
    }
    // On a break, id still holds the lookup that failed, so the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
