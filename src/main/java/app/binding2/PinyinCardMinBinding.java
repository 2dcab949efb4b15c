/*
 * Gives field access to a small layout made of a LinearLayout root, a value text view and an inner
 * LinearLayout item. The views come either from inflating the layout or from an existing root
 * passed to bind. bind requires both children and throws a NullPointerException naming the first
 * one absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import app.util2.ViewBindings;

public final class PinyinCardMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minValue;

  @NonNull
  public final LinearLayout minValueItem;

  private PinyinCardMinBinding(@NonNull LinearLayout rootView, @NonNull TextView minValue,
      @NonNull LinearLayout minValueItem) {
    this.rootView = rootView;
    this.minValue = minValue;
    this.minValueItem = minValueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinyinCardMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinyinCardMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pinyin_card_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinyinCardMinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, minValue first and then minValueItem. If minValue is
      // absent, the error names minValue even when minValueItem is also missing.
      id = R.id.minValue;
      TextView minValue = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.minValueItem;
      LinearLayout minValueItem = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (minValueItem == null) {
        break missingId;
      }

      return new PinyinCardMinBinding((LinearLayout) rootView, minValue, minValueItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
