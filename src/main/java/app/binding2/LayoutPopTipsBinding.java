/*
 * Binds layout layout_pop_tips to two ImageViews and a TextView under a FrameLayout root. inflate
 * produces the tree and bind finds each child by ID in turn. Only when all three are present does
 * bind create the binding, whose final fields are fixed from then on.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LayoutPopTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dictWordTagDown;

  @NonNull
  public final ImageView dictWordTagTop;

  @NonNull
  public final TextView dictWordTr;

  /**
   * Private constructor; bind supplies views it has already verified as non-null.
   */
  private LayoutPopTipsBinding(@NonNull FrameLayout rootView, @NonNull ImageView dictWordTagDown,
      @NonNull ImageView dictWordTagTop, @NonNull TextView dictWordTr) {
    this.rootView = rootView;
    this.dictWordTagDown = dictWordTagDown;
    this.dictWordTagTop = dictWordTagTop;
    this.dictWordTr = dictWordTr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only contributes layout parameters because attachToRoot is false;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.layout_pop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dictWordTagDown;
      ImageView dictWordTagDown = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTagDown == null) {
        break missingId;
      }

      id = R.id.dictWordTagTop;
      ImageView dictWordTagTop = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTagTop == null) {
        break missingId;
      }

      id = R.id.dictWordTr;
      TextView dictWordTr = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (dictWordTr == null) {
        break missingId;
      }

      // The FrameLayout cast is unchecked, so a root of another type throws ClassCastException
      // after the children were found.
      return new LayoutPopTipsBinding((FrameLayout) rootView, dictWordTagDown, dictWordTagTop,
          dictWordTr);
    }
    // The labeled block exits with id set to the missing view's ID, so the message names exactly
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
