/*
 * Binds the dialog_medal_list layout, a LinearLayout root holding a TextView, an IndicatorView and
 * a ViewPager, each reached through a public final field. The tree comes either from inflate or
 * from the caller. bind fills the fields in the order TextView, IndicatorView, ViewPager, stopping
 * at the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.IndicatorView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class DialogMedalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medalListBtnView;

  /**
   * The binding stores this reference only; it configures neither this view nor the pager.
   */
  @NonNull
  public final IndicatorView medalListIndicatorView;

  @NonNull
  public final ViewPager medalListViewPager;

  private DialogMedalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medalListBtnView, @NonNull IndicatorView medalListIndicatorView,
      @NonNull ViewPager medalListViewPager) {
    this.rootView = rootView;
    this.medalListBtnView = medalListBtnView;
    this.medalListIndicatorView = medalListIndicatorView;
    this.medalListViewPager = medalListViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever the argument, so root is always the layout's own
    // LinearLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.medalListBtnView;
      TextView medalListBtnView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (medalListBtnView == null) {
        break missingId;
      }

      id = R.id.medalListIndicatorView;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view exception.
      IndicatorView medalListIndicatorView = (IndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (medalListIndicatorView == null) {
        break missingId;
      }

      id = R.id.medalListViewPager;
      ViewPager medalListViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (medalListViewPager == null) {
        break missingId;
      }

      return new DialogMedalListBinding((LinearLayout) rootView, medalListBtnView,
          medalListIndicatorView, medalListViewPager);
    }
    // Reached only through break; id still holds the failing lookup, for example
    // R.id.medalListViewPager if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
