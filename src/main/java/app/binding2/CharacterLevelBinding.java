/*
 * Binds the character_level layout, whose LinearLayout root is also exposed as levelItemLayout,
 * along with a TextView and an ImageView looked up beneath it. bind checks the two children in
 * order and throws at the first lookup that returns null, naming its id.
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
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final LinearLayout levelItemLayout;

  @NonNull
  public final TextView levelItemView;

  @NonNull
  public final ImageView levelSelectIcon;

  private CharacterLevelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout levelItemLayout, @NonNull TextView levelItemView,
      @NonNull ImageView levelSelectIcon) {
    this.rootView = rootView;
    this.levelItemLayout = levelItemLayout;
    this.levelItemView = levelItemView;
    this.levelSelectIcon = levelSelectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.character_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // ahead of any missing-view error.
      LinearLayout levelItemLayout = (LinearLayout) rootView;

      id = R.id.levelItemView;
      TextView levelItemView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelItemView == null) {
        break missingId;
      }

      // Looked up only once levelItemView is found; with both missing, the message names
      // levelItemView alone.
      id = R.id.levelSelectIcon;
      ImageView levelSelectIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelSelectIcon == null) {
        break missingId;
      }

      return new CharacterLevelBinding(levelItemLayout, levelItemLayout, levelItemView,
          levelSelectIcon);
    }
    // For example, if levelSelectIcon is absent, id was last set to R.id.levelSelectIcon, so that
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
