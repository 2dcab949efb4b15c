/*
 * Binds the adapter_textbook layout, a FrameLayout root with four children, to public final
 * fields. inflate creates the root and hands it to bind. bind looks the ids up in order and
 * returns a complete binding or throws naming the first id that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.view.shadow.ShadowLayout;
import app.util2.ViewBindings;

public final class TextbookItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RoundedImageView image;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  public final View imageAlpha;

  public final ShadowLayout itemLayout;

  public final TextView lesson;

  private TextbookItemBinding(FrameLayout rootView, RoundedImageView image,
      View imageAlpha, ShadowLayout itemLayout, TextView lesson) {
    this.rootView = rootView;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.itemLayout = itemLayout;
    this.lesson = lesson;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TextbookItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextbookItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextbookItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      // Unlike the other lookups, this result is used without a cast, so a ClassCastException
      // cannot arise for this id.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      ShadowLayout itemLayout = (ShadowLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lesson;
      TextView lesson = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (lesson == null) {
        break missingId;
      }

      return new TextbookItemBinding((FrameLayout) rootView, image, imageAlpha, itemLayout, lesson);
    }
    // id here is whichever of the four lookups returned null, for example R.id.itemLayout if only
    // that view is absent; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
