/*
 * Creates a binding for R.layout.adapter_pinyin_grid_image, either by inflating it through inflate
 * or by adopting an existing root through bind. bind confirms four required children by id and
 * casts all but imageAlpha to their concrete classes. It then passes them, with the LinearLayout
 * root, to the private constructor. Any missing child aborts with a NullPointerException naming
 * its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class PinyinGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxLayout;

  @NonNull
  public final RoundedImageView image;

  /**
   * Typed as plain View, so bind applies no cast and accepts any view class with this id.
   */
  @NonNull
  public final View imageAlpha;

  @NonNull
  public final TextView pinyin;

  private PinyinGridImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxLayout,
      @NonNull RoundedImageView image, @NonNull View imageAlpha, @NonNull TextView pinyin) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.pinyin = pinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than the
    // parent, which bind requires.
    View root = inflater.inflate(R.layout.adapter_pinyin_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinGridImageBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.boxLayout;
      LinearLayout boxLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      // Unlike the other lookups this one has no cast, so only absence can make it fail.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      return new PinyinGridImageBinding((LinearLayout) rootView, boxLayout, image, imageAlpha,
          pinyin);
    }
    // Example: a layout lacking pinyin passes the first three checks and stops with id set to
    // R.id.pinyin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
