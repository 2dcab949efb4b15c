/*
 * Binds layout_pinyin_item, a LinearLayout root holding an ImageView, a CircleImageView and a
 * TextView. inflate inflates the layout and passes its root to bind. bind resolves finishedView,
 * imageView and titleView in that order and builds the binding only when all three are present.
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
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.CircleImageView;
import com.cylazo.R;
import app.util2.ViewBindings;

public final class PinyinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView finishedView;

  /**
   * Typed as CircleImageView, so bind casts to it; a view of a different class under this id fails
   * the cast rather than the null check.
   */
  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final TextView titleView;

  private PinyinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView finishedView,
      @NonNull CircleImageView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.finishedView = finishedView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the item root, not parent; the manual addView
    // below then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pinyin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.finishedView;
      ImageView finishedView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (finishedView == null) {
        break missingId;
      }

      id = R.id.imageView;
      CircleImageView imageView = (CircleImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      return new PinyinItemBinding((LinearLayout) rootView, finishedView, imageView, titleView);
    }
    // Example: with finishedView present but imageView absent, id is R.id.imageView and titleView
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
