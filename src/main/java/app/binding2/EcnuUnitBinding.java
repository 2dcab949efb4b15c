/*
 * Binds the activity_ecnu_unit layout, whose RelativeLayout root holds ten required children: a
 * back image, three linear layouts, three text views, a plain view, a rounded image and a
 * RecyclerView. The inflate overloads create the tree and pass it to bind, which resolves each
 * child by id in declaration order. The first lookup that comes back null leaves the labelled
 * block, and the resource name of that id becomes the message of the thrown exception, so no
 * partial binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class EcnuUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout expLayout;

  @NonNull
  public final TextView expView;

  /**
   * Held as a plain View, so bind stores it without a cast and an element of any widget type with
   * this id is accepted.
   */
  @NonNull
  public final View iconAlpha;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView unitTitle;

  private EcnuUnitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout expLayout,
      @NonNull TextView expView, @NonNull View iconAlpha, @NonNull RoundedImageView image,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeView, @NonNull TextView unitTitle) {
    this.rootView = rootView;
    this.back = back;
    this.contentLayout = contentLayout;
    this.expLayout = expLayout;
    this.expView = expView;
    this.iconAlpha = iconAlpha;
    this.image = image;
    this.recyclerView = recyclerView;
    this.timeLayout = timeLayout;
    this.timeView = timeView;
    this.unitTitle = unitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcnuUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcnuUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent without adding it; addView below then attaches only on request, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ecnu_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcnuUnitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block id still names the
    // missing view. For example, if expLayout is absent, back and contentLayout are found, id
    // equals R.id.expLayout at the break, and the seven later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expLayout;
      LinearLayout expLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (expLayout == null) {
        break missingId;
      }

      id = R.id.expView;
      TextView expView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (expView == null) {
        break missingId;
      }

      id = R.id.iconAlpha;
      View iconAlpha = ViewBindings.findChildViewById(id, rootView);
      if (iconAlpha == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.unitTitle;
      TextView unitTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (unitTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new EcnuUnitBinding((RelativeLayout) rootView, back, contentLayout, expLayout, expView,
          iconAlpha, image, recyclerView, timeLayout, timeView, unitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
