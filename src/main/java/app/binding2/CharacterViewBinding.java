/*
 * Gives typed access to the sixteen views of the character_view layout, whose root is a
 * NestedScrollView. The inflate overloads inflate that layout and hand the root to bind. bind
 * resolves ids in a fixed order and throws on the first one with no matching view, naming it. So a
 * returned instance holds every view non-null, and getRoot returns the scroll view for placing in
 * a container.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class CharacterViewBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after casting it to NestedScrollView; a layout with a
   * different top element fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView levelView;

  /**
   * Held as a plain View, so bind does no cast for it and accepts any view class at this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final FontTextView pinyinView;

  @NonNull
  public final PlayViewItem playView;

  @NonNull
  public final RecyclerView polyphonicRecyclerView;

  @NonNull
  public final TextView polyphonicTitleView;

  @NonNull
  public final ImageView polyphonicView;

  @NonNull
  public final RecyclerView splitRecyclerView;

  @NonNull
  public final TextView splitTitleView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FontTextView trView;

  @NonNull
  public final LinearLayout wordMoreView;

  @NonNull
  public final RecyclerView wordRecyclerView;

  @NonNull
  public final TextView wordTitleView;

  /**
   * Only bind calls this, after all sixteen lookups returned a view; the argument order follows
   * the lookup order.
   */
  private CharacterViewBinding(@NonNull NestedScrollView rootView, @NonNull ImageView collectView,
      @NonNull LinearLayout contentLayout, @NonNull TextView levelView, @NonNull View lineView,
      @NonNull FontTextView pinyinView, @NonNull PlayViewItem playView,
      @NonNull RecyclerView polyphonicRecyclerView, @NonNull TextView polyphonicTitleView,
      @NonNull ImageView polyphonicView, @NonNull RecyclerView splitRecyclerView,
      @NonNull TextView splitTitleView, @NonNull TextView textView, @NonNull FontTextView trView,
      @NonNull LinearLayout wordMoreView, @NonNull RecyclerView wordRecyclerView,
      @NonNull TextView wordTitleView) {
    this.rootView = rootView;
    this.collectView = collectView;
    this.contentLayout = contentLayout;
    this.levelView = levelView;
    this.lineView = lineView;
    this.pinyinView = pinyinView;
    this.playView = playView;
    this.polyphonicRecyclerView = polyphonicRecyclerView;
    this.polyphonicTitleView = polyphonicTitleView;
    this.polyphonicView = polyphonicView;
    this.splitRecyclerView = splitRecyclerView;
    this.splitTitleView = splitTitleView;
    this.textView = textView;
    this.trView = trView;
    this.wordMoreView = wordMoreView;
    this.wordRecyclerView = wordRecyclerView;
    this.wordTitleView = wordTitleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are made from the root's XML layout attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // instead of the parent; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.character_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterViewBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding the id just tried; for example, a missing
    // wordMoreView reports wordMoreView and skips the wordRecyclerView and wordTitleView lookups.
    missingId: {
      id = R.id.collectView;
      ImageView collectView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(id, rootView);
      if (lineView == null) {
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

      id = R.id.polyphonicRecyclerView;
      RecyclerView polyphonicRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (polyphonicRecyclerView == null) {
        break missingId;
      }

      id = R.id.polyphonicTitleView;
      TextView polyphonicTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (polyphonicTitleView == null) {
        break missingId;
      }

      id = R.id.polyphonicView;
      ImageView polyphonicView = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (polyphonicView == null) {
        break missingId;
      }

      id = R.id.splitRecyclerView;
      RecyclerView splitRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (splitRecyclerView == null) {
        break missingId;
      }

      id = R.id.splitTitleView;
      TextView splitTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (splitTitleView == null) {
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

      id = R.id.wordMoreView;
      LinearLayout wordMoreView = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (wordMoreView == null) {
        break missingId;
      }

      id = R.id.wordRecyclerView;
      RecyclerView wordRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (wordRecyclerView == null) {
        break missingId;
      }

      id = R.id.wordTitleView;
      TextView wordTitleView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (wordTitleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast here is the last check that can
      // fail, with ClassCastException.
      return new CharacterViewBinding((NestedScrollView) rootView, collectView, contentLayout,
          levelView, lineView, pinyinView, playView, polyphonicRecyclerView, polyphonicTitleView,
          polyphonicView, splitRecyclerView, splitTitleView, textView, trView, wordMoreView,
          wordRecyclerView, wordTitleView);
    }
    // getResourceName converts the failing id into its full name for the message; renaming or
    // removing any of these views in character_view makes every bind throw here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
