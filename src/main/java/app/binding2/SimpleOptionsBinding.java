/*
 * Binds two FontTextView children, value and valuePinyin, of a LinearLayout-rooted layout. bind
 * looks them up in that order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException with the missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class SimpleOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView value;

  @NonNull
  public final FontTextView valuePinyin;

  /**
   * Private, so bind is the only way to build an instance, and every instance has both text views
   * present.
   */
  private SimpleOptionsBinding(@NonNull LinearLayout rootView, @NonNull FontTextView value,
      @NonNull FontTextView valuePinyin) {
    this.rootView = rootView;
    this.value = value;
    this.valuePinyin = valuePinyin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_tkt_simple_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A missing value stops binding before valuePinyin is searched, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.value;
      FontTextView value = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (value == null) {
        break missingId;
      }

      id = R.id.valuePinyin;
      FontTextView valuePinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (valuePinyin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new SimpleOptionsBinding((LinearLayout) rootView, value, valuePinyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
