/*
 * Binds the 'character_write_exercise' layout, exposing one required child, btnContinueView, under
 * a RelativeLayout root. inflate builds the tree and passes it to bind, which finds the button and
 * builds the binding, or throws naming the id when the button is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.view.BtnView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'character_write_exercise'.
 */
public final class CharacterWriteExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BtnView btnContinueView;

  /**
   * Only bind calls this, after the button lookup has returned a non-null view.
   */
  private CharacterWriteExerciseBinding(@NonNull RelativeLayout rootView, @NonNull BtnView btnContinueView) {
    this.rootView = rootView;
    this.btnContinueView = btnContinueView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterWriteExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterWriteExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.character_write_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the labeled block has one exit path: a missing button always yields the
   * message for R.id.btnContinueView.
   */
  @NonNull
  public static CharacterWriteExerciseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.btnContinueView;
      // A view under this id that is not a BtnView throws ClassCastException here, not the
      // missing-view exception.
      BtnView btnContinueView = (BtnView) ViewBindings.findChildViewById(id, rootView);
      if (btnContinueView == null) {
        break missingId;
      }

      return new CharacterWriteExerciseBinding((RelativeLayout) rootView, btnContinueView);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
