/*
 * Binds R.layout.adapter_level_list_menu2, whose LinearLayout root holds spacer views, an icon, a
 * nested item layout, a seek bar and two text views. Callers reach the children through the public
 * final fields after inflate or bind. Nothing is cached statically, so each call creates a fresh
 * binding. bind checks the ids in a fixed order and builds the object only once all seven children
 * are found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class LevelListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Space comes from androidx.legacy.widget, so the view in the layout must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Space firstView;

  @NonNull
  public final ImageView icon;

  /**
   * Child LinearLayout with id item, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final Space lastView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private LevelListMenuBinding(@NonNull LinearLayout rootView, @NonNull Space firstView,
      @NonNull ImageView icon, @NonNull LinearLayout item, @NonNull Space lastView,
      @NonNull SeekBar seekBar, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.icon = icon;
    this.item = item;
    this.lastView = lastView;
    this.seekBar = seekBar;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.adapter_level_list_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelListMenuBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.firstView;
      // firstView is checked first, so it is the id reported when several children are absent.
      Space firstView = (Space) ViewBindings.findChildViewById(id, rootView);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (item == null) {
        break missingId;
      }

      id = R.id.lastView;
      Space lastView = (Space) ViewBindings.findChildViewById(id, rootView);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. firstView and lastView share
      // the Space type, so swapping them would still compile.
      return new LevelListMenuBinding((LinearLayout) rootView, firstView, icon, item, lastView,
          seekBar, summary, title);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a valid
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
