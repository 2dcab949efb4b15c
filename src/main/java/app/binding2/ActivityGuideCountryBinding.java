/*
 * Binds the activity_guide_country layout to a ListView, a SideBar and a nested top bar binding.
 * inflate creates the tree and hands its root to bind. bind resolves each child by id in order and
 * throws with the first missing id's resource name. The top bar child is wrapped by
 * TopbarClearBinding, which resolves its own children.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.util.country.SideBar;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class ActivityGuideCountryBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ListView countryListView;

  public final SideBar countrySidebar;

  /**
   * Wraps the view found under the topBarLayout id, not the root, so the top bar's ids are looked
   * up relative to that child.
   */
  public final TopbarClearBinding topBarLayout;

  private ActivityGuideCountryBinding(RelativeLayout rootView,
      ListView countryListView, SideBar countrySidebar,
      TopbarClearBinding topBarLayout) {
    this.rootView = rootView;
    this.countryListView = countryListView;
    this.countrySidebar = countrySidebar;
    this.topBarLayout = topBarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGuideCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so it returns the new root; attaching is done by
    // hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If more than one child is missing, the message names whichever comes first in this order:
   * countryListView, countrySidebar, topBarLayout.
   */
  public static ActivityGuideCountryBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.countryListView;
      ListView countryListView = (ListView) ViewBindings.findChildViewById(id, rootView);
      if (countryListView == null) {
        break missingId;
      }

      id = R.id.countrySidebar;
      SideBar countrySidebar = (SideBar) ViewBindings.findChildViewById(id, rootView);
      if (countrySidebar == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      View topBarLayout = ViewBindings.findChildViewById(id, rootView);
      if (topBarLayout == null) {
        break missingId;
      }
      // Failures inside TopbarClearBinding.bind propagate as thrown, without this method's
      // missing-id message.
      TopbarClearBinding binding_topBarLayout = TopbarClearBinding.bind(topBarLayout);

      // Only reached after all three lookups succeed; a root that is not a RelativeLayout makes
      // the cast throw.
      return new ActivityGuideCountryBinding((RelativeLayout) rootView, countryListView,
          countrySidebar, binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
