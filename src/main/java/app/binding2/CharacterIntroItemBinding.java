/*
 * Gives typed access to the icon, finished marker and text of a character_intro_item row whose
 * root is a LinearLayout. inflate builds the row and passes it to bind, which looks up each child
 * by id in a fixed order and stops at the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.ViewBindings;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;

public final class CharacterIntroItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView itemFinishedView;

  public final ImageView itemIconView;

  public final TextView itemTextView;

  private CharacterIntroItemBinding(LinearLayout rootView, ImageView itemFinishedView,
      ImageView itemIconView, TextView itemTextView) {
    this.rootView = rootView;
    this.itemFinishedView = itemFinishedView;
    this.itemIconView = itemIconView;
    this.itemTextView = itemTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CharacterIntroItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CharacterIntroItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; passing true to the inflater would return parent
    // instead of the row, so the add is done separately.
    View root = inflater.inflate(R.layout.character_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CharacterIntroItemBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.itemFinishedView;
      ImageView itemFinishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemFinishedView == null) {
        break missingId;
      }

      id = R.id.itemIconView;
      ImageView itemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemIconView == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      TextView itemTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout;
      // all three children are already known to be non-null at this point.
      return new CharacterIntroItemBinding((LinearLayout) rootView, itemFinishedView, itemIconView,
          itemTextView);
    }
    // getResourceName turns the int id into a readable package:type/entry name, for example the
    // itemIconView id when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
