/*
 * Binds the count, duration, image, study and title views of the dialog_pinyin layout under a
 * LinearLayout root. The inflate overloads build the view tree and hand its root to bind. Callers
 * with an existing root call bind directly. bind resolves the five ids one by one and throws on
 * the first missing one, so no partly filled binding is ever returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class DialogPinyinBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView pinyinCount;

  public final TextView pinyinDuration;

  /**
   * Typed as RoundedImageView, so the view with this id must be that class or a subclass for the
   * cast below to succeed.
   */
  public final RoundedImageView pinyinImage;

  public final TextView pinyinStudy;

  public final TextView pinyinTitle;

  private DialogPinyinBinding(LinearLayout rootView, TextView pinyinCount,
      TextView pinyinDuration, RoundedImageView pinyinImage,
      TextView pinyinStudy, TextView pinyinTitle) {
    this.rootView = rootView;
    this.pinyinCount = pinyinCount;
    this.pinyinDuration = pinyinDuration;
    this.pinyinImage = pinyinImage;
    this.pinyinStudy = pinyinStudy;
    this.pinyinTitle = pinyinTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPinyinBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attaching, so a root inflated this way has no parent-derived layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  public static DialogPinyinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below. The inflater itself never attaches, so
    // bind always receives the new root.
    View root = inflater.inflate(R.layout.dialog_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPinyinBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so at the break it holds the id that returned null. For
    // example, if the image is missing, it holds R.id.pinyinImage and the two later lookups never
    // run.
    missingId: {
      id = R.id.pinyinCount;
      TextView pinyinCount = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinCount == null) {
        break missingId;
      }

      id = R.id.pinyinDuration;
      TextView pinyinDuration = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinDuration == null) {
        break missingId;
      }

      id = R.id.pinyinImage;
      RoundedImageView pinyinImage = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinImage == null) {
        break missingId;
      }

      id = R.id.pinyinStudy;
      TextView pinyinStudy = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinStudy == null) {
        break missingId;
      }

      id = R.id.pinyinTitle;
      TextView pinyinTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinTitle == null) {
        break missingId;
      }

      // The root cast assumes this layout starts with a LinearLayout, matching the type that
      // getRoot returns.
      return new DialogPinyinBinding((LinearLayout) rootView, pinyinCount, pinyinDuration,
          pinyinImage, pinyinStudy, pinyinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
