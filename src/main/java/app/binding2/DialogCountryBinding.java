/*
 * Binds the layout R.layout.dialog_country to its LinearLayout root and four children: two
 * TextViews, a ListView and a SideBar. inflate always inflates without attaching, optionally adds
 * the root to the given parent, and then calls bind. bind looks up the four ids in order and
 * either returns a fully populated object or throws a NullPointerException naming the first id
 * that was not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.jalvemex.library.util.country.SideBar;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;

public final class DialogCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCountryClose;

  @NonNull
  public final ListView dialogCountryListView;

  @NonNull
  public final TextView dialogCountryLoading;

  /**
   * bind casts the found view to SideBar, so the layout's view with this id must be that class or
   * a subclass; any other type throws ClassCastException.
   */
  @NonNull
  public final SideBar dialogCountrySidebar;

  private DialogCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCountryClose, @NonNull ListView dialogCountryListView,
      @NonNull TextView dialogCountryLoading, @NonNull SideBar dialogCountrySidebar) {
    this.rootView = rootView;
    this.dialogCountryClose = dialogCountryClose;
    this.dialogCountryListView = dialogCountryListView;
    this.dialogCountryLoading = dialogCountryLoading;
    this.dialogCountrySidebar = dialogCountrySidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialogCountryClose;
      TextView dialogCountryClose = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogCountryClose == null) {
        break missingId;
      }

      id = R.id.dialogCountryListView;
      ListView dialogCountryListView = (ListView) ViewBindings.findChildViewById(id, rootView);
      if (dialogCountryListView == null) {
        break missingId;
      }

      id = R.id.dialogCountryLoading;
      TextView dialogCountryLoading = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dialogCountryLoading == null) {
        break missingId;
      }

      // Example: if the three earlier lookups succeed and this one returns null, id stays
      // R.id.dialogCountrySidebar, and the exception message ends with that id's resource name.
      id = R.id.dialogCountrySidebar;
      SideBar dialogCountrySidebar = (SideBar) ViewBindings.findChildViewById(id, rootView);
      if (dialogCountrySidebar == null) {
        break missingId;
      }

      // Reached only when all four lookups were non-null; rootView must be a LinearLayout for this
      // cast to succeed.
      return new DialogCountryBinding((LinearLayout) rootView, dialogCountryClose,
          dialogCountryListView, dialogCountryLoading, dialogCountrySidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
