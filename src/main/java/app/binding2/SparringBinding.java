/*
 * Binds layout f_sparring to a MySlidingTabLayout and a ViewPager under a LinearLayout root. The
 * binding class name differs from the layout name, so the layout is found through the inflate
 * call. bind resolves the two children in order and builds the binding only when both exist.
 * Otherwise it throws naming the first missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jalvemex.library.view.MySlidingTabLayout;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SparringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingTabLayout sparringSlidingTabLayout;

  @NonNull
  public final ViewPager sparringViewPager;

  private SparringBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingTabLayout sparringSlidingTabLayout, @NonNull ViewPager sparringViewPager) {
    this.rootView = rootView;
    this.sparringSlidingTabLayout = sparringSlidingTabLayout;
    this.sparringViewPager = sparringViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SparringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SparringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_sparring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SparringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sparringSlidingTabLayout;
      MySlidingTabLayout sparringSlidingTabLayout =
          (MySlidingTabLayout) ViewBindings.findChildViewById(id, rootView);
      if (sparringSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.sparringViewPager;
      // The ViewPager is only located here; no adapter is set, and no link is made to the tab
      // layout above.
      ViewPager sparringViewPager = (ViewPager) ViewBindings.findChildViewById(id, rootView);
      if (sparringViewPager == null) {
        break missingId;
      }

      // The root cast is unchecked, so the root of f_sparring must be a LinearLayout or this
      // throws ClassCastException.
      return new SparringBinding((LinearLayout) rootView, sparringSlidingTabLayout,
          sparringViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
