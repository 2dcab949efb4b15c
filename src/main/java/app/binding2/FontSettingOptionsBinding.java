/*
 * Binds the font setting options layout: inflate builds it and hands the root to bind, which
 * resolves eleven child views by id into final fields. These are a title, five font text views,
 * two pinyin colour rows with their text and card, and an outer card. bind either returns a holder
 * with every field set or throws naming the first id it could not find, so callers never see a
 * null field. The root must be a LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

/**
 * Public fields are final and set once by the private constructor, so a holder keeps the views it
 * was bound to; binding again means calling bind on a new root.
 */
public final class FontSettingOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fontOptionsPinyinColor1View;

  @NonNull
  public final LinearLayout fontOptionsPinyinColor2View;

  @NonNull
  public final CardView fontOptionsPinyinColorLayout;

  @NonNull
  public final TextView fontOptionsPinyinColorView;

  @NonNull
  public final TextView fontOptionsTitleView;

  @NonNull
  public final TextView fontSettingOptionsFont1;

  @NonNull
  public final TextView fontSettingOptionsFont2;

  @NonNull
  public final TextView fontSettingOptionsFont3;

  @NonNull
  public final TextView fontSettingOptionsFont4;

  @NonNull
  public final TextView fontSettingOptionsFont5;

  @NonNull
  public final CardView fontSettingOptionsLayout;

  /**
   * Private, so it is reached only from bind, after all eleven lookups have returned non-null
   * views.
   */
  private FontSettingOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fontOptionsPinyinColor1View,
      @NonNull LinearLayout fontOptionsPinyinColor2View,
      @NonNull CardView fontOptionsPinyinColorLayout,
      @NonNull TextView fontOptionsPinyinColorView, @NonNull TextView fontOptionsTitleView,
      @NonNull TextView fontSettingOptionsFont1, @NonNull TextView fontSettingOptionsFont2,
      @NonNull TextView fontSettingOptionsFont3, @NonNull TextView fontSettingOptionsFont4,
      @NonNull TextView fontSettingOptionsFont5, @NonNull CardView fontSettingOptionsLayout) {
    this.rootView = rootView;
    this.fontOptionsPinyinColor1View = fontOptionsPinyinColor1View;
    this.fontOptionsPinyinColor2View = fontOptionsPinyinColor2View;
    this.fontOptionsPinyinColorLayout = fontOptionsPinyinColorLayout;
    this.fontOptionsPinyinColorView = fontOptionsPinyinColorView;
    this.fontOptionsTitleView = fontOptionsTitleView;
    this.fontSettingOptionsFont1 = fontSettingOptionsFont1;
    this.fontSettingOptionsFont2 = fontSettingOptionsFont2;
    this.fontSettingOptionsFont3 = fontSettingOptionsFont3;
    this.fontSettingOptionsFont4 = fontSettingOptionsFont4;
    this.fontSettingOptionsFont5 = fontSettingOptionsFont5;
    this.fontSettingOptionsLayout = fontSettingOptionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSettingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach; the root is then not given layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSettingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a parent is only used for layout params; attaching, when
    // asked, is done by the addView below before bind runs.
    View root = inflater.inflate(R.layout.font_setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSettingOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The order of these checks decides which id is reported. If fontOptionsTitleView and
    // fontSettingOptionsFont3 are both absent, the break at the title check leaves id at
    // R.id.fontOptionsTitleView, and the font lookups never run.
    missingId: {
      id = R.id.fontOptionsPinyinColor1View;
      // The cast assumes the view with this id is a LinearLayout; a view of another type fails
      // with ClassCastException, not with the missing-view error below.
      LinearLayout fontOptionsPinyinColor1View = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsPinyinColor1View == null) {
        break missingId;
      }

      id = R.id.fontOptionsPinyinColor2View;
      LinearLayout fontOptionsPinyinColor2View = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsPinyinColor2View == null) {
        break missingId;
      }

      id = R.id.fontOptionsPinyinColorLayout;
      CardView fontOptionsPinyinColorLayout = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsPinyinColorLayout == null) {
        break missingId;
      }

      id = R.id.fontOptionsPinyinColorView;
      TextView fontOptionsPinyinColorView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsPinyinColorView == null) {
        break missingId;
      }

      id = R.id.fontOptionsTitleView;
      TextView fontOptionsTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsTitleView == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsFont1;
      TextView fontSettingOptionsFont1 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsFont1 == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsFont2;
      TextView fontSettingOptionsFont2 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsFont2 == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsFont3;
      TextView fontSettingOptionsFont3 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsFont3 == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsFont4;
      TextView fontSettingOptionsFont4 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsFont4 == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsFont5;
      TextView fontSettingOptionsFont5 = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsFont5 == null) {
        break missingId;
      }

      id = R.id.fontSettingOptionsLayout;
      CardView fontSettingOptionsLayout = (CardView) ViewBindings.findChildViewById(id, rootView);
      if (fontSettingOptionsLayout == null) {
        break missingId;
      }

      // rootView is cast here and not checked earlier, so a root that is not a LinearLayout fails
      // only after all eleven child lookups have succeeded.
      return new FontSettingOptionsBinding((LinearLayout) rootView, fontOptionsPinyinColor1View,
          fontOptionsPinyinColor2View, fontOptionsPinyinColorLayout, fontOptionsPinyinColorView,
          fontOptionsTitleView, fontSettingOptionsFont1, fontSettingOptionsFont2,
          fontSettingOptionsFont3, fontSettingOptionsFont4, fontSettingOptionsFont5,
          fontSettingOptionsLayout);
    }
    // id still holds the value set just before the break, so getResourceName turns that numeric id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
