/*
 * Binds the character_item layout, rooted in a LinearLayout, to six required child views held in
 * final fields. inflate inflates the layout without attaching, optionally adds it to a parent,
 * then calls bind. bind finds each child by id in a fixed order and builds the instance only when
 * all six are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

public final class CharacterItemBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout characterItemView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final FontTextView trView;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private CharacterItemBinding3(@NonNull LinearLayout rootView,
      @NonNull LinearLayout characterItemView, @NonNull ImageView imageView,
      @NonNull FontTextView pinyinView, @NonNull SeekBar seekBar, @NonNull FontTextView textView,
      @NonNull FontTextView trView) {
    this.rootView = rootView;
    this.characterItemView = characterItemView;
    this.imageView = imageView;
    this.pinyinView = pinyinView;
    this.seekBar = seekBar;
    this.textView = textView;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with true the inflater would return parent
    // and bind would receive parent instead.
    View root = inflater.inflate(R.layout.character_item, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // If only seekBar is absent, the lookups for characterItemView, imageView and pinyinView
    // succeed, id is set to R.id.seekBar, the break skips textView and trView, and the message
    // names seekBar.
    missingId: {
      id = R.id.characterItemView;
      LinearLayout characterItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (characterItemView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.trView;
      FontTextView trView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step, so a root of another class throws
      // ClassCastException only after every child check has passed.
      return new CharacterItemBinding3((LinearLayout) rootView, characterItemView, imageView,
          pinyinView, seekBar, textView, trView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
