/*
 * Binds the nine required child views of the adapter_download_list layout, whose root must be a
 * FrameLayout. inflate inflates the layout and passes its root to bind, or a caller can pass an
 * already inflated root to bind directly. bind looks up each id in name order. The first id it
 * cannot find stops the search and is named in a thrown NullPointerException. Only when every view
 * is found does it call the private constructor, so each public field is non-null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DownloadListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View bottomView;

  /**
   * Typed as RoundedImageView from the jalvemex library, so bind's cast fails if the layout uses a
   * plain ImageView under the id icon.
   */
  public final RoundedImageView icon;

  public final LinearLayout itemLayout;

  public final ImageView lockView;

  public final ImageView plusView;

  /**
   * Must be a SeekBar or a subclass of it in the layout, or bind fails with ClassCastException.
   */
  public final SeekBar seekBar;

  public final ImageView selectIcon;

  public final ImageView statusIcon;

  public final TextView title;

  /**
   * Positional parameters, four of them ImageView. Swapping lockView, plusView, selectIcon or
   * statusIcon in bind's call would compile and bind the wrong views.
   */
  private DownloadListItemBinding(FrameLayout rootView, View bottomView,
      RoundedImageView icon, LinearLayout itemLayout,
      ImageView lockView, ImageView plusView, SeekBar seekBar,
      ImageView selectIcon, ImageView statusIcon, TextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.lockView = lockView;
    this.plusView = plusView;
    this.seekBar = seekBar;
    this.selectIcon = selectIcon;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DownloadListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's own root even when a parent
    // is given. parent only supplies layout params, and attachToParent true requires that parent
    // is non-null.
    View root = inflater.inflate(R.layout.adapter_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DownloadListItemBinding bind(View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id still set. Example: if bottomView, icon and
    // itemLayout are found but lockView is not, the message names R.id.lockView and the remaining
    // five ids are never checked.
    missingId: {
      id = R.id.bottomView;
      // bottomView is kept as a plain View, so it is stored without a cast and only its presence
      // matters.
      View bottomView = ViewBindings.findChildViewById(id, rootView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundedImageView icon = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.lockView;
      ImageView lockView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.plusView;
      ImageView plusView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (plusView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The FrameLayout cast on the root happens
      // here, last.
      return new DownloadListItemBinding((FrameLayout) rootView, bottomView, icon, itemLayout,
          lockView, plusView, seekBar, selectIcon, statusIcon, title);
    }
    // getResourceName gives the readable package:type/name of the first missing id. The error is
    // thrown as NullPointerException, so no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
