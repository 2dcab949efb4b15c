/*
 * Wraps one inflated item view from the adapter_review_item_word layout so callers reach its
 * children through final fields instead of repeated lookups. Both inflate overloads create the
 * view and pass its root to bind. bind checks each required child in alphabetical id-name order.
 * It either builds the binding or throws, naming the first id it could not find. The root must be
 * a RelativeLayout, and it also serves as itemLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.main.view.ItemProgressView;

import app.util2.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ReviewWordItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind stores this same object again as itemLayout, so getRoot()
   * and itemLayout always refer to one view.
   */
  private final RelativeLayout rootView;

  public final CheckBox checkbox;

  public final TextView classifyLabel;

  public final ImageView collectView;

  public final LinearLayout item2Layout;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is identical to what
   * getRoot() returns.
   */
  public final RelativeLayout itemLayout;

  public final TextView level;

  /**
   * Typed as plain View, so the layout may use any view class for this id and bind performs no
   * cast that could fail.
   */
  public final View line;

  public final TextView pinyin;

  public final PlayViewItem playerView;

  public final ItemProgressView scoreProgressView;

  public final TextView translation;

  public final TextView word;

  /**
   * Only bind calls this, after every child argument has passed its null check there.
   */
  private ReviewWordItemBinding(RelativeLayout rootView, CheckBox checkbox,
      TextView classifyLabel, ImageView collectView, LinearLayout item2Layout,
      RelativeLayout itemLayout, TextView level, View line, TextView pinyin, PlayViewItem playerView,
      ItemProgressView scoreProgressView, TextView translation, TextView word) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.classifyLabel = classifyLabel;
    this.collectView = collectView;
    this.item2Layout = item2Layout;
    this.itemLayout = itemLayout;
    this.level = level;
    this.line = line;
    this.pinyin = pinyin;
    this.playerView = playerView;
    this.scoreProgressView = scoreProgressView;
    this.translation = translation;
    this.word = word;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root's layout_* attributes and the view
   * is left unattached.
   */
  public static ReviewWordItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReviewWordItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still supplies layout
    // params for the root, and attaching happens only in the step below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_review_item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReviewWordItemBinding bind(View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(id, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.classifyLabel;
      TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.collectView;
      ImageView collectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.item2Layout;
      LinearLayout item2Layout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (item2Layout == null) {
        break missingId;
      }

      // No lookup and no null check. A root that is not a RelativeLayout fails here with
      // ClassCastException, after the first four children have been checked and before the
      // remaining ids are.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayViewItem playerView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.scoreProgressView;
      ItemProgressView scoreProgressView =
          (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (scoreProgressView == null) {
        break missingId;
      }

      id = R.id.translation;
      TextView translation = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (translation == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (word == null) {
        break missingId;
      }

      return new ReviewWordItemBinding((RelativeLayout) rootView, checkbox, classifyLabel,
          collectView, item2Layout, itemLayout, level, line, pinyin, playerView, scoreProgressView,
          translation, word);
    }
    // Reached only through a break, with id holding the id whose lookup came back null. For
    // example, if only word is absent, every earlier check passes and the message ends with the
    // full resource name, in the form package:id/entry, for word.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
