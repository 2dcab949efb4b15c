/*
 * Wraps one country list-item layout, exposing two labels, a tag label with its container and a
 * divider view as typed final fields. inflate builds the tree from R.layout.adapter_country and
 * passes its root to bind. bind looks up the five children by id and constructs the object. A
 * missing id ends in a NullPointerException carrying that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterCountryBinding implements ViewBinding {
  /**
   * Top-level LinearLayout; bind casts the given root to this type, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child found under the id of the same name and is never null after
   * construction.
   */
  @NonNull
  public final TextView intl;

  /**
   * Plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagView;

  private AdapterCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView intl,
      @NonNull View line, @NonNull TextView name, @NonNull LinearLayout tagLayout,
      @NonNull TextView tagView) {
    this.rootView = rootView;
    this.intl = intl;
    this.line = line;
    this.name = name;
    this.tagLayout = tagLayout;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; attaching below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    // id is set before each lookup, so after a break it names the missing view; the lookups run
    // from intl to tagView and stop at the first failure.
    missingId: {
      id = R.id.intl;
      TextView intl = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (intl == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new AdapterCountryBinding((LinearLayout) rootView, intl, line, name, tagLayout, tagView);
    }
    // The int id becomes its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
