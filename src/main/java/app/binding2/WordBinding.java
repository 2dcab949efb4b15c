package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvemex.library.view.RoundedImageView;
import com.cylazo.R;
import com.cylazo.font.FontTextView;
import app.util2.ViewBindings;

/**
 * Binds the layout_word layout to eight typed children under a ScrollView root. inflate builds the
 * tree and passes the root to bind. bind resolves the ids in field order and stops at the first
 * one missing, throwing with its resource name. On success it hands every view to the private
 * constructor, so each field is non-null and fixed for the instance's lifetime.
 */
public final class WordBinding implements ViewBinding {
  private final ScrollView rootView;

  public final RecyclerView classifyRecyclerView;

  public final LinearLayout helpTipsLayout;

  public final FontTextView helpTipsView;

  public final RoundedImageView image;

  /**
   * Declared as a plain View, so any view type under the imageAlpha id is accepted.
   */
  public final View imageAlpha;

  public final FontTextView pinyin;

  public final FontTextView tr;

  public final FontTextView word;

  /**
   * Private; bind is the only caller and has rejected any null child before calling it.
   */
  private WordBinding(ScrollView rootView,
      RecyclerView classifyRecyclerView, LinearLayout helpTipsLayout,
      FontTextView helpTipsView, RoundedImageView image, View imageAlpha,
      FontTextView pinyin, FontTextView tr, FontTextView word) {
    this.rootView = rootView;
    this.classifyRecyclerView = classifyRecyclerView;
    this.helpTipsLayout = helpTipsLayout;
    this.helpTipsView = helpTipsView;
    this.image = image;
    this.imageAlpha = imageAlpha;
    this.pinyin = pinyin;
    this.tr = tr;
    this.word = word;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static WordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the new root, not the parent; attaching is done by hand and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from classifyRecyclerView through word. If image and tr are both missing, image is
   * checked first, so its id is the one reported.
   */
  public static WordBinding bind(View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.classifyRecyclerView;
      RecyclerView classifyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(id, rootView);
      if (classifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.helpTipsLayout;
      LinearLayout helpTipsLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (helpTipsLayout == null) {
        break missingId;
      }

      id = R.id.helpTipsView;
      FontTextView helpTipsView = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (helpTipsView == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageAlpha;
      // No cast here, unlike the other lookups, so this step fails only on a null result.
      View imageAlpha = ViewBindings.findChildViewById(id, rootView);
      if (imageAlpha == null) {
        break missingId;
      }

      id = R.id.pinyin;
      FontTextView pinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.tr;
      FontTextView tr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      id = R.id.word;
      FontTextView word = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (word == null) {
        break missingId;
      }

      // Reached once all eight children are found; the root must be a ScrollView or the cast
      // throws ClassCastException.
      return new WordBinding((ScrollView) rootView, classifyRecyclerView, helpTipsLayout,
          helpTipsView, image, imageAlpha, pinyin, tr, word);
    }
    // id holds the id of the failed lookup; getResourceName gives its package:type/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
