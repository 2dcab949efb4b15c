/*
 * Holds typed references to the views of R.layout.character_intro_view, whose NestedScrollView
 * root holds two RecyclerViews, three TextViews and a CharacterHanZiWriteView. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each child by id in a fixed
 * order, then returns a binding or throws naming the first id it could not find. Fields are final,
 * so a binding keeps the same view objects for its whole life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cylazo.R;
import com.cylazo.character.template.CharacterHanZiWriteView;
import androidx.viewbinding.ViewBinding;
import app.util2.ViewBindings;

public final class CharacterIntroBinding2 implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView biHuaRecyclerView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Same object as the private root, because bind takes it from rootView itself rather than by an
   * id lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CharacterHanZiWriteView writeView;

  private CharacterIntroBinding2(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView biHuaRecyclerView, @NonNull TextView contentView,
      @NonNull RecyclerView listRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView summaryView, @NonNull TextView titleView,
      @NonNull CharacterHanZiWriteView writeView) {
    this.rootView = rootView;
    this.biHuaRecyclerView = biHuaRecyclerView;
    this.contentView = contentView;
    this.listRecyclerView = listRecyclerView;
    this.scrollView = scrollView;
    this.summaryView = summaryView;
    this.titleView = titleView;
    this.writeView = writeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterIntroBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterIntroBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned for bind; the parent
    // is still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.character_intro_view, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterIntroBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.biHuaRecyclerView;
      RecyclerView biHuaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (biHuaRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      RecyclerView listRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (listRecyclerView == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is the scroll view. A root of another type
      // raises a ClassCastException, but only after the first three lookups succeed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.summaryView;
      TextView summaryView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.writeView;
      CharacterHanZiWriteView writeView =
          (CharacterHanZiWriteView) ViewBindings.findChildViewById(id, rootView);
      if (writeView == null) {
        break missingId;
      }

      // rootView and scrollView are the same reference, so getRoot() and the scrollView field
      // return one view.
      return new CharacterIntroBinding2((NestedScrollView) rootView, biHuaRecyclerView, contentView,
          listRecyclerView, scrollView, summaryView, titleView, writeView);
    }
    // Example: if the first four lookups succeed and titleView is absent, id still holds
    // R.id.titleView here. writeView is never searched, and the message ends with titleView's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
