/*
 * Binds the adapter_pinyin_table layout, whose LinearLayout root must contain a TextView with id
 * title. inflate builds the tree, and bind returns a holder exposing that view or throws if it is
 * absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterPinyinTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private AdapterPinyinTableBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPinyinTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPinyinTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pinyin_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPinyinTableBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: this one id is checked directly and
    // reported by resource name when the lookup returns null.
    TextView title = (TextView) ViewBindings.findChildViewById(R.id.title, rootView);
    if (title == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout root is not a LinearLayout.
    return new AdapterPinyinTableBinding((LinearLayout) rootView, title);
  }
}
