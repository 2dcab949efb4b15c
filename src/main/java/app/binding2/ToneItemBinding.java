/*
 * Inflates or wraps the adapter_tone2 layout and keeps typed references to six child views beside
 * the root RelativeLayout. Both inflate overloads hand the root to bind, which looks up
 * contentLayout, iconView, pinyinImageView, playView, textView and trView in that order, casting
 * each to its field type. It builds the binding only when all six are found. The first ID not
 * found is reported by resource name in a NullPointerException, so an existing binding never holds
 * a null field.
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
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import app.util2.ViewBindings;

public final class ToneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView pinyinImageView;

  /**
   * Typed as PlayViewItem, so the layout must declare that class under playView or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trView;

  private ToneItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView, @NonNull ImageView pinyinImageView,
      @NonNull PlayViewItem playView, @NonNull TextView textView, @NonNull TextView trView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.pinyinImageView = pinyinImageView;
    this.playView = playView;
    this.textView = textView;
    this.trView = trView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while attachment stays
    // with the addView step below.
    View root = inflater.inflate(R.layout.adapter_tone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.pinyinImageView;
      ImageView pinyinImageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinImageView == null) {
        break missingId;
      }

      id = R.id.playView;
      // Casting a null result does not throw in Java, so a lookup that finds nothing still reaches
      // the null check.
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trView;
      TextView trView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      return new ToneItemBinding((RelativeLayout) rootView, contentLayout, iconView, pinyinImageView,
          playView, textView, trView);
    }
    // Example: if pinyinImageView is not found, id holds R.id.pinyinImageView, and playView,
    // textView and trView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
