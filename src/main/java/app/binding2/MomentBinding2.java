/*
 * Binds R.layout.activity_moment, rooted in a RelativeLayout, to nine typed child fields. inflate
 * builds the view tree and hands its root to bind, which looks up each id in the alphabetical
 * order of the field names and casts the view it finds. If every lookup succeeds, the views go to
 * the private constructor; the first one that finds nothing ends bind with a NullPointerException
 * naming that id. Instances exist only through bind, and their final fields never change
 * afterwards.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class MomentBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView momentAddView;

  @NonNull
  public final ImageView momentBackView;

  @NonNull
  public final TextView momentMessageCountView;

  /**
   * Typed as a RelativeLayout, so bind's cast fails if the layout declares a different view class
   * under this id.
   */
  @NonNull
  public final RelativeLayout momentMessageView;

  @NonNull
  public final ImageView momentSearchView;

  @NonNull
  public final LinearLayout momentTitleLayout;

  @NonNull
  public final ImageView momentTopBgView;

  @NonNull
  public final ViewPager momentViewPager;

  /**
   * Uses the library type MySlidingTabLayout, so the layout must declare that class under
   * R.id.slidingTabLayout or the cast in bind fails.
   */
  @NonNull
  public final MySlidingTabLayout slidingTabLayout;

  private MomentBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView momentAddView,
      @NonNull ImageView momentBackView, @NonNull TextView momentMessageCountView,
      @NonNull RelativeLayout momentMessageView, @NonNull ImageView momentSearchView,
      @NonNull LinearLayout momentTitleLayout, @NonNull ImageView momentTopBgView,
      @NonNull ViewPager momentViewPager, @NonNull MySlidingTabLayout slidingTabLayout) {
    this.rootView = rootView;
    this.momentAddView = momentAddView;
    this.momentBackView = momentBackView;
    this.momentMessageCountView = momentMessageCountView;
    this.momentMessageView = momentMessageView;
    this.momentSearchView = momentSearchView;
    this.momentTitleLayout = momentTitleLayout;
    this.momentTopBgView = momentTopBgView;
    this.momentViewPager = momentViewPager;
    this.slidingTabLayout = slidingTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Because attachToRoot is false, the inflater returns
    // the RelativeLayout root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.activity_moment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBinding2 bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps past the return to the error code below. Because id is assigned
    // before each lookup, it always names the failed one.
    missingId: {
      id = R.id.momentAddView;
      ImageView momentAddView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentAddView == null) {
        break missingId;
      }

      id = R.id.momentBackView;
      ImageView momentBackView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentBackView == null) {
        break missingId;
      }

      id = R.id.momentMessageCountView;
      TextView momentMessageCountView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentMessageCountView == null) {
        break missingId;
      }

      id = R.id.momentMessageView;
      RelativeLayout momentMessageView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentMessageView == null) {
        break missingId;
      }

      id = R.id.momentSearchView;
      ImageView momentSearchView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentSearchView == null) {
        break missingId;
      }

      id = R.id.momentTitleLayout;
      LinearLayout momentTitleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentTitleLayout == null) {
        break missingId;
      }

      id = R.id.momentTopBgView;
      ImageView momentTopBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentTopBgView == null) {
        break missingId;
      }

      id = R.id.momentViewPager;
      ViewPager momentViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (momentViewPager == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      // This lookup is last; a missing tab layout is reported only once all eight earlier views
      // have been found.
      MySlidingTabLayout slidingTabLayout = (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; otherwise this cast throws.
      return new MomentBinding2((RelativeLayout) rootView, momentAddView, momentBackView,
          momentMessageCountView, momentMessageView, momentSearchView, momentTitleLayout,
          momentTopBgView, momentViewPager, slidingTabLayout);
    }
    // Example: if momentTitleLayout is absent, id holds R.id.momentTitleLayout when the break
    // runs. getResourceName yields "<package>:id/momentTitleLayout", and that text is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
