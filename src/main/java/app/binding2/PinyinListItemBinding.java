/*
 * Maps the views of layout_pinyin_list_item onto typed final fields. Either inflate overload
 * inflates the layout and passes the root to bind. bind resolves four required children in a fixed
 * order and builds the holder through the private constructor. The first child that cannot be
 * found stops the lookup and ends in a NullPointerException naming its resource.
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
import com.cylazo.course.view.PlayView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PinyinListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageAlpha;

  @NonNull
  public final PlayView play;

  @NonNull
  public final TextView text;

  private PinyinListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull View imageAlpha, @NonNull PlayView play, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.play = play;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pinyin_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id set
    // to the view that failed; if image is found but imageAlpha is not, the message names
    // imageAlpha, and play and text are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.play;
      // No cast is written, so findChildViewById must be generic with PlayView inferred as its
      // result; a view of another class under this id fails with ClassCastException rather than
      // the missing-view error.
      PlayView play = ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      return new PinyinListItemBinding((LinearLayout) rootView, image, imageAlpha, play, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
