/*
 * Holds typed references to the views of the activity_country layout: a RelativeLayout root, a
 * ListView, a SideBar and a nested TopBarDarkBinding for the top bar. Both inflate methods inflate
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order, then
 * builds the instance, or throws naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.util.country.SideBar;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class CountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView countryListView;

  @NonNull
  public final SideBar countrySidebar;

  @NonNull
  public final TopBarDarkBinding topBarLayout;

  private CountryBinding(@NonNull RelativeLayout rootView, @NonNull ListView countryListView,
      @NonNull SideBar countrySidebar, @NonNull TopBarDarkBinding topBarLayout) {
    this.rootView = rootView;
    this.countryListView = countryListView;
    this.countrySidebar = countrySidebar;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params; the explicit
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; for example,
    // if only the SideBar is absent, the message names the countrySidebar id.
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
      TopBarDarkBinding binding_topBarLayout = TopBarDarkBinding.bind(topBarLayout);

      // The root is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // class fails here with ClassCastException.
      return new CountryBinding((RelativeLayout) rootView, countryListView, countrySidebar,
          binding_topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
