/*
 * Binds the layout_lock_page layout, whose root is a RelativeLayout, to seventeen final child-view
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * id in field order, casts the result to the declared type and hands every view to the private
 * constructor. The first id that finds no view stops binding with a NullPointerException naming
 * that id, and no binding is returned.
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

import com.jalvemex.library.view.PageIndicatorView;
import com.jalvemex.library.view.banner.ConvenientBanner;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LockPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout exchangeLessonView;

  /**
   * The field's type comes from a library, so the layout must declare PageIndicatorView, or a
   * subclass of it, under this id for the cast in bind to pass.
   */
  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  /**
   * Typed as the library ConvenientBanner. The cast in bind therefore requires that class under
   * this id, whatever the field's name.
   */
  @NonNull
  public final ConvenientBanner viewPager;

  @NonNull
  public final LinearLayout vipNoView;

  @NonNull
  public final TextView vipUpdateDesc;

  @NonNull
  public final ImageView vipUpdateIcon;

  @NonNull
  public final LinearLayout vipUpdateLayout;

  @NonNull
  public final TextView vipUpdateSubTitle;

  @NonNull
  public final TextView vipUpdateTitle;

  @NonNull
  public final TextView vipUpdateView;

  /**
   * Parameters come in the same order as the lookups in bind, so a view added to the layout must
   * be added to the fields, the lookups and this list together.
   */
  private LockPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout exchangeLessonView, @NonNull PageIndicatorView indicatorView,
      @NonNull TextView timeH, @NonNull LinearLayout timeLayout, @NonNull TextView timeM,
      @NonNull TextView timeS, @NonNull ConvenientBanner viewPager,
      @NonNull LinearLayout vipNoView, @NonNull TextView vipUpdateDesc,
      @NonNull ImageView vipUpdateIcon, @NonNull LinearLayout vipUpdateLayout,
      @NonNull TextView vipUpdateSubTitle, @NonNull TextView vipUpdateTitle,
      @NonNull TextView vipUpdateView) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.bottomLayout = bottomLayout;
    this.exchangeLessonView = exchangeLessonView;
    this.indicatorView = indicatorView;
    this.timeH = timeH;
    this.timeLayout = timeLayout;
    this.timeM = timeM;
    this.timeS = timeS;
    this.viewPager = viewPager;
    this.vipNoView = vipNoView;
    this.vipUpdateDesc = vipUpdateDesc;
    this.vipUpdateIcon = vipUpdateIcon;
    this.vipUpdateLayout = vipUpdateLayout;
    this.vipUpdateSubTitle = vipUpdateSubTitle;
    this.vipUpdateTitle = vipUpdateTitle;
    this.vipUpdateView = vipUpdateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout_
    // attributes in the XML are not applied, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing yet. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lock_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockPageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id still holding the failed id. For example, if
    // timeM and vipUpdateView are both absent, only timeM is reported, since it is checked
    // earlier.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      // backLayout must be a RelativeLayout in the layout. Another class under this id passes the
      // null test but fails this cast with ClassCastException.
      RelativeLayout backLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.exchangeLessonView;
      LinearLayout exchangeLessonView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (exchangeLessonView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      PageIndicatorView indicatorView =
          (PageIndicatorView) ViewBindings.findChildViewById(id, rootView);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view under this id that is not a ConvenientBanner fails here with ClassCastException
      // rather than the missing-id exception.
      ConvenientBanner viewPager = (ConvenientBanner) ViewBindings.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipNoView;
      LinearLayout vipNoView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipNoView == null) {
        break missingId;
      }

      id = R.id.vipUpdateDesc;
      TextView vipUpdateDesc = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateDesc == null) {
        break missingId;
      }

      id = R.id.vipUpdateIcon;
      ImageView vipUpdateIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateIcon == null) {
        break missingId;
      }

      id = R.id.vipUpdateLayout;
      LinearLayout vipUpdateLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateLayout == null) {
        break missingId;
      }

      id = R.id.vipUpdateSubTitle;
      TextView vipUpdateSubTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateSubTitle == null) {
        break missingId;
      }

      id = R.id.vipUpdateTitle;
      TextView vipUpdateTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateTitle == null) {
        break missingId;
      }

      id = R.id.vipUpdateView;
      TextView vipUpdateView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (vipUpdateView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seventeen lookups succeed, so a root of
      // another class fails at this point.
      return new LockPageBinding((RelativeLayout) rootView, back, backLayout, bottomLayout,
          exchangeLessonView, indicatorView, timeH, timeLayout, timeM, timeS, viewPager,
          vipNoView, vipUpdateDesc, vipUpdateIcon, vipUpdateLayout, vipUpdateSubTitle,
          vipUpdateTitle, vipUpdateView);
    }
    // getResourceName maps the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
