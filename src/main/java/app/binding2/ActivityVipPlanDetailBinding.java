/*
 * Inflates or wraps the plan detail screen layout and exposes eight child views as typed fields: a
 * back icon, a scroll container, a header layout, a background image, three text views and a seek
 * bar. Both inflate overloads end in bind, which checks the eight ids in alphabetical order and
 * fails on the first one it cannot find. Only after all lookups succeed is the private constructor
 * called, and the root is kept as a RelativeLayout for getRoot. No view is looked up again after
 * bind, so callers reuse the stored references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.util2.ViewBindings;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class ActivityVipPlanDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout topHeadBg;

  @NonNull
  public final ImageView vipPlanDetailBgView;

  @NonNull
  public final TextView vipPlanDetailContentView;

  /**
   * Typed as SeekBar, so the layout element under vipPlanDetailSeekBar must be a SeekBar or a
   * subclass of it.
   */
  @NonNull
  public final SeekBar vipPlanDetailSeekBar;

  @NonNull
  public final TextView vipPlanDetailStudyView;

  @NonNull
  public final TextView vipPlanDetailTitleView;

  private ActivityVipPlanDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout topHeadBg, @NonNull ImageView vipPlanDetailBgView,
      @NonNull TextView vipPlanDetailContentView, @NonNull SeekBar vipPlanDetailSeekBar,
      @NonNull TextView vipPlanDetailStudyView, @NonNull TextView vipPlanDetailTitleView) {
    this.rootView = rootView;
    this.backView = backView;
    this.scrollView = scrollView;
    this.topHeadBg = topHeadBg;
    this.vipPlanDetailBgView = vipPlanDetailBgView;
    this.vipPlanDetailContentView = vipPlanDetailContentView;
    this.vipPlanDetailSeekBar = vipPlanDetailSeekBar;
    this.vipPlanDetailStudyView = vipPlanDetailStudyView;
    this.vipPlanDetailTitleView = vipPlanDetailTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means no layout parameters come from a container, and false keeps the
    // overload below from calling addView on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; bind checks only the ids below, so any extra views in the
    // layout are left alone.
    View root = inflater.inflate(R.layout.activity_vip_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPlanDetailBinding bind(@NonNull View rootView) {
    // A missing child leaves the block and reports the id last looked up.
    int id;
    missingId: {
      // With backView present but scrollView absent, the method exits after two lookups and the
      // remaining six ids are never queried.
      id = R.id.backView;
      ImageView backView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (backView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topHeadBg;
      LinearLayout topHeadBg = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (topHeadBg == null) {
        break missingId;
      }

      id = R.id.vipPlanDetailBgView;
      ImageView vipPlanDetailBgView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanDetailBgView == null) {
        break missingId;
      }

      id = R.id.vipPlanDetailContentView;
      TextView vipPlanDetailContentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanDetailContentView == null) {
        break missingId;
      }

      id = R.id.vipPlanDetailSeekBar;
      SeekBar vipPlanDetailSeekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanDetailSeekBar == null) {
        break missingId;
      }

      id = R.id.vipPlanDetailStudyView;
      TextView vipPlanDetailStudyView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanDetailStudyView == null) {
        break missingId;
      }

      id = R.id.vipPlanDetailTitleView;
      TextView vipPlanDetailTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipPlanDetailTitleView == null) {
        break missingId;
      }

      // All eight locals are non-null at this point, which is what lets every field carry
      // @NonNull.
      return new ActivityVipPlanDetailBinding((RelativeLayout) rootView, backView, scrollView,
          topHeadBg, vipPlanDetailBgView, vipPlanDetailContentView, vipPlanDetailSeekBar,
          vipPlanDetailStudyView, vipPlanDetailTitleView);
    }
    // The failure is raised as NullPointerException, so callers that catch only ClassCastException
    // or resource errors will not intercept a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
