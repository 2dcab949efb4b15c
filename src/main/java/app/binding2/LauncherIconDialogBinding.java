/*
 * Binds the dialog_launcher_icon layout, a LinearLayout root with eleven required child views.
 * These are one LinearLayout, three RelativeLayout and ImageView pairs numbered 1 to 3, a
 * RelativeLayout with a matching ImageView and TextView, and a title TextView. bind resolves the
 * ids one after another in the order the fields are declared and passes all eleven to the private
 * constructor. One absent view aborts the whole binding with a NullPointerException that names it.
 * inflate builds the layout and ends in bind.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class LauncherIconDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLauncherIconLayout;

  /**
   * Container for slot 1. Its paired iconLauncherSelect1View is found by its own id from rootView,
   * so bind never checks that the image sits inside this layout.
   */
  @NonNull
  public final RelativeLayout iconLauncherSelect1Layout;

  @NonNull
  public final ImageView iconLauncherSelect1View;

  @NonNull
  public final RelativeLayout iconLauncherSelect2Layout;

  @NonNull
  public final ImageView iconLauncherSelect2View;

  @NonNull
  public final RelativeLayout iconLauncherSelect3Layout;

  @NonNull
  public final ImageView iconLauncherSelect3View;

  /**
   * Checked before the image and message views that share its name prefix. All three are looked up
   * from rootView, not from this layout.
   */
  @NonNull
  public final RelativeLayout iconLauncherSelectChaoBuyView;

  @NonNull
  public final ImageView iconLauncherSelectChaoImageView;

  @NonNull
  public final TextView iconLauncherSelectChaoMsgView;

  @NonNull
  public final TextView iconLauncherSelectTitleView;

  private LauncherIconDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconLauncherIconLayout,
      @NonNull RelativeLayout iconLauncherSelect1Layout, @NonNull ImageView iconLauncherSelect1View,
      @NonNull RelativeLayout iconLauncherSelect2Layout, @NonNull ImageView iconLauncherSelect2View,
      @NonNull RelativeLayout iconLauncherSelect3Layout, @NonNull ImageView iconLauncherSelect3View,
      @NonNull RelativeLayout iconLauncherSelectChaoBuyView,
      @NonNull ImageView iconLauncherSelectChaoImageView,
      @NonNull TextView iconLauncherSelectChaoMsgView,
      @NonNull TextView iconLauncherSelectTitleView) {
    this.rootView = rootView;
    this.iconLauncherIconLayout = iconLauncherIconLayout;
    this.iconLauncherSelect1Layout = iconLauncherSelect1Layout;
    this.iconLauncherSelect1View = iconLauncherSelect1View;
    this.iconLauncherSelect2Layout = iconLauncherSelect2Layout;
    this.iconLauncherSelect2View = iconLauncherSelect2View;
    this.iconLauncherSelect3Layout = iconLauncherSelect3Layout;
    this.iconLauncherSelect3View = iconLauncherSelect3View;
    this.iconLauncherSelectChaoBuyView = iconLauncherSelectChaoBuyView;
    this.iconLauncherSelectChaoImageView = iconLauncherSelectChaoImageView;
    this.iconLauncherSelectChaoMsgView = iconLauncherSelectChaoMsgView;
    this.iconLauncherSelectTitleView = iconLauncherSelectTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherIconDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the dialog content with no parent, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherIconDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_launcher_icon, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven ids. rootView itself must be a LinearLayout,
   * or the final cast throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static LauncherIconDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the reported id is the earliest absent one. If both
      // iconLauncherSelect2View and iconLauncherSelectChaoMsgView are missing, the message names
      // iconLauncherSelect2View.
      id = R.id.iconLauncherIconLayout;
      LinearLayout iconLauncherIconLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherIconLayout == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect1Layout;
      RelativeLayout iconLauncherSelect1Layout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect1Layout == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect1View;
      ImageView iconLauncherSelect1View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect1View == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect2Layout;
      RelativeLayout iconLauncherSelect2Layout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect2Layout == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect2View;
      ImageView iconLauncherSelect2View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect2View == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect3Layout;
      RelativeLayout iconLauncherSelect3Layout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect3Layout == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelect3View;
      ImageView iconLauncherSelect3View = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelect3View == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelectChaoBuyView;
      RelativeLayout iconLauncherSelectChaoBuyView = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelectChaoBuyView == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelectChaoImageView;
      ImageView iconLauncherSelectChaoImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelectChaoImageView == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelectChaoMsgView;
      TextView iconLauncherSelectChaoMsgView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelectChaoMsgView == null) {
        break missingId;
      }

      id = R.id.iconLauncherSelectTitleView;
      TextView iconLauncherSelectTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (iconLauncherSelectTitleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the constructor stores the views as given.
      return new LauncherIconDialogBinding((LinearLayout) rootView, iconLauncherIconLayout,
          iconLauncherSelect1Layout, iconLauncherSelect1View, iconLauncherSelect2Layout,
          iconLauncherSelect2View, iconLauncherSelect3Layout, iconLauncherSelect3View,
          iconLauncherSelectChaoBuyView, iconLauncherSelectChaoImageView,
          iconLauncherSelectChaoMsgView, iconLauncherSelectTitleView);
    }
    // id still holds the value assigned just before the failing check. If only the last lookup
    // fails, the message ends with the package-qualified name of iconLauncherSelectTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
