/*
 * Binds the four child views of the adapter_guide_country layout to typed fields, failing with a
 * NullPointerException that names the first id not found. inflate creates the tree and forwards
 * its root to bind, which performs the lookups and then builds the instance.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class GuideCountryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView intl;

  /**
   * Kept as a plain View, since bind applies no cast to this lookup.
   */
  public final View line;

  public final TextView name;

  public final TextView tagView;

  private GuideCountryBinding(LinearLayout rootView, TextView intl,
      View line, TextView name, TextView tagView) {
    this.rootView = rootView;
    this.intl = intl;
    this.line = line;
    this.name = name;
    this.tagView = tagView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuideCountryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuideCountryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_guide_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideCountryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.intl;
      TextView intl = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (intl == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, so a view of any type with this id is accepted; only a null result stops
      // binding.
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tagView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException here, after
      // all four lookups.
      return new GuideCountryBinding((LinearLayout) rootView, intl, line, name, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
