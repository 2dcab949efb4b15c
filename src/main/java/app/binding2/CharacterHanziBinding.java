/*
 * Gives typed access to the views of the character_hanzi layout: a ScrollView root with three text
 * views and a CharacterHanZiWriteView. Both inflate overloads build the tree and hand it to bind.
 * bind looks up each child by id in a fixed order, then either returns an instance with every
 * field set or throws naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.character.template.CharacterHanZiWriteView;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterHanziBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView translationView;

  @NonNull
  public final CharacterHanZiWriteView writeView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private CharacterHanziBinding(@NonNull ScrollView rootView, @NonNull TextView labelView,
      @NonNull TextView textView, @NonNull TextView translationView,
      @NonNull CharacterHanZiWriteView writeView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.textView = textView;
    this.translationView = translationView;
    this.writeView = writeView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout parameters, and the next lines
    // do any attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.character_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterHanziBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null. If labelView is found but textView is not, the message names textView and writeView is
    // never looked up.
    missingId: {
      id = R.id.labelView;
      TextView labelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.translationView;
      TextView translationView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translationView == null) {
        break missingId;
      }

      id = R.id.writeView;
      CharacterHanZiWriteView writeView = (CharacterHanZiWriteView) ViewBindings.findChildViewById(id, rootView);
      if (writeView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ScrollView; any other root type throws
      // ClassCastException here, even when all four children exist.
      return new CharacterHanziBinding((ScrollView) rootView, labelView, textView, translationView,
          writeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
