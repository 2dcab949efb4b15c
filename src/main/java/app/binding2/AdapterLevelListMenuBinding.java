/*
 * Binds the adapter_level_list_menu layout. inflate builds the tree and calls bind, which finds
 * six required children under a LinearLayout root in a fixed order and returns a holder with one
 * final field each. A missing child stops bind with a NullPointerException naming the first absent
 * id.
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

import com.cylazo.R;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class AdapterLevelListMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView pinyin;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  private AdapterLevelListMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull TextView pinyin,
      @NonNull SeekBar seekBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.image = image;
    this.pinyin = pinyin;
    this.seekBar = seekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLevelListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLevelListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned. parent only supplies
    // LayoutParams, and asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_level_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLevelListMenuBinding bind(@NonNull View rootView) {
    int id;
    // Checks run content, icon, image, pinyin, seekBar, title, and id keeps the one that failed;
    // if icon and title are both absent, only icon is reported.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root class throws
      // ClassCastException here even after all six lookups pass.
      return new AdapterLevelListMenuBinding((LinearLayout) rootView, content, icon, image, pinyin,
          seekBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
