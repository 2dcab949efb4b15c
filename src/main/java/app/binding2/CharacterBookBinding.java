/*
 * Gives typed access to the views of the activity_character_book layout, so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * eleven required children by id, casts each one to its expected class and passes them with the
 * root to the private constructor. Every field is final and set once. A missing child makes bind
 * throw rather than return a partial binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.character.view.CharacterListLayout;

import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterBookBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iconCollect;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final ImageView levelIconView;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final FrameLayout levelListLayout;

  @NonNull
  public final RecyclerView levelRecyclerView;

  @NonNull
  public final TextView levelView;

  /**
   * Custom view class; bind casts the found view to it, so the layout must declare this class or a
   * subclass at this id.
   */
  @NonNull
  public final CharacterListLayout listLayout;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final TextView totalView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the arguments
   * are stored as given, with no further checks.
   */
  private CharacterBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iconCollect, @NonNull ImageView iconSearch,
      @NonNull ImageView levelIconView, @NonNull LinearLayout levelLayout,
      @NonNull FrameLayout levelListLayout, @NonNull RecyclerView levelRecyclerView,
      @NonNull TextView levelView, @NonNull CharacterListLayout listLayout,
      @NonNull LinearLayout specialLayout, @NonNull TextView totalView) {
    this.rootView = rootView;
    this.back = back;
    this.iconCollect = iconCollect;
    this.iconSearch = iconSearch;
    this.levelIconView = levelIconView;
    this.levelLayout = levelLayout;
    this.levelListLayout = levelListLayout;
    this.levelRecyclerView = levelRecyclerView;
    this.levelView = levelView;
    this.listLayout = listLayout;
    this.specialLayout = specialLayout;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. The attach happens explicitly below, which keeps root as the layout's own top view;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_character_book, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one leaves its id for the error below.
    int id;
    // Labeled block: a successful run returns from inside it, and any break jumps past it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.iconCollect;
      ImageView iconCollect = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconCollect == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.levelIconView;
      ImageView levelIconView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (levelIconView == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayout levelLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelListLayout;
      FrameLayout levelListLayout = (FrameLayout) ViewBindings.findChildViewById(id, rootView);
      if (levelListLayout == null) {
        break missingId;
      }

      id = R.id.levelRecyclerView;
      RecyclerView levelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (levelRecyclerView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.listLayout;
      CharacterListLayout listLayout = (CharacterListLayout) ViewBindings.findChildViewById(id, rootView);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.specialLayout;
      LinearLayout specialLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.totalView;
      TextView totalView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (totalView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CharacterBookBinding((LinearLayout) rootView, back, iconCollect, iconSearch,
          levelIconView, levelLayout, levelListLayout, levelRecyclerView, levelView, listLayout,
          specialLayout, totalView);
    }
    // Turns the numeric id of the first missing view into its resource name in package:type/entry
    // form. For example, if only levelView is absent, the message names that entry rather than a
    // bare number, and listLayout, specialLayout and totalView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound when this is thrown; callers catching NullPointerException also catch this
    // layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
