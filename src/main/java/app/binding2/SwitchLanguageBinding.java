/*
 * Holds typed references to the views of R.layout.adapter_switch_language: a RelativeLayout root
 * with two ImageViews, a nested RelativeLayout and a TextView. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the four children by id in field order and returns
 * a binding only when all are found. Otherwise it throws with the first id that failed. All fields
 * are final.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class SwitchLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView langIconView;

  @NonNull
  public final RelativeLayout langLayout;

  @NonNull
  public final TextView langTextView;

  @NonNull
  public final ImageView selectLangView;

  private SwitchLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView langIconView,
      @NonNull RelativeLayout langLayout, @NonNull TextView langTextView,
      @NonNull ImageView selectLangView) {
    this.rootView = rootView;
    this.langIconView = langIconView;
    this.langLayout = langLayout;
    this.langTextView = langTextView;
    this.selectLangView = selectLangView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs; passing the
    // parent still yields fitting layout params.
    View root = inflater.inflate(R.layout.adapter_switch_language, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.langIconView;
      ImageView langIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (langIconView == null) {
        break missingId;
      }

      id = R.id.langLayout;
      RelativeLayout langLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (langLayout == null) {
        break missingId;
      }

      id = R.id.langTextView;
      TextView langTextView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (langTextView == null) {
        break missingId;
      }

      id = R.id.selectLangView;
      ImageView selectLangView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (selectLangView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens after all four lookups, so a different root type
      // raises a ClassCastException rather than the missing-view message.
      return new SwitchLanguageBinding((RelativeLayout) rootView, langIconView, langLayout,
          langTextView, selectLangView);
    }
    // Example: if langIconView and langLayout resolve but langTextView is missing, id holds
    // R.id.langTextView and selectLangView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
