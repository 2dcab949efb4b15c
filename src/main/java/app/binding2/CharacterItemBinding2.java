/*
 * Holds typed references to five required child views of the character_item3 layout, under a
 * LinearLayout root. A caller either inflates the layout through one of the two inflate methods or
 * passes an already-inflated root to bind. Both paths end in bind, which checks the children in
 * declared order and builds the holder only when all five are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

/**
 * The fields are final and set only in the private constructor, so the references cannot be
 * swapped after bind returns.
 */
public final class CharacterItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final TextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView trView;

  private CharacterItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView collectView,
      @NonNull TextView pinyinView, @NonNull PlayViewItem playView, @NonNull TextView textView,
      @NonNull TextView trView) {
    this.rootView = rootView;
    this.collectView = collectView;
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
  public static CharacterItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. To show the result, the caller adds getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached whatever attachToParent says. Attaching by hand below keeps
    // the inflated layout root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.character_item3, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaks out with id set to the first required view that is missing.
    missingId: {
      id = R.id.collectView;
      ImageView collectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.pinyinView;
      TextView pinyinView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyinView == null) {
        break missingId;
      }

      id = R.id.playView;
      // If the view with R.id.playView is not a PlayViewItem, this cast throws ClassCastException,
      // not the NullPointerException raised for missing views.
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

      // Reached only when all five lookups returned non-null.
      return new CharacterItemBinding2((LinearLayout) rootView, collectView, pinyinView, playView,
          textView, trView);
    }
    // Example: if collectView, pinyinView and playView are present but textView is absent, id
    // equals R.id.textView here and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
