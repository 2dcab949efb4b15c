/*
 * Binds the layout R.layout.character_item2 to its LinearLayout root and five child views, along
 * the same path as the other bindings here. inflate creates the root without attaching it,
 * optionally adds it to a parent, and then calls bind. bind looks up each id in order and either
 * returns a fully populated object or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.ViewBindings;
import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;
import androidx.viewbinding.ViewBinding;

public final class CharacterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * characterItemView comes from an id lookup under rootView, while rootView is the view passed to
   * bind; the two are separate fields even though both are LinearLayout.
   */
  @NonNull
  public final LinearLayout characterItemView;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FontTextView trView;

  private CharacterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout characterItemView, @NonNull FontTextView pinyinView,
      @NonNull PlayViewItem playView, @NonNull TextView textView, @NonNull FontTextView trView) {
    this.rootView = rootView;
    this.characterItemView = characterItemView;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.textView = textView;
    this.trView = trView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done below; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.character_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order. For example, if pinyinView is found but playView is not, id is
      // R.id.playView when the block is left, and textView and trView are never looked up.
      id = R.id.characterItemView;
      LinearLayout characterItemView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (characterItemView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      FontTextView pinyinView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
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
      FontTextView trView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (trView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even after every
      // child lookup has succeeded.
      return new CharacterItemBinding((LinearLayout) rootView, characterItemView, pinyinView,
          playView, textView, trView);
    }
    // Reached only after a break; id still holds the failed id, and the resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
