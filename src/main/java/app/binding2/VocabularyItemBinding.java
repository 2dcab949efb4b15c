/*
 * Binds the vocabulary item layout, a LinearLayout root with two text views, an icon and four star
 * images, and exposes each as a final typed field. inflate builds the tree and delegates to bind.
 * bind resolves the seven children by ID in alphabetical order and throws a NullPointerException
 * naming the first one not found. The private constructor is the only way to set the fields, so
 * every instance comes from a bind in which all lookups succeeded.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * View Binding 类，用于操作 <code>layout_vocabulary_item.xml</code>
 */
public final class VocabularyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDevView;

  @NonNull
  public final ImageView itemIconView;

  @NonNull
  public final TextView itemNumView;

  /**
   * The four star fields are all ImageViews kept apart only by their IDs; bind passes them to the
   * constructor in the same order it looks them up.
   */
  @NonNull
  public final ImageView starCenterMaxView;

  @NonNull
  public final ImageView starCenterMinView;

  @NonNull
  public final ImageView starLeftView;

  @NonNull
  public final ImageView starRightView;

  /**
   * Five of the seven child parameters are ImageViews and two are TextViews, so a swapped argument
   * compiles silently and binds the wrong view.
   */
  private VocabularyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDevView,
      @NonNull ImageView itemIconView, @NonNull TextView itemNumView,
      @NonNull ImageView starCenterMaxView, @NonNull ImageView starCenterMinView,
      @NonNull ImageView starLeftView, @NonNull ImageView starRightView) {
    this.rootView = rootView;
    this.itemDevView = itemDevView;
    this.itemIconView = itemIconView;
    this.itemNumView = itemNumView;
    this.starCenterMaxView = starCenterMaxView;
    this.starCenterMinView = starCenterMinView;
    this.starLeftView = starLeftView;
    this.starRightView = starRightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VocabularyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VocabularyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and attached by hand only when the flag is set, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_vocabulary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VocabularyItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemDevView;
      // Lookup order decides the reported ID. With itemDevView present but both itemIconView and
      // starLeftView absent, the exception names itemIconView.
      TextView itemDevView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemDevView == null) {
        break missingId;
      }

      id = R.id.itemIconView;
      ImageView itemIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (itemIconView == null) {
        break missingId;
      }

      id = R.id.itemNumView;
      TextView itemNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (itemNumView == null) {
        break missingId;
      }

      id = R.id.starCenterMaxView;
      ImageView starCenterMaxView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (starCenterMaxView == null) {
        break missingId;
      }

      id = R.id.starCenterMinView;
      ImageView starCenterMinView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (starCenterMinView == null) {
        break missingId;
      }

      id = R.id.starLeftView;
      ImageView starLeftView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (starLeftView == null) {
        break missingId;
      }

      id = R.id.starRightView;
      ImageView starRightView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (starRightView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the bound view is not a LinearLayout.
      return new VocabularyItemBinding((LinearLayout) rootView, itemDevView, itemIconView,
          itemNumView, starCenterMaxView, starCenterMinView, starLeftView, starRightView);
    }
    // id holds the failing ID. For example, when only starRightView is missing, six lookups
    // succeed first and the message names starRightView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
