/*
 * Binds the views of the activity_font_setting layout. inflate builds the layout and hands its
 * root to bind, which looks up the font options view, the flow layout and the top bar by id and
 * wraps the top bar in a nested TopBarDarkBinding. An instance is built only when all three views
 * are found; otherwise bind throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.view.RecyclerFlowLayout;
import com.cylazo.main.view.FontOptionsLayout;

import app.util2.ViewBindings;

public final class FontSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FontOptionsLayout fontOptionsLayout;

  public final RecyclerFlowLayout fontRecyclerFlowLayout;

  /**
   * Nested binding built from the topBarLayout view, so the top bar's children are reached through
   * it rather than through a plain view.
   */
  public final TopBarDarkBinding topBarLayout;

  private FontSettingBinding(LinearLayout rootView,
      FontOptionsLayout fontOptionsLayout,
      RecyclerFlowLayout fontRecyclerFlowLayout, TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.fontOptionsLayout = fontOptionsLayout;
    this.fontRecyclerFlowLayout = fontRecyclerFlowLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FontSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FontSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attachment is done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FontSettingBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order fontOptionsLayout, fontRecyclerFlowLayout, topBarLayout, and the
    // first absent one breaks out with id still set to it.
    missingId: {
      id = R.id.fontOptionsLayout;
      FontOptionsLayout fontOptionsLayout = (FontOptionsLayout) ViewBindings.findChildViewById(id, rootView);
      if (fontOptionsLayout == null) {
        break missingId;
      }

      id = R.id.fontRecyclerFlowLayout;
      RecyclerFlowLayout fontRecyclerFlowLayout = (RecyclerFlowLayout) ViewBindings.findChildViewById(id, rootView);
      if (fontRecyclerFlowLayout == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FontSettingBinding((LinearLayout) rootView, fontOptionsLayout,
          fontRecyclerFlowLayout, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
