/*
 * Binds the 'adapter_textbook_grammar' layout: six required children, several of them app-specific
 * view classes, under a RelativeLayout root. inflate creates the tree and hands it to bind; bind
 * resolves the ids in order, stopping at the first absent one, and builds the binding only when
 * all six are found. The fields are final and set once, so one binding matches one inflated tree
 * for its whole life.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylazo.R;
import com.cylazo.course.playview.PlayViewItem;
import com.cylazo.course.view.PinyinLayout;
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

/**
 * View binding for layout 'adapter_textbook_grammar'.
 */
public final class AdapterTextbookGrammarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView classifyLabel;

  @NonNull
  public final FontTextView explain;

  @NonNull
  public final TextView level;

  @NonNull
  public final PinyinLayout pinyinLayout;

  @NonNull
  public final PlayViewItem playView;

  private AdapterTextbookGrammarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionImage, @NonNull TextView classifyLabel, @NonNull FontTextView explain, @NonNull TextView level, @NonNull PinyinLayout pinyinLayout, @NonNull PlayViewItem playView) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.classifyLabel = classifyLabel;
    this.explain = explain;
    this.level = level;
    this.pinyinLayout = pinyinLayout;
    this.playView = playView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextbookGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextbookGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value this layout's root; the optional attach is done below by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_textbook_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result leaves id naming the view that was missing. For
   * instance, if pinyinLayout is absent, id is R.id.pinyinLayout when the block is left, playView
   * is never looked up, and the message names pinyinLayout.
   */
  @NonNull
  public static AdapterTextbookGrammarBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; on a miss it names the view in the message.
    int id;
    missingId: {
      id = R.id.actionImage;
      ImageView actionImage = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.classifyLabel;
      TextView classifyLabel = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (classifyLabel == null) {
        break missingId;
      }

      id = R.id.explain;
      // Cast to the app's FontTextView rather than TextView, so a plain TextView under this id
      // throws ClassCastException here.
      FontTextView explain = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (explain == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.pinyinLayout;
      PinyinLayout pinyinLayout = (PinyinLayout) ViewBindings.findChildViewById(id, rootView);
      if (pinyinLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      PlayViewItem playView = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (playView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a RelativeLayout.
      return new AdapterTextbookGrammarBinding((RelativeLayout) rootView, actionImage, classifyLabel, explain, level, pinyinLayout, playView);
    }
    // Converts the numeric id into its resource name so the NullPointerException below says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
