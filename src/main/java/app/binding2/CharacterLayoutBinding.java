/*
 * Wraps an inflated layout so callers get its LinearLayout root, a BtnView and a CharacterView as
 * typed fields. Both inflate overloads end in bind. bind finds each child under the root and
 * builds the binding only when both are present; otherwise it throws a NullPointerException naming
 * the absent id.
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
import com.cylazo.character.view.CharacterView;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

public final class CharacterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BtnView btnContinueView;

  @NonNull
  public final CharacterView characterView;

  /**
   * Private, so a binding exists only after bind has found both children, and its final fields
   * never change afterwards.
   */
  private CharacterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BtnView btnContinueView, @NonNull CharacterView characterView) {
    this.rootView = rootView;
    this.btnContinueView = btnContinueView;
    this.characterView = characterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the failed one. For
    // example, if btnContinueView is found but characterView is not, the message ends with the
    // resource name of R.id.characterView.
    missingId: {
      id = R.id.btnContinueView;
      BtnView btnContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnContinueView == null) {
        break missingId;
      }

      id = R.id.characterView;
      CharacterView characterView = (CharacterView) ViewBindings.findChildViewById(id, rootView);
      if (characterView == null) {
        break missingId;
      }

      return new CharacterLayoutBinding((LinearLayout) rootView, btnContinueView, characterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
