/*
 * Binds the adapter_knowl_result layout, a LinearLayout row, to sixteen final fields of labels,
 * icons, progress views and containers, so an adapter can fill them directly. inflate either
 * leaves the row detached or adds it to parent, then delegates to bind, which looks up each
 * required child in alphabetical order of the ids and throws at the first gap. Because every
 * lookup must succeed, removing or renaming any of these ids in the layout makes every bind of
 * this row fail.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util2.ViewBindings;

import com.cylazo.R;
import com.cylazo.main.view.ItemProgressView;

import androidx.viewbinding.ViewBinding;

public final class KnowlResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView actionImage;

  public final TextView classifyLabel;

  public final TextView explain;

  public final TextView level;

  public final ImageView momentIcon;

  public final RelativeLayout momentLayout;

  public final TextView momentNumView;

  public final ImageView partAccuracyIcon;

  public final TextView partAccuracyText;

  /**
   * Both partProgress and seekBar are cast in bind to the app's ItemProgressView, so the layout
   * must declare that class under both ids.
   */
  public final ItemProgressView partProgress;

  public final TextView pinyin;

  public final ItemProgressView seekBar;

  public final TextView testTitle;

  public final TextView text;

  public final LinearLayout titleLayout;

  public final TextView tr;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private KnowlResultBinding(LinearLayout rootView, ImageView actionImage,
      TextView classifyLabel, TextView explain, TextView level, ImageView momentIcon,
      RelativeLayout momentLayout, TextView momentNumView, ImageView partAccuracyIcon,
      TextView partAccuracyText, ItemProgressView partProgress, TextView pinyin,
      ItemProgressView seekBar, TextView testTitle, TextView text, LinearLayout titleLayout,
      TextView tr) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.classifyLabel = classifyLabel;
    this.explain = explain;
    this.level = level;
    this.momentIcon = momentIcon;
    this.momentLayout = momentLayout;
    this.momentNumView = momentNumView;
    this.partAccuracyIcon = partAccuracyIcon;
    this.partAccuracyText = partAccuracyText;
    this.partProgress = partProgress;
    this.pinyin = pinyin;
    this.seekBar = seekBar;
    this.testTitle = testTitle;
    this.text = text;
    this.titleLayout = titleLayout;
    this.tr = tr;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the row gets no parent layout params and is not attached.
   */
  public static KnowlResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KnowlResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row itself, while parent's
    // layout params are still generated for it.
    View root = inflater.inflate(R.layout.adapter_knowl_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KnowlResultBinding bind(View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If only momentNumView is missing, the six lookups before it succeed, id ends at
    // R.id.momentNumView, and the break skips the nine lookups after it as well as the
    // constructor.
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
      TextView explain = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (explain == null) {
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

      id = R.id.partAccuracyIcon;
      ImageView partAccuracyIcon = (ImageView) ViewBindings.findChildViewById(id, rootView);
      if (partAccuracyIcon == null) {
        break missingId;
      }

      id = R.id.partAccuracyText;
      TextView partAccuracyText = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (partAccuracyText == null) {
        break missingId;
      }

      id = R.id.partProgress;
      ItemProgressView partProgress = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (partProgress == null) {
        break missingId;
      }

      id = R.id.pinyin;
      TextView pinyin = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (pinyin == null) {
        break missingId;
      }

      id = R.id.seekBar;
      ItemProgressView seekBar = (ItemProgressView) ViewBindings.findChildViewById(id, rootView);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.testTitle;
      TextView testTitle = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(id, rootView);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = (TextView) ViewBindings.findChildViewById(id, rootView);
      if (tr == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root type could
      // surface as ClassCastException.
      return new KnowlResultBinding((LinearLayout) rootView, actionImage, classifyLabel, explain,
          level, momentIcon, momentLayout, momentNumView, partAccuracyIcon, partAccuracyText,
          partProgress, pinyin, seekBar, testTitle, text, titleLayout, tr);
    }
    // Runs only when the labelled block was left by a break; the normal path returns from inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
