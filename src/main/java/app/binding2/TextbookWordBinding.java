/*
 * Binds the adapter_textbook_word layout, a RelativeLayout root holding ten required children:
 * images, plain and font-styled text views, a nested layout and a PlayViewItem. inflate creates
 * the tree and hands the root to bind. bind resolves each id in field order and either builds the
 * binding or throws, naming the first id not found. The private constructor sets every final field
 * once, so one binding belongs to one inflated tree for its lifetime.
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
import com.cylazo.font.FontTextView;

import app.util2.ViewBindings;

public final class TextbookWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final TextView classifyLabel;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView momentIcon;

  @NonNull
  public final RelativeLayout momentLayout;

  @NonNull
  public final TextView momentNumView;

  @NonNull
  public final FontTextView pinyin;

  @NonNull
  public final PlayViewItem play;

  @NonNull
  public final FontTextView text;

  @NonNull
  public final FontTextView tr;

  private TextbookWordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionImage,
      @NonNull TextView classifyLabel, @NonNull TextView level, @NonNull ImageView momentIcon,
      @NonNull RelativeLayout momentLayout, @NonNull TextView momentNumView,
      @NonNull FontTextView pinyin, @NonNull PlayViewItem play, @NonNull FontTextView text,
      @NonNull FontTextView tr) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.classifyLabel = classifyLabel;
    this.level = level;
    this.momentIcon = momentIcon;
    this.momentLayout = momentLayout;
    this.momentNumView = momentNumView;
    this.pinyin = pinyin;
    this.play = play;
    this.text = text;
    this.tr = tr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextbookWordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextbookWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params for it. Attaching is deferred
    // so bind gets the inflated root rather than parent, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_textbook_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextbookWordBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if the first five succeed but momentNumView is
    // missing, id stays at R.id.momentNumView, and pinyin, play, text and tr are skipped.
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

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (level == null) {
        break missingId;
      }

      id = R.id.momentIcon;
      ImageView momentIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (momentIcon == null) {
        break missingId;
      }

      id = R.id.momentLayout;
      RelativeLayout momentLayout = (RelativeLayout) ViewBindings.findChildViewById(id, rootView);
      if (momentLayout == null) {
        break missingId;
      }

      id = R.id.momentNumView;
      TextView momentNumView = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (momentNumView == null) {
        break missingId;
      }

      id = R.id.pinyin;
      // Each cast needs the declared view class or a subclass in the layout. A plain TextView
      // under pinyin, text or tr would therefore throw ClassCastException here rather than the
      // missing-view exception.
      FontTextView pinyin = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.play;
      PlayViewItem play = (PlayViewItem) ViewBindings.findChildViewById(id, rootView);
      if (play == null) {
        break missingId;
      }

      id = R.id.text;
      FontTextView text = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.tr;
      FontTextView tr = (FontTextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      // All ten views were found; the root cast requires a RelativeLayout.
      return new TextbookWordBinding((RelativeLayout) rootView, actionImage, classifyLabel, level,
          momentIcon, momentLayout, momentNumView, pinyin, play, text, tr);
    }
    // Converts the leftover id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
