/*
 * Binds R.layout.dialog_pinyin_item to typed references for its four required children: a
 * TextView, two ImageView fields and a PlayViewItem. Callers inflate through either inflate
 * overload or pass an existing root to bind. bind resolves each child in a fixed order and builds
 * the binding only when every lookup succeeds; otherwise it throws naming the first missing id.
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

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import androidx.viewbinding.ViewBinding;

public final class DialogPinyinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinyinItemContent;

  @NonNull
  public final ImageView pinyinItemLeft;

  @NonNull
  public final PlayViewItem pinyinItemPlay;

  @NonNull
  public final ImageView pinyinItemRight;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private DialogPinyinItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pinyinItemContent, @NonNull ImageView pinyinItemLeft,
      @NonNull PlayViewItem pinyinItemPlay, @NonNull ImageView pinyinItemRight) {
    this.rootView = rootView;
    this.pinyinItemContent = pinyinItemContent;
    this.pinyinItemLeft = pinyinItemLeft;
    this.pinyinItemPlay = pinyinItemPlay;
    this.pinyinItemRight = pinyinItemRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinyinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinyinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the item root is returned; the parent, when given, is used
    // only for its LayoutParams until addView below.
    View root = inflater.inflate(R.layout.dialog_pinyin_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinyinItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Order of checks: pinyinItemContent, pinyinItemLeft, pinyinItemPlay, pinyinItemRight; if
    // pinyinItemLeft and pinyinItemRight are both absent, the message names pinyinItemLeft.
    missingId: {
      id = R.id.pinyinItemContent;
      TextView pinyinItemContent = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinItemContent == null) {
        break missingId;
      }

      id = R.id.pinyinItemLeft;
      ImageView pinyinItemLeft = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinItemLeft == null) {
        break missingId;
      }

      id = R.id.pinyinItemPlay;
      // Must be a PlayViewItem (or subclass) or the cast throws ClassCastException before the null
      // check is reached.
      PlayViewItem pinyinItemPlay = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (pinyinItemPlay == null) {
        break missingId;
      }

      id = R.id.pinyinItemRight;
      ImageView pinyinItemRight = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinItemRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogPinyinItemBinding((LinearLayout) rootView, pinyinItemContent, pinyinItemLeft,
          pinyinItemPlay, pinyinItemRight);
    }
    // Reached only through a break, with id holding the failed lookup; the resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
